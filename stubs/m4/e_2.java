package m4;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for an ads I/O helper: a closes quietly. */
public final class e_2 {
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
