/*
 * Stateless singleton click action that logs the wheel-contribution click to analytics and to
 * Crashlytics, then shows a new WheelFragment2 dialog. A fresh sheet instance is built on each
 * call.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsUtils;
import app.brinotor.BrinoTor;
import app.dialog.BaseDialogFragment;
import kotlinx.coroutines.CoroutineScope;
import app.text.EventText;

public final class WheelClickTracker implements Function0 {
    public static final WheelClickTracker INSTANCE = new WheelClickTracker();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsUtils.logEvent("wheel_contribution_clicked", "Wheel_Contribution_Clicked", "name", "Wheel_Contribution_Clicked",
                "name");
        CoroutineScope analyticsLogger = BrinoTor.INSTANCE.getScope();
        String message = EventText.INSTANCE.build("Wheel_Contribution_Clicked", "event: ", "Wheel_Contribution_Clicked", "message", null);
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
        BaseDialogFragment.show(new WheelFragment2(), null, 7);
        return Unit.INSTANCE;
    }
}
