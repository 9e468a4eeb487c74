package app.list

import androidx.navigation.NavController

// Callback that navigates back through the bound navigation context.
class CallbackAdapter(
    private val receiver: NavController,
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
