/*
 * Function2 that repeats one of five composable calls with a captured modifier and string. The
 * call is chosen by the class id given as the constructor's last argument: 0 calls
 * CountdownTimer.drawLabel, and 1 to 4 call Title, messageText, GradientBadge and ScreenTitle.
 */
package app.ui.countdown;

import assistant.ui.HabitScreensKt;
import core.Composer;
import app.core2.Updater;
import discover.GalleryItemsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;
import app.sku.ui.SkuComposablesKt;
import app.ui.AppUtils;

public final class TaggedLambda implements Function2 {
    public final int $r8$classId;
    public final Modifier2 $modifier;
    public final String $contentDescription;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i;
        switch (classId) {
            case 0:
                // Class 0 passes 7, while every other class passes 1.
                i = Updater.updateChangedFlags(7);
                CountdownTimer.drawLabel($modifier, $contentDescription, composer, i);
                return Unit.INSTANCE;
            case 1:
                i = Updater.updateChangedFlags(1);
                SkuComposablesKt.Title($modifier, $contentDescription, composer, i);
                return Unit.INSTANCE;
            case 2:
                i = Updater.updateChangedFlags(1);
                HabitScreensKt.messageText($modifier, $contentDescription, composer, i);
                return Unit.INSTANCE;
            case 3:
                i = Updater.updateChangedFlags(1);
                GalleryItemsKt.GradientBadge($modifier, $contentDescription, composer, i);
                return Unit.INSTANCE;
            // Any id other than 0 to 3, negatives included, calls ScreenTitle.
            default:
                i = Updater.updateChangedFlags(1);
                AppUtils.ScreenTitle($modifier, $contentDescription, composer, i);
                return Unit.INSTANCE;
        }
    }

    public TaggedLambda(Modifier2 str, String str2, int i, int i2) {
        this.$r8$classId = i2;
        this.$modifier = str;
        this.$contentDescription = str2;
    }
}
