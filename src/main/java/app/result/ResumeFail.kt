/*
 * A HabitActionMapper failure result that carries a list of errors.
 */
package app.result

data class ResumeFail(
    val errorList: List<*>,
) : HabitActionMapper()
