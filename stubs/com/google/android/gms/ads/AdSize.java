package j3;

/** Stand-in for AdMob's AdSize in dp: a width, b height; d marks a size computed for the screen. */
public final class f_2 {
    // medium rectangle
    public static final f_2 j = new f_2(300, 250);
    // used when the screen size can't be read: the standard banner
    public static final f_2 l = new f_2(320, 50);
    public final int a;
    public final int b;
    public boolean d;

    public f_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
