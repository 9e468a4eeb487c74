package signin

/** How the user signs in. */
enum class SignInMethod { EmailSignIn, GoogleSignIn, FacebookSignIn }
