/*
 * Wraps a save callback as a no-argument action. kind only selects the signature text given to the
 * superclass (1 for the timer screen, any other value for the tag screen), and every branch calls
 * onSave().
 */
package alarm.schedule.edit

/** Function reference to a screen's handleSave; [kind] selects the screen. */
class SaveHandler2(
    val kind: Int,
    val onSave: () -> Any?
) : kotlin.jvm.internal.o_2(
    0,
    kotlin.jvm.internal.q_2::class.java,
    "handleSave",
    when (kind) {
        1 -> "TimerSettingScreen\$handleSave(Lkotlin/jvm/functions/Function0;)V"
        else -> "EditTagScreen\$handleSave(Lkotlin/jvm/functions/Function0;)V"
    },
    0
), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                onSave()
            }
            else -> {
                onSave()
            }
        }
    }
}
