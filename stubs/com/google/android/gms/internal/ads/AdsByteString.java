package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Stand-in for an AdMob internal byte string: readFrom reads a stream to its end, toByteArray gives the bytes. */
public final class AdsByteString {
    private final byte[] bytes;

    private AdsByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static AdsByteString readFrom(InputStream input) throws IOException {
        return new AdsByteString(input.readAllBytes());
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
