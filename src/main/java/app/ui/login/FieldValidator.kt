/*
 * Wires login text fields to shared Compose states, which the form reads and an instance picked by
 * kind writes back into. Focus kinds 0 to 5 only read valueState and replace errorState. Kind 6
 * writes both. The checks run on focus events rather than on each keystroke, so the error stays
 * steady while the user types.
 */
package app.ui.login

import app.auth.CredentialValidator
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import ui.input.ErrorText

/**
 * Focus-change validators for the login fields (kinds 0-5): while the field
 * is focused or empty no error is shown, otherwise an invalid value shows
 * [confirmation] as error. Kind 6 takes text changes of at most 500
 * characters and stores whether the text equals [confirmation].
 */
class FieldValidator(
    val confirmation: String,
    val valueState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Fixes kind 6. Note that the first two parameters come in the opposite order to the primary
     * constructor.
     */
    constructor(valueState: MutableState<Any?>, confirmation: String, errorState: MutableState<Any?>) :
        this(confirmation, valueState, errorState, 6)

    override fun invoke(input: Any?) {
        when (kind) {
            0, 1, 4 -> {
                // For kinds 0 to 5 the input must be the focus Boolean, or the cast throws.
                val required = input as Boolean
                if (required) {
                    errorState.value = ErrorText(null, 7)
                } else if ((valueState.value as String).isNotEmpty() &&
                    !CredentialValidator.isValidEmail(valueState.value as String)
                ) {
                    // Reached only when the field is unfocused, non-empty and rejected by
                    // CredentialValidator.isValidEmail.
                    errorState.value = ErrorText(AnnotatedString(confirmation), 6)
                } else {
                    errorState.value = ErrorText(null, 7)
                }
            }

            2, 3 -> {
                val required = input as Boolean
                if (required) {
                    // Password kinds clear the error with an empty AnnotatedString rather than
                    // null, and they keep the same second argument as the error case.
                    errorState.value = ErrorText(AnnotatedString(""), 6)
                } else if ((valueState.value as String).isNotEmpty() &&
                    !CredentialValidator.isValidPassword(valueState.value as String)
                ) {
                    errorState.value = ErrorText(AnnotatedString(confirmation), 6)
                } else {
                    errorState.value = ErrorText(AnnotatedString(""), 6)
                }
            }

            5 -> {
                val required = input as Boolean
                // An empty value counts as acceptable, so a blank field shows no error until
                // something is entered.
                errorState.value = if (required) {
                    ErrorText(null, 7)
                } else if ((valueState.value as String).isEmpty() ||
                    LoginValidation.isAcceptable(valueState.value as String)
                ) {
                    ErrorText(null, 7)
                } else {
                    ErrorText(AnnotatedString(confirmation), 6)
                }
            }

            else -> {
                val value = input as TextFieldValue
                // Longer input is dropped whole. For example, a 501-character paste leaves
                // valueState at its previous value.
                if (value.annotatedString.text.length <= 500) {
                    valueState.value = value
                    // Here errorState receives a Boolean, not an ErrorText, so readers that cast
                    // it to ErrorText cannot share this state.
                    errorState.value = confirmation == value.annotatedString.text
                }
            }
        }
    }
}
