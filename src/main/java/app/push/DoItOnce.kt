/*
 * Repeat rule holding one date; its type name is "doItOnce".
 */
package app.push

import java.time.LocalDate

data class DoItOnce(
    val date: LocalDate,
) : PushRepeatRule() {
    override fun typeName(): String = "doItOnce"
}
