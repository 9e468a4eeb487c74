/*
 * Shows a full-screen dialog where the user picks one of four gender options. onCreateView hands a
 * Compose tree to createComposeView, and Content reads the current choice from the fragment's
 * DrinkSettingsViewModel. Tapping a row writes the choice straight into viewModel.genderSelection,
 * and collectAsState turns that write into a recomposition that highlights the chosen row. The
 * close icon only dismisses the dialog.
 */
package app.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.drink.GenderArg
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R

class GenderEditFragment: BaseDialogFragment() {

    override fun getScreenName(): String =
            "GenderEdit"

    /**
     * viewModels() scopes this ViewModel to the fragment, so the selection outlives configuration
     * changes of the dialog but is a separate instance from any ViewModel another fragment obtains
     * the same way.
     */
    val viewModel by viewModels<DrinkSettingsViewModel>()

    override fun getThemeResId(): Int = R.style.FullScreenDialogStyleWithLightNavBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return createComposeView(requireContext()){
            Content()
        }
    }

    @Composable
    fun Content(){
        // The order of this list is the top-to-bottom order of the rows.
        val genders = listOf(
            GenderArg.Female,
            GenderArg.Male,
            GenderArg.Pregnant,
            GenderArg.NotSay,
        )

        // Reading genderSelection.value inside the rows makes each row recompose when a click
        // assigns a new gender, which updates its colour.
        val genderSelection = viewModel.genderSelection.collectAsState()

        // Status bar padding comes before clip and background, so the white rounded sheet starts
        // below the status bar. Navigation bar padding comes after background, so white fills
        // behind the navigation bar while content stays above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .navigationBarsPadding()
        ) {
            // clickable is applied after size, so only the 32dp icon area closes the dialog.
            Image(
                painter = painterResource(R.drawable.gender_edit_icon_01fe),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .clickable { dismiss() }
            )

            // The bottom padding of 40dp is the gap between the title and the first option row.
            Text(
                text = stringResource(R.string.gender),
                modifier = Modifier
                    .padding(start = 20.dp, top = 18.dp, bottom = 40.dp)
                    .align(Alignment.Start),
                style = AppTextStyles.titleStyle.copy(color = Color.Black, fontSize = 30.sp)
            )

            // weight(1f) gives the list all the height left over by the header and the footer,
            // which keeps the footer text at the bottom of the sheet.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // clickable precedes padding, so the whole padded row is tappable. The selected
                // row is drawn fully black and the others at half alpha.
                items(genders) { gender ->
                    Text(
                        text = stringResource(
                            when (gender) {
                                // when is used as an expression with no else branch, so a new
                                // GenderArg value will not compile until it is mapped to a string
                                // here.
                                GenderArg.Female -> R.string.Female
                                GenderArg.Male -> R.string.Male
                                GenderArg.Pregnant -> R.string.Pregnant
                                GenderArg.NotSay -> R.string.NotSay
                            }
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.genderSelection.value = gender }
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        color = if (genderSelection.value == gender) Color.Black else Color.Black.copy(alpha = 0.5f)
                    )
                }
            }

            // The horizontal padding of 36dp together with centred alignment keeps this footer
            // text narrower than the option rows.
            Text(
                text = stringResource(R.string.body_interface),
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 46.dp),
                style = AppTextStyles.bodyStyle.copy(
                    color = Color.Black.copy(alpha = 0.5f),
                    fontSize = 16.sp
                ),
                textAlign = TextAlign.Center
            )
        }
    }
}
