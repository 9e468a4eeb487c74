/*
 * A single shared callback that prepares a WebView for the feedback pages. It enables JavaScript,
 * lets scripts open windows automatically and turns on DOM storage.
 */
package life.enerjoy.alarm.module.profile.web;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewSettingsInitializer extends Lambda implements Function1 {

    public static final WebViewSettingsInitializer INSTANCE;

    static {
        INSTANCE = new WebViewSettingsInitializer();
    }

    public WebViewSettingsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object webView) {
        WebView wv = (WebView) webView;
        Intrinsics.checkNotNullParameter(wv, "wv");
        // JavaScript must be on for the script that FeedbackWebActivity injects after each page
        // finishes.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        return Unit.INSTANCE;
    }
}
