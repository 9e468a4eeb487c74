/*
 * Presents a dialog that lists the motivation themes in a two-column grid of preview cards, each
 * drawn with its theme's background, text color, font size and font. The dialog does not own its
 * data: it resolves the MotivationViewModel of its parent fragment, reads themes and currentTheme
 * from it, and calls switchTheme as soon as a card is tapped. Because of that, the dialog must be
 * shown from a parent fragment's child fragment manager. The Done bar only dismisses, since each
 * choice is already applied on tap.
 */
package life.enerjoy.alarm.main.library.motivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import widget.DialogTopBar
import life.enerjoy.alarm.R
import motivation.MotivationTheme
import motivation.MotivationViewModel
import preview.ThemeBackground
import app.ui.theme.AppColors
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.modifier.buttonClickable

class MotivationThemeDialog : BaseDialogFragment() {

    /**
     * requireParentFragment() throws if the dialog has no parent fragment, and it shares the
     * parent's instance, so switchTheme calls here update the screen underneath.
     */
    val viewModel: MotivationViewModel by viewModels({ requireParentFragment() })

    override fun getScreenName(): String = "MotivationTheme"

    override fun getTheme(): Int = R.style.DialogContainer

    override fun getWindowAnimations(): Int = R.style.FromBottomAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            ThemeDialogContent()
        }
    }

    @Composable
    fun ThemeDialogContent(modifier: Modifier = Modifier) {
        // statusBarsPadding comes before the background, so the rounded top edge starts below the
        // status bar inset.
        Box(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(
                    AppColors.dialogBackground,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            val themes by viewModel.themes.collectAsState()
            val currentTheme by viewModel.currentTheme.collectAsState()
            val gridState = rememberLazyGridState()

            // The 56dp top padding leaves room for the DialogTopBar composed after it in the same
            // Box, and the last row is followed by 100dp of content padding.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .padding(top = 56.dp)
                    .fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(11.5.dp),
                horizontalArrangement = Arrangement.spacedBy(11.5.dp)
            ) {
                // Selection compares themeKey rather than the theme objects, so a card is marked
                // whenever its key matches the current theme's key.
                items(themes) { theme ->
                    ThemeOption(
                        theme = theme,
                        isSelected = theme.themeKey == currentTheme.themeKey,
                        onSelect = { viewModel.switchTheme(it.themeKey) }
                    )
                }
            }

            // Composed after the grid so it is drawn over the grid's top 56dp.
            DialogTopBar(
                Modifier.height(56.dp),
                stringResource(R.string.done),
                gridState,
                Color.Transparent,
                true
            ) {
                // Closing needs no save step, because every tap on a card already called
                // switchTheme.
                dismiss()
            }
        }
    }

    @Composable
    fun ThemeOption(
        modifier: Modifier = Modifier,
        theme: MotivationTheme,
        isSelected: Boolean,
        onSelect: (MotivationTheme) -> Unit
    ) {
        // buttonClickable comes before clip, so the tap area covers the whole card. aspectRatio is
        // width over height, so a card 160dp wide is about 151dp tall.
        Box(
            modifier = modifier
                .buttonClickable { onSelect(theme) }
                .fillMaxWidth()
                .aspectRatio(1.06f)
                .clip(RoundedCornerShape(13.dp))
                .border(
                    width = 1.5.dp,
                    color = if (isSelected) Color(0xFF7D45F8) else Color.Transparent,
                    shape = RoundedCornerShape(13.dp)
                )
        ) {
            ThemeBackground(theme.imageId)

            // The check icon is composed after the background, so it sits on top of the preview in
            // the top-start corner.
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.ic_success),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                )
            }

            // The "theme_random" key gets the random label and every other key gets the custom
            // label. Color, size and font come from the theme, so each card previews how that
            // theme's text will look, using the same color and fontSize the detail screen uses for
            // quotes.
            Text(
                text = when (theme.themeKey) {
                    "theme_random" -> stringResource(R.string.motivation_theme_random)
                    else -> stringResource(R.string.motivation_theme_custom)
                },
                modifier = Modifier.align(Alignment.Center),
                color = theme.color,
                fontSize = theme.fontSize.sp,
                lineHeight = 26.sp,
                style = TextStyle(fontFamily = FontFamily(Font(theme.fontId)))
            )
        }
    }
}
