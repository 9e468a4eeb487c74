package app.wheel

/** The wheel's view model (the fragment's viewModel), as the merged lambdas call it. */
fun WheelFragment.viewModel(): HabitWheelViewModel = viewModel

/** The hint the wheel shows (a string resource; null before the first load). */
val HabitWheelViewModel.hintTextState: kotlinx.coroutines.flow.StateFlow<Int?> get() = hintText
