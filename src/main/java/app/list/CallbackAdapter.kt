package app.list

import app.navigation.NavContext

// Callback that navigates back through the bound navigation context.
class CallbackAdapter(
    private val receiver: NavContext,
    private val variant: Int,
) : () -> Unit {
    /**
     * Every variant navigates up, so the value does not change behaviour.
     */
    override fun invoke() {
        when (variant) {
            0 -> receiver.navigateUp()
            else -> receiver.navigateUp()
        }
    }
}
