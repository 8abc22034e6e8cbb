package com.google.android.gms.internal;

import java.util.ArrayList;

/** Stand-in for a library-internal listener box (Crashlytics' breadcrumb receiver, an asset-pack task listener): addListener adds a listener to it. */
public final class ListenerBox {
    public final int kind;
    public final Object target;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public ListenerBox(int kind) {
        this(kind, null);
    }

    public ListenerBox(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }
}
