package applelogin

import kotlinx.coroutines.CancellationException

/** The Apple sign-in page was left without an answer: the waiting sign-in is cancelled. */
class AppleLoginCancelledException(message: String) : CancellationException(message)
