/*
 * Click handler for a WheelFragment2 sheet, chosen by kind. Kind 1 records an analytics event and
 * a Crashlytics log line, dismisses the sheet and opens a community invite page in the browser.
 * Every other kind only dismisses the sheet.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsUtils;
import app.brinotor.BrinoTor;
import kotlinx.coroutines.CoroutineScope;
import app.text.EventText;

public final class SheetAction implements Function0 {
    public final WheelFragment2 sheet;
    public final int kind;

    public SheetAction(WheelFragment2 wheelFragment2, int i) {
        this.kind = i;
        this.sheet = wheelFragment2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        WheelFragment2 sheet = this.sheet;
        switch (kind) {
            case 0: {
                int stable = WheelFragment2.$stable;
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                int stable = WheelFragment2.$stable;
                AnalyticsUtils.logEvent("wheel_contribution_go_clicked", "Wheel_Contribution_Go_Clicked", "name",
                        "Wheel_Contribution_Go_Clicked", "name");
                CoroutineScope analyticsLogger = BrinoTor.INSTANCE.getScope();
                String message = EventText.INSTANCE.build("Wheel_Contribution_Go_Clicked", "event: ", "Wheel_Contribution_Go_Clicked",
                        "message", null);
                // Both records are written before dismissal, so the click is logged even if
                // opening the page later fails.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
                sheet.dismiss();
                // requireContext throws if the sheet no longer has a context, so this call relies
                // on dismiss not detaching the sheet immediately.
                com.bumptech.glide.LinksKt.openUrl(sheet.requireContext(), "https://community.example/invite");
                return Unit.INSTANCE;
            }
            default: {
                int stable = WheelFragment2.$stable;
                sheet.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
