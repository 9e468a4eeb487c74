/*
 * Maps each AppsFlyer deep link status ordinal to a case number so a switch can branch on it:
 * FOUND gives 1, ERROR 2, NOT_FOUND 3.
 */
package app.attribution;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusSwitchMap {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        // The array is sized from the runtime enum, so any other status maps to 0, and each catch
        // lets the table still build if a constant is absent.
        int[] is = new int[DeepLinkResult.Status.values().length];
        try {
            is[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeepLinkResult.Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = is;
    }
}
