/*
 * Turns a guide button press into navigation. invoke reads the captured GuideViewModel and
 * NavController and, based on the variant number, passes one shared Label constant to
 * BarcodeWriter.navigateToRoute. Some variants first change view model state (isLoaded,
 * useInfluenceDiscount, needsRefresh) or log an event. One variant asks
 * GuideViewModel.Companion.findNextRoute for its target and navigates by that label's key
 * directly. ComposableFadeHandler creates these handlers inside remembered slots, so one instance
 * serves repeated clicks while the view model and controller stay the same.
 */
package app.fade;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import analytics.AnalyticsUtils;
import app.barcode.BarcodeWriter;
import app.brinotor.BrinoTor;
import app.guide.GuideViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import app.util.Helpers;

/**
 * Zero-argument callback for use where a Function0 click action is expected; each call returns
 * Unit.INSTANCE.
 */
public final class OptionClickHandler implements Function0 {
    // Selects which guide step this handler navigates to.
    public final int variant;
    /**
     * View model changed by variants 0, 1, 26, 27 and the default branch before navigating.
     */
    public final GuideViewModel state;
    /**
     * Controller passed to navigateToRoute, and used directly by variant 28.
     */
    public final androidx.navigation.NavController navigator;

    public OptionClickHandler(GuideViewModel guideViewModel, androidx.navigation.NavController navContext, int variant) {
        this.variant = variant;
        this.state = guideViewModel;
        this.navigator = navContext;
    }

    @Override
    public final Object invoke() {
        GuideViewModel guideViewModel = this.state;
        androidx.navigation.NavController navContext = this.navigator;
        // Variants 0 through 28 have explicit cases; 29 and any other number, including negatives,
        // reach the default InfluencerInput branch.
        switch (this.variant) {
            case 0:
                WelcomeChoice welcomeChoice = WelcomeChoice.WELCOME;
                // isLoaded is set to false before navigating, the opposite of variant 1, so the
                // view model already carries the flag when navigateToRoute receives it.
                guideViewModel.isLoaded = false;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, welcomeChoice);
                return Unit.INSTANCE;
            case 1:
                WelcomeChoice welcomeChoice2 = WelcomeChoice.WELCOME;
                guideViewModel.isLoaded = true;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, welcomeChoice2);
                // Logging runs only after navigateToRoute returns; if that call throws, no event
                // is recorded.
                AnalyticsUtils.logEvent("welcome_code_entrance_clicked", "Welcome_Code_Entrance_Clicked", "name", "Welcome_Code_Entrance_Clicked", "name");
                CoroutineScope analyticsLogger = BrinoTor.INSTANCE.getScope();
                String message = Helpers.concatChecked("Welcome_Code_Entrance_Clicked", "event: ", "Welcome_Code_Entrance_Clicked", "message", null);
                // The same event also goes to Crashlytics as a log line built by
                // Helpers.concatChecked.
                FirebaseCrashlytics.getInstance().log(message);
                return Unit.INSTANCE;
            case 2:
                CreatingReportChoice creatingReportChoice = CreatingReportChoice.CREATING_REPORT;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, creatingReportChoice);
                return Unit.INSTANCE;
            case 3:
                GraphGoodDayChoice graphGoodDayChoice = GraphGoodDayChoice.GRAPH_GOOD_DAY;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, graphGoodDayChoice);
                return Unit.INSTANCE;
            case 4:
                // TRIPLE_BEST's getKey is "TripleBestNewYear" while its key field is
                // "TripleQuestionNewYear"; navigateToRoute receives the whole label.
                NewYearTriple newYearTriple = NewYearTriple.TRIPLE_BEST;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, newYearTriple);
                return Unit.INSTANCE;
            case 5:
                RelateChoice relateChoice = RelateChoice.RELATE_THIRD;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, relateChoice);
                return Unit.INSTANCE;
            case 6:
                // Same target as the GET_UP_TIME question in ComposableFadeHandler variant 1,
                // which builds this handler with variant 6.
                MotivationChoice motivationChoice = MotivationChoice.GET_UP_TIME;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice);
                return Unit.INSTANCE;
            case 7:
                MotivationChoice motivationChoice2 = MotivationChoice.DISTRACT;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice2);
                return Unit.INSTANCE;
            case 8:
                NewYearTriple newYearTriple2 = NewYearTriple.TRIPLE_ORGANIZE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, newYearTriple2);
                return Unit.INSTANCE;
            case 9:
                MotivationChoice motivationChoice3 = MotivationChoice.MOTIVATE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice3);
                return Unit.INSTANCE;
            case 10:
                BehaviorScienceChoice behaviorScienceChoice = BehaviorScienceChoice.BEHAVIOR_SCIENCE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, behaviorScienceChoice);
                return Unit.INSTANCE;
            case 11:
                NewYearTriple newYearTriple3 = NewYearTriple.TRIPLE_HABITS;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, newYearTriple3);
                return Unit.INSTANCE;
            case 12:
                ToolChoice toolChoice = ToolChoice.RATING;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, toolChoice);
                return Unit.INSTANCE;
            case 13:
                AdmireChoice admireChoice = AdmireChoice.ADMIRE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, admireChoice);
                return Unit.INSTANCE;
            case 14:
                SleepTimeChoice sleepTimeChoice = SleepTimeChoice.SLEEP_TIME;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, sleepTimeChoice);
                return Unit.INSTANCE;
            case 15:
                RelateChoice relateChoice2 = RelateChoice.RELATE_FIRST;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, relateChoice2);
                return Unit.INSTANCE;
            case 16:
                FlowerChoice flowerChoice = FlowerChoice.FLOWER;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, flowerChoice);
                return Unit.INSTANCE;
            case 17:
                ToolChoice toolChoice2 = ToolChoice.SLOT_MACHINE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, toolChoice2);
                return Unit.INSTANCE;
            case 18:
                MotivationChoice motivationChoice4 = MotivationChoice.ENERGY;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice4);
                return Unit.INSTANCE;
            case 19:
                CircleReportChoice circleReportChoice = CircleReportChoice.CIRCLE_REPORT;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, circleReportChoice);
                return Unit.INSTANCE;
            case 20:
                MotivationChoice motivationChoice5 = MotivationChoice.BETTER_LIFE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice5);
                return Unit.INSTANCE;
            case 21:
                ToolChoice toolChoice3 = ToolChoice.PLANNER;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, toolChoice3);
                return Unit.INSTANCE;
            case 22:
                RelateChoice relateChoice3 = RelateChoice.RELATE_SECOND;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, relateChoice3);
                return Unit.INSTANCE;
            case 23:
                MotivationChoice motivationChoice6 = MotivationChoice.PROCRASTINATE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, motivationChoice6);
                return Unit.INSTANCE;
            case 24:
                RelateChoice relateChoice4 = RelateChoice.RELATE_FOURTH;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, relateChoice4);
                return Unit.INSTANCE;
            case 25:
                // The only branch using TripleChoice; its getKey gives "TripleOrganize" and its
                // key field "TripleQuestion".
                TripleChoice tripleChoice = TripleChoice.TRIPLE_ORGANIZE_CHOICE;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, tripleChoice);
                return Unit.INSTANCE;
            case 26:
                // Variants 26 and 27 differ only in this flag, and both go to INFLUENCER_SUCCESS,
                // so the flag is the only trace of which variant ran.
                guideViewModel.setUseInfluenceDiscount(false);
                InfluencerSuccessChoice influencerSuccessChoice = InfluencerSuccessChoice.INFLUENCER_SUCCESS;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, influencerSuccessChoice);
                return Unit.INSTANCE;
            case 27:
                guideViewModel.setUseInfluenceDiscount(true);
                InfluencerSuccessChoice influencerSuccessChoice2 = InfluencerSuccessChoice.INFLUENCER_SUCCESS;
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, influencerSuccessChoice2);
                return Unit.INSTANCE;
            case 28:
                // Resolves the route that follows "InfluencerInput" through
                // GuideViewModel.Companion.findNextRoute rather than a fixed constant.
                Label nextLabel = GuideViewModel.Companion.findNextRoute("InfluencerInput");
                // A null result makes the click do nothing: no navigation and no state change.
                if (nextLabel == null) {
                    return Unit.INSTANCE;
                }
                // Navigates by getKey with null NavOptions, bypassing navigateToRoute; for a group
                // label such as RELATE_THIRD this is its own name "RelateThird", not "Statement".
                navContext.navigate(nextLabel.getKey(), (androidx.navigation.NavOptions) null);
                return Unit.INSTANCE;
            default:
                InfluencerInputChoice influencerInputChoice = InfluencerInputChoice.INFLUENCER_INPUT;
                // needsRefresh is cleared before navigating to INFLUENCER_INPUT, whose getKey
                // returns "InfluencerInput".
                guideViewModel.setNeedsRefresh(false);
                BarcodeWriter.navigateToRoute(guideViewModel, navContext, influencerInputChoice);
                return Unit.INSTANCE;
        }
    }
}
