/*
 * Handles sync progress updates and the third login screen for LoginHomeFragment, choosing its
 * behaviour by the index it was built with. Indices 0 and 1 turn a progress fraction into a
 * percentage message written to the fragment's email state, and any other index renders the social
 * and email login screen with route callbacks.
 */
package app.login

import app.common.AppResources
import app.sync3.ProgressType
import app.ui.login.showThirdLoginScreen

class LoginFlowLambda(
    private val loginHomeFragment: LoginHomeFragment,
    private val index: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The second argument must be a Float or the cast throws; it is read as a fraction, e.g. 0.42f
     * becomes 42, and toInt truncates, so 0.999f shows 99.
     */
    override fun invoke(progressType: Any?, v2: Any?): Unit {
        when (index) {
            0 -> {
                return run {
                    val progressValue = ((v2 as Float) * 100).toInt()
                    // Login progress uses the first message and every other progress type uses the
                    // other resource id, both formatted with the same percentage.
                    val formattedString = if (progressType == ProgressType.Login) {
                        AppResources.getFormattedString((R.string.update_progress_message_1),
                            progressValue
                        )
                    } else {
                        AppResources.getFormattedString((2131952059),
                            progressValue
                        )
                    }
                    // The progress text travels in an ErrorState, replacing whatever the email
                    // state held.
                    loginHomeFragment.loginViewModel.emailStateFlow.value =
                        ErrorState(formattedString)
                }
            }

            1 -> {
                return run {
                    // Does exactly what index 0 does.
                    val progressValue = ((v2 as Float) * 100).toInt()
                    val formattedString = if (progressType == ProgressType.Login) {
                        AppResources.getFormattedString((R.string.update_progress_message_1),
                            progressValue
                        )
                    } else {
                        AppResources.getFormattedString((2131952059),
                            progressValue
                        )
                    }
                    loginHomeFragment.loginViewModel.emailStateFlow.value =
                        ErrorState(formattedString)
                }
            }

            else -> {
                return run {
                    // Each callback gets its own RouteSupplier bound to the fragment with a
                    // distinct index, so the supplier tells the routes apart by that index alone.
                    showThirdLoginScreen(
                        authViewModel = loginHomeFragment.authViewModel,
                        viewModel = loginHomeFragment.loginViewModel,
                        onFacebookSignIn = RouteSupplier(loginHomeFragment, ((4))),
                        onGoogleSignIn = RouteSupplier(loginHomeFragment, ((5))),
                        onAppleSignIn = RouteSupplier(loginHomeFragment, ((6))),
                        onEmailSignUp = RouteSupplier(loginHomeFragment, ((7))),
                        onEmailLogin = RouteSupplier(loginHomeFragment, ((8))),
                        onEmailLoginLastAttempt = RouteSupplier(loginHomeFragment, ((1)))
                    )
                }
            }
        }
    }
}
