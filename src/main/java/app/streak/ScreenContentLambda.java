/*
 * Compose content lambda whose branch is chosen by $id$0. Id 3 takes the Picture held in
 * $$delegate_0, remembers a draw block for it and renders that block through
 * MoodScreenKtKt.showMoodImage, passing $$changed unchanged as the first argument. Any other id
 * throws.
 */
package app.streak;

import android.graphics.Picture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import app.launch.MoodScreenKtKt;
import affirmation.AffirmationFragment;
import affirmation.CachedDrawLambda;
public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final Object $$delegate_0;
    public final int $id$0;

    /**
     * Argument order differs from field order: obj is the captured value, i becomes $$changed and
     * i2 selects the branch.
     */
    public ScreenContentLambda(Object obj, int i, int i2) {
        this.$id$0 = i2;
        this.$$delegate_0 = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$0) {
            case 3:
                Picture picture = (Picture) this.$$delegate_0;
                Composer composer4 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                int i = AffirmationFragment.START_VALUE;
                // The first argument is false only when the low two bits of flags equal 2, for
                // example flags 2 or 6; flags 0 or 3 give true. When shouldExecute returns false,
                // the group is skipped.
                if (composer4.shouldExecute((flags & 3) != 2, flags & 1)) {
                    boolean changed = composer4.changedInstance(picture);
                    Object drawBlock = composer4.rememberedValue();
                    // The CachedDrawLambda is rebuilt only when a different Picture instance
                    // arrives or the slot is still empty, so recompositions with the same Picture
                    // reuse the remembered block.
                    if (changed || drawBlock == Composer.Companion.getEmpty()) {
                        drawBlock = new CachedDrawLambda(picture, 1);
                        composer4.updateRememberedValue(drawBlock);
                    }
                    MoodScreenKtKt.showMoodImage(this.$$changed, 0, DrawModifierKt.drawWithCache(Modifier.Companion, (Function1) drawBlock), composer4);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            // Cases 0-2, 4 and 5 (streak card, SKU card, widget options, account divider, timer settings) wait in
            // src/pending/java/app/streak/ScreenContentLambda.2.java: their composables are not in the build.
            default:
                // Any id outside the cases of this switch fails at once, and the message names the
                // id.
                throw new IllegalStateException("ScreenContentLambda " + this.$id$0 + " is not in the build");
        }
        return Unit.INSTANCE;
    }
}
