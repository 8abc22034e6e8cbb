package app.firebase;

import com.xw.repo.BubbleSeekBar;

public final class BubbleSeekListener implements BubbleSeekBar.k_2 {
    public final ta.l_2<Integer, la.h_2> listener;

    public BubbleSeekListener(ta.l_2<? super Integer, la.h_2> oneArgFunction) {
        this.listener = (ta.l_2<Integer, la.h_2>) oneArgFunction;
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
