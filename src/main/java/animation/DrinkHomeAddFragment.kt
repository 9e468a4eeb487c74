/*
 * A BaseDialogFragment subclass whose whole content is one Compose view built from ComposeLambda2
 * with case 1, reported under the screen name DrinkHomeAdd.
 */
package animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter
import app.ui.callbacks.ComposeLambda2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.dialog.BaseDialogFragment
import app.progress2.DrinkDataManager
import life.enerjoy.alarm.R

class DrinkHomeAddFragment : BaseDialogFragment() {

    override fun getScreenName(): String = "DrinkHomeAdd"

    override fun getWindowAnimations(): Int = R.style.FullScreenDialogTheme

    override fun getThemeResId(): Int = R.style.BottomDialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set each time the view is created, including recreation after a configuration change,
        // and never reset here.
        DrinkDataManager.homeDialogShown = true
        // The content lambda is wrapped with a fixed key and tracking enabled, then cast to a
        // plain composable function type.
        return BarcodeWriter.createComposeView(
            requireContext(),
            composableLambdaInstance(1125488883, true, ComposeLambda2(this, 1)) as @Composable () -> Unit
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
