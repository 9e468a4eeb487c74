/*
 * Debug screen that lets a tester pick one DisplayStyle and store it in the subscribeDialogStyle
 * flag. onViewCreated hosts Compose content in the binding's ComposeView. renderContent keeps the
 * chosen index in remembered state and hands it to renderStyleOptions, which draws one radio row
 * per style and changes the index when a row is tapped. The Apply button maps the index back to a
 * DisplayStyle by its name and passes it to FlagModel.updateValue. Nothing is written until Apply
 * is pressed.
 */
package life.enerjoy.alarm.module.debug

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.FlagModel
import app.util.FlagType
import base.BaseBindingFragment as BindingFragment
import binding.ComposeBinding
import life.enerjoy.alarm.R
import app.subscription.DisplayStyle
import app.ui.theme.AppTextStyles

class DebugInappSubscribeFragment : BindingFragment<ComposeBinding>(R.layout.fragment_compose) {
    override fun getScreenName() = "DebugSubscribe"

    override fun createBinding(view: View): ComposeBinding {
        return ComposeBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) // 视图销毁时释放Compose资源
            setContent {
                renderContent(Modifier)
            }
        }

    }


    @Composable
    fun renderContent(modifier: Modifier) {
        // Starts at index 0, the first DisplayStyle, without reading the current flag value. It
        // survives recomposition but is rebuilt with the view.
        var style = remember { mutableStateOf(0) }
        // Names keep the enum's declaration order, so each index matches the constant at that
        // position.
        val styles = DisplayStyle.values().map { it.name }
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState()) // 2. 设置滚动状态
                .padding(top = 20.dp), // 3. 应用内边距
        ) {
            renderStyleOptions(style, styles)
            // With index 2 selected, styles[2] goes through valueOf to the third DisplayStyle
            // constant before it is stored.
            Button(
                onClick = {
                    FlagModel.updateValue(
                        FlagType.subscribeDialogStyle,
                        DisplayStyle.valueOf(styles[style.value])
                    )
                },
                modifier = Modifier
                    .padding(vertical = 30.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                Text("Apply")
            }
        }
    }

    @Composable
    fun renderStyleOptions(style: MutableState<Int>, styles: List<String>) {
        Text(
            "subscribeDialogStyle",
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 16.dp),
            style = AppTextStyles.title.copy(fontSize = 16.sp)
        )
        // selectableGroup marks the rows as a single radio set for accessibility services.
        Column(
            Modifier
                .selectableGroup()
                .padding(start = 20.dp)
        ) { // 每个选项一行
            // Each row compares the shared index with its own position, so exactly one row shows
            // as selected. Tapping anywhere in a row sets the index to that row.
            styles.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                        .selectable(
                            selected = style.value == index,
                            role = Role.RadioButton,
                            onClick = { style.value = index }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick is null, so the radio only mirrors the state while the row's
                    // selectable modifier handles taps.
                    RadioButton(
                        selected = style.value == index,
                        onClick = null
                    )
                    Text(
                        item,
                        modifier = Modifier.padding(start = 10.dp),
                        style = AppTextStyles.body.copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }

}
