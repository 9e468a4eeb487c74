/*
 * Adapts a stored modifier and integer into a two-argument composable call: invoke receives the
 * composer and a boxed changed int, and the kind chosen at construction selects which composable
 * to draw. There are two call shapes. Kinds 0, 1, 3, 4, 5, 6 and the default pass the value as its
 * own argument with flags from changedFlags(1); kinds 2, 7, 8 and 9 pass no value argument and
 * fold it into the flags as changedFlags(value | 1).
 */
package app.actions;

import app.challenge.ChallengeUiKt;
import app.core2.ComposeSession;
import app.core2.Recomposition;
import app.effects.EffectHelpers;
import app.images.ImageResources;
import app.launch.MoodScreenKt;
import app.ui.common2.ComposeUiHelpers;
import app.ui.helpers.ComposeHelpers;
import app.ui.lambdas.LambdaHolder;
import app.ui.layout.BoxContent;
import app.ui.modifiers.Modifier2;
import app.widget.compose.ComposeWidgetUtils;
import compose.runtime.ContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Kinds 7 and 8 make the same call; any kind outside 0 to 9, including negatives, takes the
     * default drawContextView branch.
     */
    public final int kind;
    public final Modifier2 modifier;
    /**
     * Either a plain argument or flag bits, depending on kind: with kind 2 and value 6 the flags
     * come from changedFlags(6 | 1), which is changedFlags(7), while kind 4 with value 6 passes 6
     * and changedFlags(1).
     */
    public final int value;

    public ComposableInvoker(Modifier2 modifier, int value) {
        // Only this constructor fixes the kind at 9, the AnimatedItemList branch, and it reads
        // LambdaHolder.instance, which kind 9 also reads on each invoke.
        this.kind = 9;
        ContentLambda content = LambdaHolder.instance;
        this.modifier = modifier;
        this.value = value;
    }

    public ComposableInvoker(Modifier2 modifier, int value, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
    }

    /**
     * The second int is not stored, so two instances that differ only there behave the same.
     */
    public ComposableInvoker(Modifier2 modifier, int ignored, int value, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
    }

    /**
     * Only the modifier, the first int and the kind are kept; the third int and the boolean are
     * not stored.
     */
    public ComposableInvoker(Modifier2 modifier, int value, int ignored, int kind, boolean marker) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        int value = this.value;
        Modifier2 modifier = this.modifier;
        switch (kind) {
            case 0: {
                // The composer argument must be a ComposeSession and the changed argument a
                // non-null Integer, or the cast or unboxing throws before anything is drawn; the
                // flags passed on are computed from the stored value, not from this argument.
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                HabitComposables.LeadingImage(Recomposition.changedFlags(1), value, modifier, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                HabitComposables.TrailingImage(Recomposition.changedFlags(1), value, modifier, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                BoxContent.Box(modifier, composer, Recomposition.changedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                EffectHelpers.showEffect(Recomposition.changedFlags(1), value, modifier, composer);
                return Unit.INSTANCE;
            }
            case 4: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ImageResources.showImage(value, Recomposition.changedFlags(1), modifier, composer);
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ComposeUiHelpers.AffirmationChickCard(value, Recomposition.changedFlags(1), modifier, composer);
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                MoodScreenKt.showMoodImage(value, Recomposition.changedFlags(1), modifier, composer);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ChallengeUiKt.showBadgeImage(modifier, composer, Recomposition.changedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ChallengeUiKt.showBadgeImage(modifier, composer, Recomposition.changedFlags(value | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ContentLambda content = LambdaHolder.instance;
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ComposeWidgetUtils.AnimatedItemList(modifier, composer, Recomposition.changedFlags(value | 1));
                return Unit.INSTANCE;
            }
            default: {
                ComposeSession composer = (ComposeSession) composerObj;
                ((Integer) changedObj).intValue();
                ComposeHelpers.drawContextView(value, Recomposition.changedFlags(1), modifier, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
