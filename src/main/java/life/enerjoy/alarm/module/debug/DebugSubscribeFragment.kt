/*
 * Builds a Compose debug screen where one value is picked from each of four enum-backed option
 * lists and a button then opens a subscription preview with those picks. onCreateView hosts
 * SubscribeContent in a compose view created by createComposeView. SubscribeContent turns each
 * enum's constants into a list of names and keeps one remembered index state per list. ActionRow
 * draws one list as a radio group and writes the tapped position into that list's state. The
 * button hands SubscribePreviewAction the name lists and the state objects themselves, not copies
 * of their current integer values.
 */
package life.enerjoy.alarm.module.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.debug.BundleSubmitAction as SubscribePreviewAction
import subscribe.CloseButtonOption
import subscribe.ContentStyle
import guide.subscribe.ReminderDetails
import guide.subscribe.ReminderPhase
import app.ui.theme.AppTextStyles

/**
 * Debug page: Subscribe
 */
class DebugSubscribeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            SubscribeContent()
        }
    }

    override fun getScreenName(): String {
        return "DSF"
    }

    @Composable
    fun SubscribeContent(
        modifier: Modifier = Modifier,
    ) {
        // values() returns constants in declaration order, so a selected index equals the ordinal
        // of the chosen constant; for example, index 0 is always the first declared constant.
        // These lists are rebuilt on every recomposition, but their content never changes, so the
        // stored indices stay valid.
        val closeButtonOptions = CloseButtonOption.values().mapTo(ArrayList()) { it.name }
        val contentStyleOptions = ContentStyle.values().mapTo(ArrayList()) { it.name }
        val priceContentOptions = ReminderDetails.values().mapTo(ArrayList()) { it.name }
        val priceChangeStyleOptions = ReminderPhase.values().mapTo(ArrayList()) { it.name }

        // remember keeps each index across recompositions but not across recreation of the
        // fragment's view. A new view therefore starts again with every group set to position 0.
        // If an enum had no constants, index 0 would not match any row.
        val closeButtonIndex = remember { mutableStateOf(0) }
        val contentStyleIndex = remember { mutableStateOf(0) }
        val priceContentIndex = remember { mutableStateOf(0) }
        val priceChangeStyleIndex = remember { mutableStateOf(0) }

        // The scroll keeps all four groups, the button and the disclaimer reachable when they are
        // taller than the screen.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(top = 20.dp, bottom = 60.dp)
        ) {

            ActionRow("close_button", closeButtonIndex, closeButtonOptions)
            ActionRow("content_style", contentStyleIndex, contentStyleOptions)
            ActionRow("price_content", priceContentIndex, priceContentOptions)
            ActionRow("price_change_style", priceChangeStyleIndex, priceChangeStyleOptions)

            // Opens the subscription page with the selected options
            Button(
                onClick = SubscribePreviewAction(
                    this@DebugSubscribeFragment,
                    closeButtonOptions,
                    closeButtonIndex,
                    contentStyleOptions,
                    contentStyleIndex,
                    priceContentOptions,
                    priceContentIndex,
                    priceChangeStyleOptions,
                    priceChangeStyleIndex,
                ),
                modifier = Modifier
                    .padding(vertical = 30.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                Text(text = "Show subscribe")
            }

            Text(
                text = "Disclaimer: The subscription page accessed from this entrance is only for debugging preview purposes. " +
                    "Please do not enter the homepage for other tests. " +
                    "After entering the subscription page, use the system return button to back to the previous page.",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 30.dp)
                    .padding(horizontal = 24.dp),
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = AppTextStyles.primary.copy(fontSize = 12.sp),
            )
        }
    }

    /**
     * ActionRow emits a label followed by a column of rows, with no wrapper of its own. Both
     * therefore stack directly inside the caller's Column. Only one row can look selected, because
     * each row compares its own position with the single shared value. For example, tapping the
     * third option sets the value to 2, and after recomposition only that row's radio button is
     * checked.
     */
    @Composable
    fun ActionRow(
        label: String,
        selectedIndex: MutableState<Int>,
        options: ArrayList<String>,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 16.dp),
            style = AppTextStyles.primary.copy(fontSize = 16.sp),
        )

        // selectableGroup marks the rows as one radio group for accessibility services, so they
        // are announced as a set of choices.
        Column(modifier = Modifier
            .selectableGroup()
            .padding(start = 20.dp)) {
            options.forEachIndexed { index, option ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp)
                        .selectable(
                            selected = selectedIndex.value == index,
                            role = Role.RadioButton,
                            onClick = { selectedIndex.value = index },
                        ),
                ) {
                    // onClick is null so the radio button does not handle clicks of its own. The
                    // row's selectable modifier is the only click handler.
                    RadioButton(selected = selectedIndex.value == index, onClick = null)

                    Text(
                        text = option,
                        modifier = Modifier.padding(start = 10.dp),
                        style = AppTextStyles.secondary.copy(fontSize = 14.sp),
                    )
                }
            }
        }
    }
}
