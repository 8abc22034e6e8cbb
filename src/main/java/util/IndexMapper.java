package util;

/**
 * The tutorial pages as plain ints, the way an unboxed enum stores them: page constant n (1-based)
 * stands for the constant of ordinal n - 1, and 0 stands for no page.
 */
public final class IndexMapper {

    /** The page constants 1..count, in order. */
    public static int[] values(int count) {
        int[] pages = new int[count];
        for (int i = 0; i < count; i++) {
            pages[i] = i + 1;
        }
        return pages;
    }

    /** The ordinal of a page constant; 0 (no page) throws NullPointerException. */
    public static int ordinal(int page) {
        if (page == 0) {
            throw new NullPointerException();
        }
        return page - 1;
    }
}
