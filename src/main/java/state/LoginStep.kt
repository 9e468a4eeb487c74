package state

/**
 * The pages of the login flow.
 */
enum class LoginStep {
    Home,
    SignIn,
    SignUp,
    ResetPassword,
    ResetSuccess,
}
