package account

import androidx.fragment.app.Fragment

/**
 * The view model producers of a dialog: kind 0 gives its default view model factory, any other
 * kind its default creation extras.
 */
class DialogLambda(private val dialog: Fragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any =
        if (kind == 0) dialog.defaultViewModelProviderFactory else dialog.defaultViewModelCreationExtras
}
