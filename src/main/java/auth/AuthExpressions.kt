package auth

/** The face the login mascot shows. */
enum class Expression { Normal, Doubt, Happy }

/** How a password reset ended. */
enum class ResetStatus { None, ResetSuccess, ResetFailed }
