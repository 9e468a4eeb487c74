/*
 * Hosts an empty Compose tree in the bound layout's composeView, so the fragment shows only what
 * that layout draws on its own.
 */
package life.enerjoy.alarm.module.debug

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import base.BaseBindingFragment
import binding.MainBinding
import life.enerjoy.alarm.R

class EmptyFragment: BaseBindingFragment<MainBinding>(R.layout.affirmation_dialog) {
  override fun getScreenName(): String {
    return "ProfileTab"
  }

  override fun createBinding(view: View): MainBinding = MainBinding.bind(view)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.composeView.apply {
      // The composition is disposed when the view tree's lifecycle owner is destroyed, which ties
      // it to the fragment's view.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        EmptyContent()
      }
    }
  }

  // Renders nothing.
  @Composable
  fun EmptyContent() {

  }

}
