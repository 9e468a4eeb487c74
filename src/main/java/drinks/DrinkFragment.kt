package drinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.compose.compose
import app.ui.callbacks.ScreenLambda2
import app.ui.createComposeView
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * A drink sound page: the action bar of ScreenLambda2 kind 11 over [items], with [selection] the
 * option chosen; its button hands the choice to [onSelect].
 */
class DrinkFragment : Fragment() {
    val items = mutableListOf<Any?>()
    val selection: MutableState<Any?> = mutableStateOf(null)
    var onSelect: (Any?) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            val content = remember { ScreenLambda2(items, this, { choice: Any? -> onSelect(choice) }, selection) }
            content.invoke(null, currentComposer, 0)
        }

    /** The page's done button: usable when there are options ([hasItems]) and one is chosen. */
    @Suppress("UNUSED_PARAMETER")
    fun DrinkActions(modifier: Modifier?, label: String?, nothingSelected: Boolean, hasItems: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val enabled = hasItems && !nothingSelected
        composer.compose {
            Text(
                text = stringResource(R.string.drink_done),
                textAlign = TextAlign.Center,
                modifier = (modifier ?: Modifier).padding(16.dp).fillMaxWidth()
                    .background(if (enabled) Color(0xFF7E4CEE) else Color(0xFFB9B9C6), RoundedCornerShape(100.dp))
                    .buttonClickable(enabled = enabled, onClick = onClick).padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(fontSize = 16.sp, color = Color.White),
            )
        }
    }
}
