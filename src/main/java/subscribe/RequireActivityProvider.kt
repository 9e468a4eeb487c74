/*
 * Builds a list of seven lazy suppliers from a SubscribeInappDialog. Six of them resolve the host
 * activity's ViewModel store, default creation extras or default factory only when invoked, and
 * the last returns the dialog itself.
 */
package subscribe

import life.enerjoy.alarm.module.subscribe.SubscribeInappDialog

fun SubscribeInappDialog.viewModelProviders(): List<() -> Any> = listOf(
    provider(), creationExtras(), factory(), stateViewModelProvider(), stateExtras(), stateFactory(), owner()
)

/**
 * requireActivity runs inside the lambda, so building the list never touches the activity. Only
 * invoking a supplier while the dialog is detached throws.
 */
private fun SubscribeInappDialog.provider() = { requireActivity().viewModelStore }

private fun SubscribeInappDialog.creationExtras() = { requireActivity().defaultViewModelCreationExtras }

private fun SubscribeInappDialog.factory() = { requireActivity().defaultViewModelProviderFactory }

private fun SubscribeInappDialog.stateViewModelProvider() = { requireActivity().viewModelStore }

private fun SubscribeInappDialog.stateExtras() = { requireActivity().defaultViewModelCreationExtras }

private fun SubscribeInappDialog.stateFactory() =
    { requireActivity().defaultViewModelProviderFactory }

private fun SubscribeInappDialog.owner() = { this }
