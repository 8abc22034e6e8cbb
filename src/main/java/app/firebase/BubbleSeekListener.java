package app.firebase;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.xw.repo.BubbleSeekBar;

public final class BubbleSeekListener implements BubbleSeekBar.k_2 {
    public final Function1<Integer, Unit> listener;

    public BubbleSeekListener(Function1 oneArgFunction) {
        this.listener = (Function1<Integer, Unit>) oneArgFunction;
    }

    @Override
    public final void c(int i) {
        // Only progress changes are forwarded. a and b do nothing.
        this.listener.invoke(i);
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
