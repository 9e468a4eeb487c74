package applelogin

/** The Apple sign-in page was left without an answer. */
class AppleLoginCancelledException(message: String) : Exception(message)
