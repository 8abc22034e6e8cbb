package com.google.android.gms.ads.internal;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for an AdMob internal method lookup: the config, the encoded class and method names,
 * the found method with its parameter types, and a latch counted down when the lookup is done.
 */
public class MethodLookup {
    public LoaderConfig config;
    public String encodedClassName;
    public String encodedMethodName;
    public Method method;
    public Class[] parameterTypes;
    public final CountDownLatch done = new CountDownLatch(1);
}
