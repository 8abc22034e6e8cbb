package q4;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Stand-in for an AdMob internal byte string: H reads a stream to its end, f gives the bytes. */
public final class c52 {
    private final byte[] bytes;

    private c52(byte[] bytes) {
        this.bytes = bytes;
    }

    public static c52 H(InputStream input) throws IOException {
        return new c52(input.readAllBytes());
    }

    public byte[] f() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
