/*
 * Presents a climate picker dialog built from a fixed list of four WeatherArg options in a
 * scrolling list. The entry equal to the view model's climate flow is highlighted, and a tap calls
 * setClimate. A top image serves as the close control, and explanatory text stays pinned under the
 * list. As in the unit dialogs, the view model is scoped to this fragment and selection exists
 * only in its flow.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.drink.WeatherArg
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.lazy.LazyColumn
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class WeatherEditFragment : BaseDialogFragment() {

    private val viewModel: DrinkSettingsViewModel by viewModels()
    private val screenTag = "WeatherEdit"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            Content()
        }
    }

    override fun getScreenName(): String {
        return screenTag
    }

    override fun getThemeResId(): Int {
        return R.style.FantasyAppDialog
    }

    @Composable
    fun Content() {
        // This order, Hot to Cold, is the on-screen order. The list is rebuilt on each
        // recomposition, which costs little for four entries.
        val options = listOf(WeatherArg.Hot, WeatherArg.Warm, WeatherArg.Temperate, WeatherArg.Cold)
        // Each option is compared with selected by ==; if the flow holds a value outside this
        // list, no row is highlighted.
        val selected by viewModel.climate.collectAsState()

        // clip precedes background, so the white fill takes the rounded top corners. imePadding
        // comes last, so any keyboard inset is added inside the white sheet rather than around it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White, RectangleShape)
                .imePadding()
        ) {

            // The clickable is applied after padding and size, so the tap area is the 32dp image
            // itself and excludes its padding.
            Image(
                painter = painterResource(R.drawable.bg_edit_time),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .noRippleClickable { dismiss() }
            )

            Text(
                text = stringResource(R.string.drink_temperature_title),
                modifier = Modifier
                    .padding(start = 20.dp, top = 18.dp, bottom = 40.dp)
                    .align(Alignment.Start),
                style = AppTextStyles.heading.copy(color = Color.DarkGray, fontSize = 30.sp)
            )

            // weight(1f) gives the list all height left after the header and description. This
            // keeps the description at the bottom and lets the list scroll if the options outgrow
            // the space. fillMaxSize on the Column supplies the bounded height that weight needs.
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // Rows are positional; each label is the option's name property rather than a
                // string resource.
                items(options) { weather ->
                    ActionButton(isSelected = (selected == weather), text = weather.name) {
                        viewModel.setClimate(weather)
                    }
                }
            }
            // Placed after the weighted list, so it always sits at the foot of the sheet in
            // half-opacity grey.
            Text(
                text = stringResource(R.string.drink_temperature_description),
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 46.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(color = Color.DarkGray.copy(alpha = 0.5f), fontSize = 16.sp)
            )
        }


    }
}
