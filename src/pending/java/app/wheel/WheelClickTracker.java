package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics.AnalyticsUtils;
import app.brinotor.BrinoTor;
import app.dialog.BaseDialogFragment;
import app.logging.AnalyticsLogger;
import app.text.MessageHelper;

public final class WheelClickTracker implements Function0 {
    /**
     * Holds no state, so one shared instance serves every click.
     */
    public static final WheelClickTracker INSTANCE = new WheelClickTracker();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The click is logged through both analytics paths before the sheet is shown, so it is
        // recorded even if showing throws.
        AnalyticsUtils.logEvent("wheel_contribution_clicked", "Wheel_Contribution_Clicked", "name", "Wheel_Contribution_Clicked",
                "name");
        AnalyticsLogger analyticsLogger = BrinoTor.scope;
        String message = MessageHelper.build("Wheel_Contribution_Clicked", "event: ", "Wheel_Contribution_Clicked", "message", null);
        com.bumptech.glide.c_2.w().a.b(message);
        BaseDialogFragment.show$default(new WheelFragment2(), null, 7);
        return Unit.a;
    }
}
