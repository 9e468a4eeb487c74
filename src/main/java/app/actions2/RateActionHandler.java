/*
 * Drives the rate dialog as a timing strategy: getTarget marks today as having an app open in
 * RateManager, reads the stored open count and asks RateManager to try showing the dialog for that
 * count's timing, while resolve answers whether it may show. Both methods map counts 2, 4 and 6 to
 * EnterMainPage2, EnterMainPage4 and EnterMainPage6 and pass null for any other count.
 */
package app.actions2;

import app.coroutine.SuspendRunner;
import app.dialog.TimingStrategy;
import app.rating.RateManager;
import app.ratelimit.PreAlertTiming;
import app.record.AppOpenRecord;
import kotlin.coroutines.Continuation;

public final class RateActionHandler implements TimingStrategy {
    @Override // app.dialog.TimingStrategy
    public final String getTarget() {
        RateManager rateManager = RateManager.INSTANCE;
        // The flag is written before the dialog attempt, so resolve returns false for as long as
        // it stays true.
        RateManager.todayHasAppOpenDelegate.setValue(rateManager, RateManager.delegatedProperties[4], true);
        AppOpenRecord appOpenRecord = AppOpenRecord.INSTANCE;
        int openCount = AppOpenRecord.openCountDelegate.getValue(appOpenRecord, AppOpenRecord.delegatedProperties[1]);
        // Only the stored values 2, 4 and 6 map to a timing
        return rateManager.tryShowRateDialog(openCount != 2 ? openCount != 4 ? openCount != 6 ? null : PreAlertTiming.EnterMainPage6 : PreAlertTiming.EnterMainPage4
                : PreAlertTiming.EnterMainPage2, null);
    }

    @Override // app.dialog.TimingStrategy
    public final String getId() {
        return "rate";
    }

    @Override // app.dialog.TimingStrategy
    public final void setResult(String id) {
    }

    @Override // app.dialog.TimingStrategy
    public final Object resolve(Continuation coroutineScope) {
        RateManager rateManager = RateManager.INSTANCE;
        // Once today's flag is set, canShow is not consulted at all.
        if (RateManager.todayHasAppOpenDelegate.getValue(rateManager, RateManager.delegatedProperties[4])) {
            return Boolean.FALSE;
        }
        AppOpenRecord appOpenRecord = AppOpenRecord.INSTANCE;
        int openCount = AppOpenRecord.openCountDelegate.getValue(appOpenRecord, AppOpenRecord.delegatedProperties[1]);
        // Same mapping as getTarget; for example, a count of 3 passes null to canShow.
        return rateManager.canShow(openCount != 2 ? openCount != 4 ? openCount != 6 ? null : PreAlertTiming.EnterMainPage6 : PreAlertTiming.EnterMainPage4
                : PreAlertTiming.EnterMainPage2);
    }
}
