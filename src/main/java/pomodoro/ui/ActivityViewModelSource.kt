/*
 * Returns, on each call, the host activity's view-model store for kind 0, its default creation
 * extras for 1, or its default factory for any other kind.
 */
package pomodoro.ui

class ActivityViewModelSource(
  private val fragment: TimerFragment,
  private val kind: Int
) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      0 -> fragment.requireActivity().viewModelStore
      1 -> fragment.requireActivity().defaultViewModelCreationExtras
      else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
