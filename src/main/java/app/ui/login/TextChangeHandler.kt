/*
 * Forwards typed text to LoginViewModel. Kinds 2 and 3 set passwordFlow directly, and every other
 * kind, including unknown ones, calls setEmail.
 */
package app.ui.login

import app.auth.LoginViewModel

class TextChangeHandler(
    val viewModel: LoginViewModel,
    val kind: Int
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            0 -> viewModel.setEmail(text)
            1 -> viewModel.setEmail(text)
            2 -> viewModel.passwordFlow.value = text
            3 -> viewModel.passwordFlow.value = text
            else -> viewModel.setEmail(text)
        }
    }
}
