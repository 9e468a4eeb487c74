/*
 * Composes one pager page, with behavior chosen by kind. Kind 0 reads host as a QuestionItem and
 * shows the answer for the wrapped page index, along with the question's title string and a shared
 * selected flag. Any other kind reads host as a PunchScreen and hands the fraction, size,
 * pageCount and banner list to its Banner. Both paths merge change bits for their arguments into
 * the incoming flags and render only when composer.S returns true.
 */
package app.helpcenter

import app.ui2.PunchScreen

class PagerPageContent(
    val host: Any,
    val pageCount: Int,
    val kind: Int,
    val state: Any
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override operator fun invoke(
        receiver: Any?,
        argument: Any?,
        composerArg: Any?,
        changedArg: Any?
    ) {
        when (kind) {
            0 -> {
                val question = host as QuestionItem
                val selected = state as app.core2.Z_2<*>
                val page = argument as Int
                val composer = composerArg as n0.s_2
                var changed = changedArg as Int
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(page)) 32 else 16)
                }
                if (composer.S(changed and 1, (changed and 0x91) != 144)) {
                    // The pager loops over the answers, so the page index wraps around
                    val answer = question.answers[page % pageCount]
                    // Every page receives this same selected flag.
                    val isSelected = selected.value as Boolean
                    QuizComposables.AnswerItem(
                        null,
                        answer,
                        C1.a_2.O(question.titleId, composer),
                        isSelected,
                        composer,
                        0
                    )
                } else {
                    composer.V()
                }
            }

            else -> {
                val screen = host as PunchScreen
                val banners = state as List<*>
                val fraction = receiver as Float
                val size = argument as w1.f_2
                val composer = composerArg as n0.s_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.c(fraction)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.c(size.a)) 32 else 16)
                }
                if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
                    // dirty is masked with 0x7e before being passed on, which keeps the fraction
                    // bits 6 and the size bits 0x30 and drops bit 1.
                    screen.Banner(fraction, size.a, 0, pageCount, banners, false, composer, dirty and 0x7e)
                } else {
                    composer.V()
                }
            }
        }
    }
}
