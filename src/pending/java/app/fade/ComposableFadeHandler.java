package app.fade;

import app.guide.beforeafter.BeforeAfterGuide;
import app.guide.GuideViewModel;
import helpers.BuilderAppender;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util4.AppUtils;

/**
 * Draws one guide screen element chosen by variant. 0 shows a back icon and 4 a next button. 1, 2,
 * 3, 5 and any other value show a motivation choice: GET_UP_TIME, ENERGY, LIFESTYLE, BETTER_LIFE
 * and BECOME_ORGANIZED, in that order.
 */
public final class ComposableFadeHandler implements xb.d_2 {
    public final int variant;
    public final GuideViewModel state;
    public final app.navigation.B_2 navigator;

    public ComposableFadeHandler(GuideViewModel guideViewModel, app.navigation.B_2 navContext, int variant) {
        this.variant = variant;
        this.state = guideViewModel;
        this.navigator = navContext;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                F.z_2 composableFade = (F.z_2) obj;
                c4.i_2 it = (c4.i_2) obj2;
                n0.s_2 composer = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade, "$this$composableFade", it, "it");
                GuideViewModel guideViewModel = this.state;
                boolean changed = composer.h(guideViewModel);
                app.navigation.B_2 navContext = this.navigator;
                // The non-short-circuit | makes both composer.h calls run every time, even when
                // the first already reports a change.
                boolean changed2 = changed | composer.h(navContext);
                Object rememberedValue = composer.P();
                // The click handler is rebuilt only when state or navigator changed or the slot
                // still holds n0.m_2.a. Otherwise the remembered instance is reused across
                // recompositions.
                if (changed2 || rememberedValue == n0.m_2.a) {
                    rememberedValue = new PopBackStackAction(guideViewModel, navContext, 6);
                    composer.n0(rememberedValue);
                }
                AppUtils.showBackIconButton(null, (Function0) rememberedValue, composer, 0);
                return Unit.INSTANCE;
            case 1:
                F.z_2 composableFade2 = (F.z_2) obj;
                c4.i_2 it2 = (c4.i_2) obj2;
                n0.s_2 composer2 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade2, "$this$composableFade", it2, "it");
                MotivationChoice motivationChoice = MotivationChoice.GET_UP_TIME;
                GuideViewModel guideViewModel2 = this.state;
                boolean changed3 = composer2.h(guideViewModel2);
                app.navigation.B_2 navContext2 = this.navigator;
                boolean changed4 = changed3 | composer2.h(navContext2);
                Object rememberedValue2 = composer2.P();
                if (changed4 || rememberedValue2 == n0.m_2.a) {
                    // OptionClickHandler variant 6 navigates to GET_UP_TIME, the same choice this
                    // case shows.
                    rememberedValue2 = new OptionClickHandler(guideViewModel2, navContext2, 6);
                    composer2.n0(rememberedValue2);
                }
                com.bumptech.glide.c_2.d(null, motivationChoice, null, (Function0) rememberedValue2, composer2, 48);
                return Unit.INSTANCE;
            case 2:
                F.z_2 composableFade3 = (F.z_2) obj;
                c4.i_2 it3 = (c4.i_2) obj2;
                n0.s_2 composer3 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade3, "$this$composableFade", it3, "it");
                MotivationChoice motivationChoice2 = MotivationChoice.ENERGY;
                GuideViewModel guideViewModel3 = this.state;
                boolean changed5 = composer3.h(guideViewModel3);
                app.navigation.B_2 navContext3 = this.navigator;
                boolean changed6 = changed5 | composer3.h(navContext3);
                Object rememberedValue3 = composer3.P();
                if (changed6 || rememberedValue3 == n0.m_2.a) {
                    // Variant 18 navigates to ENERGY, matching the choice shown.
                    rememberedValue3 = new OptionClickHandler(guideViewModel3, navContext3, 18);
                    composer3.n0(rememberedValue3);
                }
                com.bumptech.glide.c_2.d(null, motivationChoice2, null, (Function0) rememberedValue3, composer3, 48);
                return Unit.INSTANCE;
            case 3:
                F.z_2 composableFade4 = (F.z_2) obj;
                c4.i_2 it4 = (c4.i_2) obj2;
                n0.s_2 composer4 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade4, "$this$composableFade", it4, "it");
                MotivationChoice motivationChoice3 = MotivationChoice.LIFESTYLE;
                GuideViewModel guideViewModel4 = this.state;
                boolean changed7 = composer4.h(guideViewModel4);
                app.navigation.B_2 navContext4 = this.navigator;
                boolean changed8 = changed7 | composer4.h(navContext4);
                Object rememberedValue4 = composer4.P();
                if (changed8 || rememberedValue4 == n0.m_2.a) {
                    // LIFESTYLE is paired with PopBackStackAction rather than OptionClickHandler,
                    // so this 3 follows that class's numbering, not OptionClickHandler's.
                    rememberedValue4 = new PopBackStackAction(guideViewModel4, navContext4, 3);
                    composer4.n0(rememberedValue4);
                }
                com.bumptech.glide.c_2.d(null, motivationChoice3, null, (Function0) rememberedValue4, composer4, 48);
                return Unit.INSTANCE;
            case 4:
                F.z_2 composableFade5 = (F.z_2) obj;
                c4.i_2 it5 = (c4.i_2) obj2;
                n0.s_2 composer5 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade5, "$this$composableFade", it5, "it");
                GuideViewModel guideViewModel5 = this.state;
                boolean changed9 = composer5.h(guideViewModel5);
                app.navigation.B_2 navContext5 = this.navigator;
                boolean changed10 = changed9 | composer5.h(navContext5);
                Object rememberedValue5 = composer5.P();
                if (changed10 || rememberedValue5 == n0.m_2.a) {
                    // Variant 10 sends the next button to BEHAVIOR_SCIENCE.
                    rememberedValue5 = new OptionClickHandler(guideViewModel5, navContext5, 10);
                    composer5.n0(rememberedValue5);
                }
                BeforeAfterGuide.GuideNextButton(null, (Function0) rememberedValue5, composer5, 0);
                return Unit.INSTANCE;
            case 5:
                F.z_2 composableFade6 = (F.z_2) obj;
                c4.i_2 it6 = (c4.i_2) obj2;
                n0.s_2 composer6 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade6, "$this$composableFade", it6, "it");
                MotivationChoice motivationChoice4 = MotivationChoice.BETTER_LIFE;
                GuideViewModel guideViewModel6 = this.state;
                boolean changed11 = composer6.h(guideViewModel6);
                app.navigation.B_2 navContext6 = this.navigator;
                boolean changed12 = changed11 | composer6.h(navContext6);
                Object rememberedValue6 = composer6.P();
                if (changed12 || rememberedValue6 == n0.m_2.a) {
                    // Variant 20 navigates to BETTER_LIFE, matching the choice shown.
                    rememberedValue6 = new OptionClickHandler(guideViewModel6, navContext6, 20);
                    composer6.n0(rememberedValue6);
                }
                com.bumptech.glide.c_2.d(null, motivationChoice4, null, (Function0) rememberedValue6, composer6, 48);
                return Unit.INSTANCE;
            // Every variant other than 0 to 5, negatives included, lands here.
            default:
                F.z_2 composableFade7 = (F.z_2) obj;
                c4.i_2 it7 = (c4.i_2) obj2;
                n0.s_2 composer7 = (n0.s_2) obj3;
                BuilderAppender.checkParameters((Integer) obj4, composableFade7, "$this$composableFade", it7, "it");
                MotivationChoice motivationChoice5 = MotivationChoice.BECOME_ORGANIZED;
                GuideViewModel guideViewModel7 = this.state;
                boolean changed13 = composer7.h(guideViewModel7);
                app.navigation.B_2 navContext7 = this.navigator;
                boolean changed14 = changed13 | composer7.h(navContext7);
                Object rememberedValue7 = composer7.P();
                if (changed14 || rememberedValue7 == n0.m_2.a) {
                    // As in case 3, this 8 is PopBackStackAction's numbering.
                    rememberedValue7 = new PopBackStackAction(guideViewModel7, navContext7, 8);
                    composer7.n0(rememberedValue7);
                }
                com.bumptech.glide.c_2.d(null, motivationChoice5, null, (Function0) rememberedValue7, composer7, 48);
                return Unit.INSTANCE;
        }
    }
}
