/*
 * Resolves the Android SDK level once, at class initialization, through reflection. The class
 * therefore loads even where android.os.Build is absent, and any Throwable from the lookup is
 * caught.
 */
package app.device;

import org.jetbrains.annotations.NotNull;

public final class SdkVersion {
    /**
     * Read-only after the static block, and it may be null, so callers must check before unboxing.
     */
    public static final Integer sdkInt;
    @NotNull
    public static final SdkVersion INSTANCE = new SdkVersion();

    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    static {
        Integer sdkValue;
        Integer result = null;
        sdkValue = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdkValue = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable ignore) {
        }

        if (sdkValue != null) {
            int i = sdkValue;
            if (i > 0) {
                result = sdkValue;
            }
        }
        sdkInt = result;
    }
}
