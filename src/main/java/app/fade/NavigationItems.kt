/*
 * Builds a key lookup for the onboarding choice constants and answers questions about any Label:
 * whether it can be pinned or hidden, which item follows it, what text it shows and how far along
 * it sits. The ordered list comes from the lazy allItems, and getNextItem and getProgressFraction
 * both walk it. getProgressFraction counts only items for which isHideable is true. getLabel must
 * run inside composition because it reads string resources.
 */
package app.fade

import app.push.AppInitializer
import app.util3.LocaleUtils
import life.enerjoy.alarm.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlin.math.max

private val allItems =
    lazy(
        AppInitializer(4)
    )

val visibleItems =
    lazy(
        AppInitializer(5)
    )

/**
 * Each entry maps the constant's getKey() to the constant itself; if two constants return the same
 * key, the later pair in the list overwrites the earlier one. The map is mutable, so entries can
 * change after startup.
 */
val itemsByKey =
    mutableMapOf(
        *
        listOf(
            GuideHomeChoice.GUIDE_HOME,
            WelcomeChoice.WELCOME,
            ToolChoice.PLANNER,
            ToolChoice.ROUTINE,
            ToolChoice.RATING,
            ToolChoice.SLOT_MACHINE,
            SleepTimeChoice.SLEEP_TIME,
            MotivationChoice.GET_UP_TIME,
            MotivationChoice.ENERGY,
            MotivationChoice.LIFESTYLE,
            MotivationChoice.BETTER_LIFE,
            MotivationChoice.BECOME_ORGANIZED,
            MotivationChoice.DISTRACT,
            MotivationChoice.PROCRASTINATE,
            MotivationChoice.SUPPORT_SYSTEM,
            MotivationChoice.MOTIVATE,
            TripleChoice.TRIPLE_ORGANIZE_CHOICE,
            TripleChoice.TRIPLE_HABITS_CHOICE,
            TripleChoice.TRIPLE_BEST_CHOICE,
            NewYearTriple.TRIPLE_ORGANIZE,
            NewYearTriple.TRIPLE_HABITS,
            NewYearTriple.TRIPLE_BEST,
            ChickenQuestionChoice.CHICKEN_QUESTION,
            BeforeAndAfterChoice.BEFORE_AND_AFTER,
            BehaviorScienceChoice.BEHAVIOR_SCIENCE,
            GraphGoodDayChoice.GRAPH_GOOD_DAY,
            AdmireChoice.ADMIRE,
            FlowerChoice.FLOWER,
            FingerprintChoice.FINGERPRINT,
            RelateChoice.RELATE_FIRST,
            RelateChoice.RELATE_SECOND,
            RelateChoice.RELATE_THIRD,
            RelateChoice.RELATE_FOURTH,
            CreatingReportChoice.CREATING_REPORT,
            CircleReportChoice.CIRCLE_REPORT,
            InfluencerInputChoice.INFLUENCER_INPUT,
            InfluencerSuccessChoice.INFLUENCER_SUCCESS
        ).map { it.getKey() to it }.toTypedArray()
    )

/**
 * Reading value runs the lazy initializer on first access only; the result is cast to List<Label>
 * without a check.
 */
fun getAllItems(): List<Label> {
    return allItems.value as List<Label>
}

/**
 * Uses is-checks, so any subtype of a listed type, such as every member of a group, is excluded
 * from pinning; every other Label is pinnable.
 */
fun Label.isPinnable(): Boolean {
    return this !is GuideHomeChoice &&
            this !is WelcomeChoice &&
            this !is StatementGroup &&
            this !is SleepTimeChoice &&
            this !is TripleGroup &&
            this !is NewYearTripleGroup &&
            this !is CreatingReportChoice &&
            this !is CircleReportChoice &&
            this !is FlowerChoice &&
            this !is FingerprintChoice &&
            this !is ChickenQuestionChoice &&
            this !is InfluencerSuccessChoice
}

/**
 * Same is-check pattern as isPinnable but with a different exclusion set, so some types are
 * pinnable but not hideable. This result decides which items count toward getProgressFraction.
 */
fun Label.isHideable(): Boolean {
    return this !is GuideHomeChoice &&
            this !is WelcomeChoice &&
            this !is StatementGroup &&
            this !is AdmireChoice &&
            this !is TripleGroup &&
            this !is NewYearTripleGroup &&
            this !is BeforeAndAfterChoice &&
            this !is BehaviorScienceChoice &&
            this !is GraphGoodDayChoice &&
            this !is RelateGroup &&
            this !is CreatingReportChoice &&
            this !is CircleReportChoice &&
            this !is FlowerChoice &&
            this !is FingerprintChoice &&
            this !is ChickenQuestionChoice &&
            this !is InfluencerInputChoice &&
            this !is InfluencerSuccessChoice
}

fun Label.getNextItem(): Label? {
    // indexOf matches by equals, so the first equal item in the list is used.
    val allItemsIndex = getAllItems().indexOf(this)
    // Returns null both for a label absent from the list and for the last item, so callers cannot
    // tell these cases apart.
    if (allItemsIndex == -1 || allItemsIndex == getAllItems().lastIndex) {
        return null
    } else {
        return getAllItems()[allItemsIndex + 1]
    }
}

/**
 * The when takes the first matching branch, so the order matters only where an is-check could
 * overlap an equality check.
 */
@Composable
fun Label.getLabel(): String {
    val isLocalized = LocaleUtils.isLocalizedLanguage
    val labelText =
        when {
            this == SleepTimeChoice.SLEEP_TIME -> R.string.lbl_wakeup_time
            this == MotivationChoice.GET_UP_TIME -> R.string.lbl_low_morning_energy
            this == MotivationChoice.ENERGY -> R.string.lbl_inefficient_at_work
            this == MotivationChoice.LIFESTYLE -> R.string.lbl_healthy_habits
            // This branch returns immediately and bypasses the shared lookup below; it gives an
            // empty string when LocaleUtils reports a localized language.
            this == BehaviorScienceChoice.BEHAVIOR_SCIENCE -> return if (!isLocalized) stringResource(R.string.lbl_behavior_science) else ""
            this == MotivationChoice.BETTER_LIFE -> R.string.lbl_new_beginning
            this == MotivationChoice.BECOME_ORGANIZED -> R.string.lbl_feeling_disorganised
            this == MotivationChoice.DISTRACT -> R.string.lbl_reducing_distractions
            this == MotivationChoice.PROCRASTINATE -> R.string.lbl_procrastination
            this == MotivationChoice.MOTIVATE -> R.string.lbl_learn_to_focus
            this == GraphGoodDayChoice.GRAPH_GOOD_DAY -> return if (!isLocalized) stringResource(R.string.lbl_good_day_graph) else ""
            this == MotivationChoice.SUPPORT_SYSTEM -> R.string.lbl_build_support_system
            this == TripleChoice.TRIPLE_ORGANIZE_CHOICE -> R.string.lbl_how_to_get_organized
            this == TripleChoice.TRIPLE_HABITS_CHOICE -> R.string.lbl_help_me_do_it
            this == TripleChoice.TRIPLE_BEST_CHOICE -> R.string.lbl_make_most_of_it
            this == NewYearTriple.TRIPLE_ORGANIZE -> R.string.lbl_help_me_get_organized
            this == NewYearTriple.TRIPLE_HABITS -> R.string.lbl_help_me_develop_new_habits
            this == NewYearTriple.TRIPLE_BEST -> R.string.lbl_wrong_survival_mode
            this == BeforeAndAfterChoice.BEFORE_AND_AFTER -> return if (!isLocalized) stringResource(R.string.lbl_the_before_after) else ""
            this == AdmireChoice.ADMIRE -> return if (!isLocalized) stringResource(R.string.lbl_procrastination_bliss) else ""
            // An is-check, so every RelateGroup member shows the same text.
            this is RelateGroup -> R.string.lbl_gain_relatability
            this == CircleReportChoice.CIRCLE_REPORT -> R.string.circle_lf_chart
            this == ToolChoice.PLANNER -> R.string.lbl_daily_planner
            this == ToolChoice.ROUTINE -> R.string.lbl_morning_ritual
            this == ToolChoice.RATING -> R.string.lbl_happiness_scale
            this == ToolChoice.SLOT_MACHINE -> R.string.lbl_procrastination_slot_machine
            else -> null
        }

    // Labels with no branch, such as GuideHomeChoice.GUIDE_HOME, fall through to null and show an
    // empty string.
    return labelText?.let { stringResource(it) } ?: ""
}

fun Label.getProgressFraction(): Float {
    var currentIndex = 0
    var total = 0
    getAllItems().forEach { item ->
        if (item.isHideable()) {
            // total is incremented before the comparison, so currentIndex is the 1-based position
            // of this among hideable items.
            total++
            if (item == this) {
                currentIndex = total
            }
        }
    }
    // Example: with 4 hideable items and this the third of them, the result is 3 / 4 = 0.75. A
    // label that is not hideable keeps currentIndex at 0 and returns 0. max(total, 1) avoids
    // dividing by zero when no item is hideable, and dividing by a Float gives a fractional
    // result.
    return currentIndex / max(total, 1).toFloat()
}
