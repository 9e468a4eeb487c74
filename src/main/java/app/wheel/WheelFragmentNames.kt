package app.wheel

/** The wheel's view model (the fragment's viewModel), as the merged lambdas call it. */
fun WheelFragment.viewModel(): HabitWheelViewModel = viewModel
