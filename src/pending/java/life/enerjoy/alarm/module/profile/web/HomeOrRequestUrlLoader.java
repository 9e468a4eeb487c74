/*
 * Click handler for the feedback screen's icon. It loads either the help-center home page or the
 * new-request form, depending on which icon is currently shown.
 */
package life.enerjoy.alarm.module.profile.web;

import android.webkit.WebView;

import daily.planner.routine.habits.R;

import f0.k1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeOrRequestUrlLoader extends Lambda implements Function0 {

    public final k1_2<Integer> val$iconState;

    public final k1_2<WebView> val$webViewState;

    public HomeOrRequestUrlLoader(k1_2<Integer> iconState, k1_2<WebView> webViewState) {
        super(0);
        val$iconState = iconState;
        val$webViewState = webViewState;
    }

    @Override
    public final Object invoke() {
        // The home icon appears away from the home page, so a tap returns home. Otherwise the
        // question icon is showing on the home page, and a tap opens the page ending in
        // requests/new. A null WebView makes the tap do nothing.
        if (val$iconState.getValue().intValue() == R.drawable.feedback_web_home) {
            WebView wv = val$webViewState.getValue();
            if (wv != null) {
                wv.loadUrl("https://support.example/hc/en-us");
            }
        } else {
            WebView wv2 = val$webViewState.getValue();
            if (wv2 != null) {
                wv2.loadUrl("https://support.example/hc/en-us/requests/new");
            }
        }
        return Unit.INSTANCE;
    }
}
