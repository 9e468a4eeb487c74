package options

import app.model.extra.SingleOp
import life.enerjoy.alarm.R

/**
 * The single-choice questions of the onboarding guide, each with its answer options in order. The
 * saved answer is the index of the chosen option (GuideStorage.getSelectedGuideOption).
 */
enum class OptionId(private val options: List<SingleOp>) {
    SleepTime(
        listOf(
            SingleOp(0, R.string.guide_sleep_time_option_1, R.drawable.guide_option_emoji_1, "guide_sleeptime_option1_clicked", null),
            SingleOp(1, R.string.guide_sleep_time_option_2, R.drawable.guide_option_emoji_2, "guide_sleeptime_option2_clicked", null),
            SingleOp(2, R.string.guide_sleep_time_option_3, R.drawable.guide_option_emoji_3, "guide_sleeptime_option3_clicked", null),
            SingleOp(3, R.string.guide_sleep_time_option_4, R.drawable.guide_option_emoji_4, "guide_sleeptime_option4_clicked", null),
        )
    ),
    GetUpTime(
        listOf(
            SingleOp(0, R.string.guide_get_up_time_option_1, R.drawable.guide_option_emoji_1, "guide_getuptime_option1_clicked", null),
            SingleOp(1, R.string.guide_get_up_time_option_2, R.drawable.guide_option_emoji_2, "guide_getuptime_option2_clicked", null),
            SingleOp(2, R.string.guide_get_up_time_option_3, R.drawable.guide_option_emoji_3, "guide_getuptime_option3_clicked", null),
            SingleOp(3, R.string.guide_get_up_time_option_4, R.drawable.guide_option_emoji_4, "guide_getuptime_option4_clicked", null),
        )
    ),
    Energy(
        listOf(
            SingleOp(0, R.string.guide_energy_option_1, R.drawable.guide_option_emoji_1, "guide_energy_option1_clicked", null),
            SingleOp(1, R.string.guide_energy_option_2, R.drawable.guide_option_emoji_2, "guide_energy_option2_clicked", null),
            SingleOp(2, R.string.guide_energy_option_3, R.drawable.guide_option_emoji_3, "guide_energy_option3_clicked", null),
            SingleOp(3, R.string.guide_energy_option_4, R.drawable.guide_option_emoji_4, "guide_energy_option4_clicked", null),
        )
    ),
    Lifestyle(
        listOf(
            SingleOp(0, R.string.guide_lifestyle_option_1, R.drawable.guide_option_emoji_1, "guide_lifestyle_option1_clicked", null),
            SingleOp(1, R.string.guide_lifestyle_option_2, R.drawable.guide_option_emoji_2, "guide_lifestyle_option2_clicked", null),
            SingleOp(2, R.string.guide_lifestyle_option_3, R.drawable.guide_option_emoji_3, "guide_lifestyle_option3_clicked", null),
            SingleOp(3, R.string.guide_lifestyle_option_4, R.drawable.guide_option_emoji_4, "guide_lifestyle_option4_clicked", null),
        )
    ),
    BetterLife(
        listOf(
            SingleOp(0, R.string.guide_better_life_option_1, R.drawable.guide_option_emoji_1, "guide_betterlife_option1_clicked", null),
            SingleOp(1, R.string.guide_better_life_option_2, R.drawable.guide_option_emoji_2, "guide_betterlife_option2_clicked", null),
            SingleOp(2, R.string.guide_better_life_option_3, R.drawable.guide_option_emoji_3, "guide_betterlife_option3_clicked", null),
            SingleOp(3, R.string.guide_better_life_option_4, R.drawable.guide_option_emoji_4, "guide_betterlife_option4_clicked", null),
            SingleOp(4, R.string.guide_better_life_option_5, R.drawable.guide_option_emoji_5, "guide_betterlife_option5_clicked", null),
        )
    ),
    BecomeOrganized(
        listOf(
            SingleOp(0, R.string.guide_become_organized_option_1, R.drawable.guide_option_emoji_1, "guide_becomeorganized_option1_clicked", null),
            SingleOp(1, R.string.guide_become_organized_option_2, R.drawable.guide_option_emoji_2, "guide_becomeorganized_option2_clicked", null),
            SingleOp(2, R.string.guide_become_organized_option_3, R.drawable.guide_option_emoji_3, "guide_becomeorganized_option3_clicked", null),
            SingleOp(3, R.string.guide_become_organized_option_4, R.drawable.guide_option_emoji_4, "guide_becomeorganized_option4_clicked", null),
        )
    ),
    Distract(
        listOf(
            SingleOp(0, R.string.guide_distract_option_1, R.drawable.guide_option_emoji_1, "guide_distract_option1_clicked", null),
            SingleOp(1, R.string.guide_distract_option_2, R.drawable.guide_option_emoji_2, "guide_distract_option2_clicked", null),
            SingleOp(2, R.string.guide_distract_option_3, R.drawable.guide_option_emoji_3, "guide_distract_option3_clicked", null),
            SingleOp(3, R.string.guide_distract_option_4, R.drawable.guide_option_emoji_4, "guide_distract_option4_clicked", null),
        )
    ),
    Procrastinate(
        listOf(
            SingleOp(0, R.string.guide_procrastinate_option_1, R.drawable.guide_option_emoji_1, "guide_procrastinate_option1_clicked", null),
            SingleOp(1, R.string.guide_procrastinate_option_2, R.drawable.guide_option_emoji_2, "guide_procrastinate_option2_clicked", null),
            SingleOp(2, R.string.guide_procrastinate_option_3, R.drawable.guide_option_emoji_3, "guide_procrastinate_option3_clicked", null),
            SingleOp(3, R.string.guide_procrastinate_option_4, R.drawable.guide_option_emoji_4, "guide_procrastinate_option4_clicked", null),
        )
    ),
    Motivate(
        listOf(
            SingleOp(0, R.string.guide_motivate_option_1, R.drawable.guide_option_emoji_1, "guide_motivate_option1_clicked", null),
            SingleOp(1, R.string.guide_motivate_option_2, R.drawable.guide_option_emoji_2, "guide_motivate_option2_clicked", null),
            SingleOp(2, R.string.guide_motivate_option_3, R.drawable.guide_option_emoji_3, "guide_motivate_option3_clicked", null),
            SingleOp(3, R.string.guide_motivate_option_4, R.drawable.guide_option_emoji_4, "guide_motivate_option4_clicked", null),
        )
    ),
    SupportSystem(
        listOf(
            SingleOp(0, R.string.guide_support_system_option_1, R.drawable.guide_option_emoji_1, "guide_supportsystem_option1_clicked", null),
            SingleOp(1, R.string.guide_support_system_option_2, R.drawable.guide_option_emoji_2, "guide_supportsystem_option2_clicked", null),
            SingleOp(2, R.string.guide_support_system_option_3, R.drawable.guide_option_emoji_3, "guide_supportsystem_option3_clicked", null),
            SingleOp(3, R.string.guide_support_system_option_4, R.drawable.guide_option_emoji_4, "guide_supportsystem_option4_clicked", null),
        )
    ),
    ;

    fun getOptions(): List<SingleOp> = options
}

/**
 * Guide answer options that are shown only when an earlier answer did not already cover them
 * (GuideViewModel.shouldShowOption).
 */
enum class OptionKind {
    DISTRACTED,
    obstacles,
    PROCRASTINATE,
    ENERGY_HELP,
}
