package app.ui.game;

import app.function.NoArgFunction;

import kotlin.jvm.internal.Lambda;

/**
 * Controle de cliques repetidos: retorna {@code true} apenas quando passaram mais
 * de 200ms desde o último clique aceito, registrando então o novo instante.
 */
public final class ThrottleClickGate extends Lambda implements NoArgFunction {

    public final GameFragment fragment;

    public ThrottleClickGate(GameFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // For example, timerStart 1000 and a click at 1150 gives 150, so the click is rejected and
        // the start time stays.
        long elapsed = System.currentTimeMillis() - fragment.timerStart;
        // The comparison is strict, so a click exactly 200ms later is still rejected.
        boolean canClick = elapsed > 200;
        if (canClick) {
            fragment.timerStart = System.currentTimeMillis();
        }
        return canClick;
    }
}
