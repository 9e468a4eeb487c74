/*
 * Renders one lazy-list item holding either the login email field or the password field. Values
 * and errors are read from the shared states. The text-change handler and the focus validator are
 * each stored in the composer's remembered slots, so recompositions reuse the same instances
 * unless their inputs change. Typing goes through TextChangeHandler into LoginViewModel. Focus
 * changes go through FieldValidator into errorState.
 */
package app.ui.login

import app.auth.LoginViewModel
import app.barcode.BarcodeWriter
import androidx.compose.runtime.Composer
import app.core2.ComposerDefaults
import android.support.v4.media.session.AppUtils
import androidx.compose.runtime.MutableState
import ui.input.ErrorText
import ui.input.FieldType
import life.enerjoy.alarm.R

/**
 * Lazy list item with the email field (kind 0) or the password field
 * (other kinds) of the login form.
 */
class LoginFormContent(
    val viewModel: LoginViewModel,
    val valueState: MutableState<Any?>,
    val confirmation: String,
    val errorState: MutableState<Any?>,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        // Both extra arguments are cast unchecked, so callers must pass a Composer and an Int
        // change mask.
        val composer = composerArg as Composer
        when (kind) {
            0 -> {
                val changed = changedArg as Int
                // The body runs unless bit 4 is set and bit 0 is clear. For example, changed=16
                // skips, while 0 or 17 runs.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val label = AppUtils.stringResource(R.string.login_email_label, composer)
                    // errorState must hold an ErrorText here, so it cannot be the state a kind-6
                    // FieldValidator writes its Boolean into.
                    val error = errorState.value as ErrorText
                    val value = valueState.value as String
                    val type = FieldType.Email
                    // The handler is rebuilt only when the view model instance differs or the slot
                    // is still empty, which keeps one lambda across recompositions.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onValueChange = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (viewModelChanged || onValueChange === empty) {
                        onValueChange = TextChangeHandler(viewModel, 4)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // `or` evaluates both changed() calls, so each comparison is made on every
                    // pass, and the validator is rebuilt if either value differs.
                    val stateChanged = composer.changed(valueState) or composer.changed(confirmation)
                    var validator = composer.rememberedValue()
                    if (stateChanged || validator === empty) {
                        // Kind 4 checks the stored value with isValidEmail on focus loss. Handler
                        // kind 4 falls through to setEmail.
                        validator = FieldValidator(confirmation, valueState, errorState, 4)
                        composer.updateRememberedValue(validator)
                    }
                    // This differs from the password call only in label, type, the sixth Boolean,
                    // and the trailing Int constants.
                    BarcodeWriter.VideoPlayerScreen(
                        null, value, label, error, type, false, false, null,
                        onValueChange as (String) -> Unit, validator as (Boolean) -> Unit,
                        composer, 24576, 225
                    )
                } else {
                    // Nothing the body reads has changed, so the previous output is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val label = AppUtils.stringResource(R.string.login_password_label, composer)
                    val type = FieldType.Password
                    val value = valueState.value as String
                    val error = errorState.value as ErrorText
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onValueChange = composer.rememberedValue()
                    val empty = ComposerDefaults.Empty
                    if (viewModelChanged || onValueChange === empty) {
                        // Handler kind 3 writes passwordFlow directly. Validator kind 3 checks
                        // isValidPassword.
                        onValueChange = TextChangeHandler(viewModel, 3)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val stateChanged = composer.changed(valueState) or composer.changed(confirmation)
                    var validator = composer.rememberedValue()
                    if (stateChanged || validator === empty) {
                        validator = FieldValidator(confirmation, valueState, errorState, 3)
                        composer.updateRememberedValue(validator)
                    }
                    BarcodeWriter.VideoPlayerScreen(
                        null, value, label, error, type, true, false, null,
                        onValueChange as (String) -> Unit, validator as (Boolean) -> Unit,
                        composer, 221184, 193
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
