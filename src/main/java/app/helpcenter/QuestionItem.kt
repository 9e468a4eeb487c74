/*
 * A content entry that also holds the quiz answers shown for it.
 */
package app.helpcenter

abstract class QuestionItem(
    type: Int,
    titleId: Int,
    color: Long,
    iconId: Int,
    val answers: List<QuizAnswer>
) : ContentBase(type, color, titleId, iconId)
