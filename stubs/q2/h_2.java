package q2;

/** Stand-in for Play Billing's table of ready-made BillingResults. */
public final class h_2 {
    public static final b_2 b = r(-2, "Client does not support acknowledging purchases.");
    public static final b_2 c = r(3, "Billing service unavailable on device.");
    public static final b_2 d = r(5, "Client is already connecting.");
    public static final b_2 e = r(5, "SKU type can't be empty.");
    public static final b_2 f = r(-2, "Client does not support extra params.");
    public static final b_2 g = r(5, "Invalid purchase token.");
    public static final b_2 h = r(6, "An internal error occurred.");
    public static final b_2 i = r(0, "");
    public static final b_2 j = r(-1, "Service not connected.");
    public static final b_2 k = r(-3, "Timeout communicating with service.");
    public static final b_2 l = r(-2, "Client does not support subscriptions.");
    public static final b_2 m = r(-2, "Client does not support multi-item purchases.");
    public static final b_2 n = r(-2, "Client does not support offer id token.");
    public static final b_2 o = r(-2, "Client does not support ProductDetails.");
    public static final b_2 p = r(-2, "Client does not support alternative billing.");

    public static b_2 r(int code, String message) {
        b_2 result = new b_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
