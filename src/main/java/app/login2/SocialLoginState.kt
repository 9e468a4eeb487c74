package app.login2

/**
 * What SocialLoginViewModel.state holds: Loading while a social login runs, then Success or a
 * SignInError.
 */
abstract class SocialLoginState
