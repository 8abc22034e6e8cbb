package q4;

import android.util.Base64;

/** Stand-in for an AdMob internal decoder: b decodes Base64 text and XORs it with the key. */
public final class ua_2 {
    public static byte[] b(String text, byte[] key) throws ta_2 {
        if (text == null || key == null || key.length == 0) {
            throw new ta_2("Nothing to decode");
        }
        byte[] bytes = Base64.decode(text, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key[i % key.length];
        }
        return bytes;
    }
}
