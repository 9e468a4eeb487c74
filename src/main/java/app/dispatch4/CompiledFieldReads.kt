package app.dispatch4

import app.coroutine3.DrinkCountViewModel

// The compiled callbacks read a fragment's `by viewModels()` field as the Lazy it holds
// (`fragment.viewModel.value`); the Kotlin property already hands out the view model itself.

/** The view model itself. */
internal val DrinkCountViewModel.value: DrinkCountViewModel get() = this
