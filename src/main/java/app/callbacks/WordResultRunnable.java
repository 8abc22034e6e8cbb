package app.callbacks;

import kotlin.jvm.functions.Function1;

/** Runnable that hands the downloaded word list text to its parser (on the UI thread). */
public final class WordResultRunnable implements Runnable {
    public final int kind;
    public final Function1 parser;
    public final Object text;

    public WordResultRunnable(int kind, Function1 parser, Object text) {
        this.kind = kind;
        this.parser = parser;
        this.text = text;
    }

    @Override
    public final void run() {
        parser.invoke(text.toString());
    }
}
