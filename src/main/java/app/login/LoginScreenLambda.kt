/*
 * Function object whose two arguments change meaning with kind. Kind 0 receives a progress type
 * and a fraction and posts a formatted message to the sync view model. Any other kind composes the
 * login screen, keeping a LoginFlowHandler and a LoginScreenLambda2 across recompositions and
 * passing both, with both view models, to showLoginScreen.
 */
package app.login

import androidx.compose.runtime.Composer
import app.sync3.ProgressType
import app.auth.LoginWay
import app.ui.login.showLoginScreen
import androidx.compose.ui.Modifier
import app.compose.compose
import app.common.AppResources
import state.ErrorState
import life.enerjoy.alarm.R

/**
 * Either posts the login progress as a message to the view model, or composes the login screen.
 */
class LoginScreenLambda(
    @JvmField val screen: LoginFragment,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        if (kind == 0) {
            // Both casts throw ClassCastException if the caller passes other types.
            val userAction = p1 as ProgressType
            val progress = p2 as Float

            val stringRes =
                if (userAction == ProgressType.Login) {
                    R.string.logging_in
                } else {
                    R.string.syncing_progress
                }

            // The progress is a fraction: 0.456 becomes 45 after multiplying by 100 and
            // truncating.
            val message = AppResources.getFormattedString(stringRes, (progress * 100).toInt())

            screen.syncViewModel.messages.send(ErrorState(message))
        } else {
            composeBody(p1 as androidx.compose.runtime.Composer, p2 as Int)
        }
    }

    private fun composeBody(
        composer: androidx.compose.runtime.Composer,
        i: Int,
    ) {
        // Bit 0 of i forces execution. Otherwise the body is skipped when the low two bits equal
        // 2.
        if (composer.shouldExecute((i and 3) != 2, i and 1)) {
            val syncViewModel = screen.syncViewModel
            val signUpViewModel = screen.signUpViewModel

            val changedForHandler = composer.changedInstance(screen)
            var handler = composer.rememberedValue()
            val emptyValue = Composer.Empty
            // The handler is rebuilt only when composer.changedInstance(screen) is true or P() returns the
            // Composer.Empty marker. The same rule applies to action below.
            if (changedForHandler || handler === emptyValue) {
                handler = LoginFlowHandler(screen, 1)
                composer.updateRememberedValue(handler)
            }
            val changedForAction = composer.changedInstance(screen)
            var action = composer.rememberedValue()
            if (changedForAction || action === emptyValue) {
                action = LoginScreenLambda2(screen, 1)
                composer.updateRememberedValue(action)
            }
            // A null name passes through as null. A name that is not a LoginWay constant makes
            // valueOf throw IllegalArgumentException.
            @Suppress("UNCHECKED_CAST")
            // The login way arrives by its name.
            composer.compose { showLoginScreen(Modifier, syncViewModel, signUpViewModel,
                { name -> (handler as Function1<Any?, Unit>)(name?.let(LoginWay::valueOf)) },
                action as Function0<Unit>) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
