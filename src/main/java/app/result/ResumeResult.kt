package app.result

/** The outcome of restoring (resuming) the user's purchased assets on the server. */
sealed class ResumeResult

object ResumeSuccess : ResumeResult()

/** A failed restore: ResumeFailType.NotLogin, ResumeFailType.ServerError or ResumeFail (with the server's errors). */
sealed class HabitActionMapper : ResumeResult()

object ResumeFailType {
    object NotLogin : HabitActionMapper()

    object ServerError : HabitActionMapper()
}
