/*
 * Lazily supplies the host activity's view-model store, creation extras or factory for index 0, 1
 * or 2, otherwise the dialog.
 */
package love

class RequireActivityProvider(private val dialog: LoveDialog, private val index: Int) : () -> Any
{
    override fun invoke(): Any {
        return when(index)
        {
            0->dialog.requireActivity().viewModelStore
            1->dialog.requireActivity().defaultViewModelCreationExtras
            2->dialog.requireActivity().defaultViewModelProviderFactory
            else->dialog
        }
    }
}
