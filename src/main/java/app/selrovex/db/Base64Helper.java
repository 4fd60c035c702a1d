package app.selrovex.db;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 for values carried in URL parameters and cast messages. */
public class Base64Helper {

    /** URL-safe Base64 of the UTF-8 bytes of text, on one line. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
