package com.google.android.gms.ads.internal;

import android.util.Base64;

/** Stand-in for an AdMob internal decoder: decode decodes Base64 text and XORs it with the key. */
public final class Base64XorDecoder {
    public static byte[] decode(String text, byte[] key) throws DecodingException {
        if (text == null || key == null || key.length == 0) {
            throw new DecodingException("Nothing to decode");
        }
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key[i % key.length];
        }
        return bytes;
    }
}
