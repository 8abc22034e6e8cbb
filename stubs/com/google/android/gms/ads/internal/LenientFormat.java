package com.google.android.gms.ads.internal;

/** Stand-in for the checkState message helper: format puts the value in the message's first %s. */
public final class LenientFormat {
    public static String format(String message, Object value) {
        String text = String.valueOf(value);
        return message.contains("%s") ? message.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(text))
                : message + " [" + text + "]";
    }
}
