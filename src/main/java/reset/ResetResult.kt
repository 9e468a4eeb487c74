package reset

/** The outcome of a step of the password reset (send the code, check it, set the new password). */
sealed class ResetResult

/** The code was sent by email. */
object CodeSent : ResetResult()

/** The code could not be sent. */
object SendFailed : ResetResult()

/** The request did not reach the server or failed there. */
object RequestFailed : ResetResult()

/** The code entered is wrong. */
object InvalidCode : ResetResult()

/** The code entered has expired. */
object CodeExpired : ResetResult()

/** The password was reset. */
object ResetDone : ResetResult()
