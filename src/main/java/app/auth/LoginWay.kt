package app.auth

/**
 * How the user signs in: a social provider, or e-mail (sign-up or sign-in).
 */
enum class LoginWay {
    Google,
    Facebook,
    Apple,
    EmailSignUp,
    EmailSignIn,
}
