package q4;

/** Stand-in for the checkState message helper: e puts the value in the message's first %s. */
public final class tp {
    public static String e(String message, Object value) {
        String text = String.valueOf(value);
        return message.contains("%s") ? message.replaceFirst("%s", java.util.regex.Matcher.quoteReplacement(text))
                : message + " [" + text + "]";
    }
}
