/*
 * Builds the Compose content for several guide screens from one Function4 class, with the screen
 * chosen by the variant number given at construction. Each invoke casts its four arguments to an
 * AnimatedContentScope, a NavBackStackEntry, a Composer and an Integer, and passes them through
 * BuilderAppender.checkParameters. It then remembers a click handler built from the captured
 * GuideViewModel and NavController. That handler is either a PopBackStackAction or an
 * OptionClickHandler, each with its own variant number. It goes to a back icon button, a next
 * button, or a singleChoiceQuestion for one MotivationChoice, and every branch returns
 * Unit.INSTANCE.
 */
package app.fade;

import app.guide.beforeafter.BeforeAfterGuide;
import app.guide.GuideViewModel;
import helpers.BuilderAppender;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util4.AppUtils;

/**
 * Serves as the four-argument content lambda; callers must pass scope, entry, composer and Integer
 * in that order, or the casts throw ClassCastException.
 */
public final class ComposableFadeHandler implements kotlin.jvm.functions.Function4 {
    /**
     * Picks the screen: 0 is the back button, 1, 2, 3 and 5 are motivation questions, 4 is the
     * next button, and any other value falls to the BECOME_ORGANIZED question.
     */
    public final int variant;
    /**
     * View model handed to each remembered click handler; a different instance, compared by
     * identity through changedInstance, forces the handler to be rebuilt.
     */
    public final GuideViewModel state;
    /**
     * Navigation controller shared with the click handlers; a different instance likewise triggers
     * a rebuild.
     */
    public final androidx.navigation.NavController navigator;

    /**
     * Argument order differs from field order: view model, controller, then variant.
     */
    public ComposableFadeHandler(GuideViewModel guideViewModel, androidx.navigation.NavController navContext, int variant) {
        this.variant = variant;
        this.state = guideViewModel;
        this.navigator = navContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Variant is final, so a given instance draws the same screen on every recomposition.
        switch (this.variant) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composableFade = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade, "$this$composableFade", it, "it");
                GuideViewModel guideViewModel = this.state;
                boolean changed = composer.changedInstance(guideViewModel);
                androidx.navigation.NavController navContext = this.navigator;
                // Bitwise | runs both changedInstance calls on each pass; with ||, a true first
                // result would skip the second check and shift the composer's slot reads between
                // passes.
                boolean changed2 = changed | composer.changedInstance(navContext);
                Object rememberedValue = composer.rememberedValue();
                // The click handler is rebuilt only when state or navigator changed or the slot
                // still holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the remembered instance is reused across
                // recompositions.
                if (changed2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The new handler, built with variant 6, is written into the slot so that
                    // later passes reuse it.
                    rememberedValue = new PopBackStackAction(guideViewModel, navContext, 6);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The remembered value becomes the button's click action; the Function0 cast
                // relies on the slot holding the handler stored above.
                AppUtils.showBackIconButton(null, (Function0) rememberedValue, composer, 0);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.animation.AnimatedContentScope composableFade2 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it2 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade2, "$this$composableFade", it2, "it");
                MotivationChoice motivationChoice = MotivationChoice.GET_UP_TIME;
                GuideViewModel guideViewModel2 = this.state;
                boolean changed3 = composer2.changedInstance(guideViewModel2);
                androidx.navigation.NavController navContext2 = this.navigator;
                boolean changed4 = changed3 | composer2.changedInstance(navContext2);
                Object rememberedValue2 = composer2.rememberedValue();
                if (changed4 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // OptionClickHandler variant 6 passes MotivationChoice.GET_UP_TIME to
                    // navigateToRoute, the same label this question shows.
                    rememberedValue2 = new OptionClickHandler(guideViewModel2, navContext2, 6);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                // The question branches share this call shape; only the MotivationChoice and the
                // remembered handler differ.
                com.bumptech.glide.GuideScreensKt.singleChoiceQuestion(null, motivationChoice, null, (Function0) rememberedValue2, composer2, 48);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.animation.AnimatedContentScope composableFade3 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it3 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade3, "$this$composableFade", it3, "it");
                MotivationChoice motivationChoice2 = MotivationChoice.ENERGY;
                GuideViewModel guideViewModel3 = this.state;
                boolean changed5 = composer3.changedInstance(guideViewModel3);
                androidx.navigation.NavController navContext3 = this.navigator;
                boolean changed6 = changed5 | composer3.changedInstance(navContext3);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changed6 || rememberedValue3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Variant 18 maps in OptionClickHandler to MotivationChoice.ENERGY, matching
                    // the question shown here.
                    rememberedValue3 = new OptionClickHandler(guideViewModel3, navContext3, 18);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                com.bumptech.glide.GuideScreensKt.singleChoiceQuestion(null, motivationChoice2, null, (Function0) rememberedValue3, composer3, 48);
                return Unit.INSTANCE;
            case 3:
                androidx.compose.animation.AnimatedContentScope composableFade4 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it4 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade4, "$this$composableFade", it4, "it");
                MotivationChoice motivationChoice3 = MotivationChoice.LIFESTYLE;
                GuideViewModel guideViewModel4 = this.state;
                boolean changed7 = composer4.changedInstance(guideViewModel4);
                androidx.navigation.NavController navContext4 = this.navigator;
                boolean changed8 = changed7 | composer4.changedInstance(navContext4);
                Object rememberedValue4 = composer4.rememberedValue();
                if (changed8 || rememberedValue4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // The LIFESTYLE question uses a PopBackStackAction with variant 3, not an
                    // OptionClickHandler as the GET_UP_TIME, ENERGY and BETTER_LIFE questions do.
                    rememberedValue4 = new PopBackStackAction(guideViewModel4, navContext4, 3);
                    composer4.updateRememberedValue(rememberedValue4);
                }
                com.bumptech.glide.GuideScreensKt.singleChoiceQuestion(null, motivationChoice3, null, (Function0) rememberedValue4, composer4, 48);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.animation.AnimatedContentScope composableFade5 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it5 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade5, "$this$composableFade", it5, "it");
                GuideViewModel guideViewModel5 = this.state;
                boolean changed9 = composer5.changedInstance(guideViewModel5);
                androidx.navigation.NavController navContext5 = this.navigator;
                boolean changed10 = changed9 | composer5.changedInstance(navContext5);
                Object rememberedValue5 = composer5.rememberedValue();
                if (changed10 || rememberedValue5 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Variant 10 in OptionClickHandler passes
                    // BehaviorScienceChoice.BEHAVIOR_SCIENCE to navigateToRoute, so this next
                    // button targets that label.
                    rememberedValue5 = new OptionClickHandler(guideViewModel5, navContext5, 10);
                    composer5.updateRememberedValue(rememberedValue5);
                }
                // No MotivationChoice here; the button receives only the remembered handler.
                BeforeAfterGuide.GuideNextButton(null, (Function0) rememberedValue5, composer5, 0);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.animation.AnimatedContentScope composableFade6 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it6 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade6, "$this$composableFade", it6, "it");
                MotivationChoice motivationChoice4 = MotivationChoice.BETTER_LIFE;
                GuideViewModel guideViewModel6 = this.state;
                boolean changed11 = composer6.changedInstance(guideViewModel6);
                androidx.navigation.NavController navContext6 = this.navigator;
                boolean changed12 = changed11 | composer6.changedInstance(navContext6);
                Object rememberedValue6 = composer6.rememberedValue();
                if (changed12 || rememberedValue6 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Variant 20 resolves to MotivationChoice.BETTER_LIFE in OptionClickHandler,
                    // matching this question.
                    rememberedValue6 = new OptionClickHandler(guideViewModel6, navContext6, 20);
                    composer6.updateRememberedValue(rememberedValue6);
                }
                com.bumptech.glide.GuideScreensKt.singleChoiceQuestion(null, motivationChoice4, null, (Function0) rememberedValue6, composer6, 48);
                return Unit.INSTANCE;
            // Catches every variant other than 0 to 5; for example, 6 and -1 both render the
            // BECOME_ORGANIZED question.
            default:
                androidx.compose.animation.AnimatedContentScope composableFade7 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it7 = (androidx.navigation.NavBackStackEntry) obj2;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade7, "$this$composableFade", it7, "it");
                MotivationChoice motivationChoice5 = MotivationChoice.BECOME_ORGANIZED;
                GuideViewModel guideViewModel7 = this.state;
                boolean changed13 = composer7.changedInstance(guideViewModel7);
                androidx.navigation.NavController navContext7 = this.navigator;
                boolean changed14 = changed13 | composer7.changedInstance(navContext7);
                Object rememberedValue7 = composer7.rememberedValue();
                if (changed14 || rememberedValue7 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Like the LIFESTYLE branch, this question uses a PopBackStackAction, here
                    // built with variant 8.
                    rememberedValue7 = new PopBackStackAction(guideViewModel7, navContext7, 8);
                    composer7.updateRememberedValue(rememberedValue7);
                }
                com.bumptech.glide.GuideScreensKt.singleChoiceQuestion(null, motivationChoice5, null, (Function0) rememberedValue7, composer7, 48);
                return Unit.INSTANCE;
        }
    }
}
