package q4;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for an AdMob internal method lookup: config a, encoded class b and method c, found
 * method d with parameter types e, latch f.
 */
public class pc {
    public eb_2 a;
    public String b;
    public String c;
    public Method d;
    public Class[] e;
    public final CountDownLatch f = new CountDownLatch(1);
}
