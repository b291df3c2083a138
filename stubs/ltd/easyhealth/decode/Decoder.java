// Stand-in for the app's native string decoder (a JNI library that is not part of this build).
// It carries no native code: it reports the library as not loaded and decodes nothing.
package ltd.easyhealth.decode;

import android.content.res.AssetManager;

public final class Decoder {
    /** Whether the native library is loaded; never true here, and nothing can set it. */
    public static final boolean a;

    static {
        a = false;
    }

    private Decoder() {
    }

    /** Decodes nothing: gives back the bytes of the text as they are. */
    public static byte[] decodeBytesNative(String text, String key) {
        return text.getBytes();
    }

    /** Decodes nothing: there is no decoded document to give. */
    public static String getAllJsonNative(AssetManager assets, String path) {
        return "";
    }
}
