package q4;

import java.util.ArrayList;

/** Stand-in for an AdMob/Firebase internal listener box: h adds a listener to it. */
public final class y70 {
    public final int kind;
    public final Object target;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public y70(int kind) {
        this(kind, null);
    }

    public y70(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public synchronized void h(Object listener) {
        listeners.add(listener);
    }
}
