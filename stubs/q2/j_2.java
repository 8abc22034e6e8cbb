package q2;

/** Stand-in for Play Billing's product entry of a details query: the product id is in a. */
public final class j_2 {
    public final String a;

    public j_2(String a) {
        this.a = a;
    }
}
