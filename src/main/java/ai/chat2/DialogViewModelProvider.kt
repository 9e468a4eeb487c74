/*
 * Resolves a view-model piece from the entrance dialog's host activity, chosen by tag: 0 gives the
 * store, 1 the default creation extras and anything else the default factory.
 */
package ai.chat2

import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog

internal class DialogViewModelProvider(
    private val dialog: CreateTaskEntranceDialog,
    private val tag: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (tag) {
            0 -> dialog.requireActivity().viewModelStore
            1 -> dialog.requireActivity().defaultViewModelCreationExtras
            else -> dialog.requireActivity().defaultViewModelProviderFactory
        }
    }
}
