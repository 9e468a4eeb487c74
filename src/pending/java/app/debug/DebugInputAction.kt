package app.debug

/**
 * Text input callbacks of [LoginFragment]: [action] 0 updates the password, any other value the e-mail.
 */
class DebugInputAction(
    val loginFragment: LoginFragment,
    val action: Int,
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        // Any action other than 0, negatives included, updates the e-mail.
        when (action) {
            0 -> loginFragment.viewModel.setPassword(newValue)
            else -> loginFragment.viewModel.setEmail(newValue)
        }
    }
}
