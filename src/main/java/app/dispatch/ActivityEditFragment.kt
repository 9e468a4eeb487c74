/*
 * Shows a full-screen sheet where the user picks one of three activity levels, bound to a
 * DrinkSettingsViewModel taken from the registry store named "drink_edit". The init block attaches
 * DrinkEditLifecycleObserver, which ties that registry entry to this dialog's lifecycle. The view
 * model is resolved lazily on first read, and that happens during composition. Tapping a row
 * writes the level into the view model, and the highlighted row follows the model's activityLevel
 * flow.
 */
package app.dispatch

import android.os.Bundle
import android.view.View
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import app.dialog.BaseDialogFragment
import app.drink.ActivityArg
import app.scopes.AppScopes
import app.dispatch.DrinkSettingsViewModel
import life.enerjoy.alarm.R
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView

class ActivityEditFragment : BaseDialogFragment() {
    override fun getScreenName() = "ActivityEdit"

    init {
        // Added in the constructor, so the observer is attached from the fragment's first
        // lifecycle event onward.
        lifecycle.addObserver(DrinkEditLifecycleObserver())
    }

    // Shared with the other "drink_edit" screens through the scope registry.
    private val viewModel: DrinkSettingsViewModel by ViewModelLazy(
        DrinkSettingsViewModel::class,
        { AppScopes.registry.viewModelStore("drink_edit") },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        // The composable first reads viewModel here, so the lazy lookup in the "drink_edit" store
        // runs after the fragment has been created.
        return createComposeView(requireContext()) { RenderContent() }
    }

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    @Composable
    fun RenderContent() {
        // Fixed order of the rows on screen. A row is highlighted by equality with the collected
        // value, so a level outside this list highlights no row.
        val options = listOf(ActivityArg.Low, ActivityArg.Medium, ActivityArg.High)
        // collectAsState on the view model's state flow recomposes the list whenever
        // setActivityLevel changes the level, so the selection needs no local state.
        val selected by viewModel.activityLevel.collectAsState()

        // Status bar padding comes before clip and background, so the white rounded sheet starts
        // below the status bar. Navigation bar padding comes after background, so white still
        // fills behind the navigation bar and only the content is inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .navigationBarsPadding(),
        ) {
            // The top-left icon only dismisses the dialog. A level already tapped has already been
            // written to the view model.
            Image(
                painter = painterResource(R.drawable.ic_user_form),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 12.dp, top = 22.dp)
                    .size(32.dp)
                    .clickable { dismiss() },
            )

            Text(
                text = stringResource(R.string.activity_title),
                modifier = Modifier
                    .padding(start = 20.dp, top = 18.dp, bottom = 40.dp)
                    .align(Alignment.Start),
                style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 30.sp),
            )

            // weight(1f) gives the list all the height left by the title and subtitle, which pins
            // the subtitle to the bottom of the sheet.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                items(options) { option ->
                    ActivityOptionItem(
                        option = option,
                        selected = option == selected,
                        onSelect = { viewModel.setActivityLevel(option) },
                    )
                }
            }

            Text(
                text = stringResource(R.string.activity_subtitle),
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 46.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.body.copy(color = Color.Black.copy(alpha = 0.5f), fontSize = 16.sp),
            )
        }
    }
}
