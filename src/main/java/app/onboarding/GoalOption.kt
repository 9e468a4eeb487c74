package app.onboarding

/**
 * Streak goals offered by the goal picker.
 */
enum class GoalOption(val days: Int) {
    Day7(7),
    Day14(14),
    Day30(30),
    Day50(50),
    ;

    /** The goal as the picker logs it (Goal_picker_answer): its length in days. */
    val goal: Int get() = days
}
