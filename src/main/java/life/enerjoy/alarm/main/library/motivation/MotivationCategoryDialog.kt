/*
 * Shows a full-screen dialog listing motivation categories grouped under section titles, built
 * from the resource config in the current VIP data. Content flattens each config entry into one
 * title row followed by its category rows, then renders them in a LazyColumn beneath a top bar
 * that shares the list's scroll state. Tapping a category stores its nameKey through
 * MotivationViewModel and dismisses the dialog. A row counts as selected when its nameKey matches
 * the category that the view model's current name resolves to. If any link in the config chain is
 * null, the list is empty and only the top bar shows.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import coil.compose.AsyncImage
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.MotivationResourceConfig
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.alarm.motivation.MotivationCategoryUiState
import app.alarm.vip.AlarmVipManager
import motivation.MotivationViewModel
import widget.DialogTopBar

class MotivationCategoryDialog : BaseDialogFragment() {

    /**
     * Scoped to this dialog fragment by viewModels(). Content reads categoryState from it, and a
     * tap writes back through updateCurrentCategoryName.
     */
    val viewModel: MotivationViewModel by viewModels()

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getWindowAnimations(): Int = R.style.SlideToRightAnimation

    override fun getScreenName(): String = "MotivationCategory"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose tree is hosted in the View returned here, so the full-screen theme and slide
        // animation supplied above apply to the window around it.
        return createComposeView(requireContext()) {
            Content()
        }
    }

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxSize()
                .background(
                    AppColors.background,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            // Section titles followed by their selectable categories
            val categories = AlarmVipManager.currentVipData()
                ?.explore?.definition?.fixed?.motivation?.resourceConfig?.let { resourceConfig ->
                    val list = mutableListOf<MotivationCategoryUiState>()
                    // Each config adds a "title" row whose MotivationCategory carries
                    // config.title. CategoryTitleOrSpacer only reads category.title, and bgImage
                    // stays empty because title rows draw no image.
                    resourceConfig.forEach { config ->
                        list.add(
                            MotivationCategoryUiState(
                                type = "title",
                                category = MotivationResourceConfig.MotivationCategory(
                                    emptyList(),
                                    "",
                                    config.title,
                                    false
                                ),
                                bgImage = ""
                            )
                        )
                        config.categories.forEach { category ->
                            list.add(
                                MotivationCategoryUiState(
                                    type = "option",
                                    category = category,
                                    bgImage = "file:///android_asset/Image/today_category_${category.nameKey.lowercase()}.png"
                                )
                            )
                        }
                    }
                    // Insertion order is the display order: a title, then its options, then the
                    // next title.
                    list
                } ?: emptyList()

            // collectAsState recomposes the dialog whenever categoryState emits, so the border and
            // check mark follow the stored name.
            val currentCategoryName by viewModel.categoryState.collectAsState()
            // Selection compares nameKey against this result. If findCategory returns null, no row
            // is marked selected.
            val currentCategory = MotivationViewModel.findCategory(currentCategoryName)
            // The same state object is handed to DialogTopBar below, so the bar sees the list's
            // scroll position.
            val listState = rememberLazyListState()

            // The 56.dp top padding equals the top bar height, so the first row starts below the
            // bar instead of under it. The 100.dp bottom padding leaves space after the last row.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 56.dp)
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 100.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
            ) {
                items(items = categories) {
                    // Any type other than "option" falls to the title branch, so an unknown type
                    // renders as a title or spacer rather than a selectable row.
                    when (it.type) {
                        "option" -> {
                            // The click handler saves the nameKey before calling dismiss, so the
                            // choice is recorded even though the dialog closes at once.
                            CategoryOption(
                                imageUrl = it.bgImage,
                                category = it.category,
                                selected = currentCategory?.nameKey == it.category.nameKey,
                                onClick = { category ->
                                    viewModel.updateCurrentCategoryName(category.nameKey)
                                    dismiss()
                                }
                            )
                        }

                        else -> {
                            CategoryTitleOrSpacer(
                                title = it.category.title,
                            )
                        }
                    }
                }
            }

            // The bar is declared after the LazyColumn in the same Box, so it draws over the list.
            // It has a transparent background, and its trailing lambda closes the dialog.
            DialogTopBar(
                Modifier.height(56.dp),
                stringResource(R.string.chat_main_categories),
                listState,
                Color.Transparent,
                true
            ) {
                dismiss()
            }
        }
    }

    @Composable
    fun CategoryTitleOrSpacer(
        modifier: Modifier = Modifier,
        title: String
    ) {
        // A config entry with an empty title produces a 10.dp spacer instead of text, so its
        // section stays visually separated.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                modifier = modifier
                    .padding(start = 20.dp, top = 33.dp),
                color = Color.White.copy(alpha = 0.5f),
                style = AppTextStyles.base.copy(
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                ),
            )
        } else {
            Spacer(
                modifier = modifier.height(10.dp),
            )
        }
    }

    @Composable
    fun CategoryOption(
        modifier: Modifier = Modifier,
        imageUrl: String,
        category: MotivationResourceConfig.MotivationCategory,
        selected: Boolean,
        onClick: (MotivationResourceConfig.MotivationCategory) -> Unit
    ) {
        // Padding comes before the click, clip and background modifiers, so the 16.dp side margins
        // fall outside the tappable, rounded card. The border reuses the 12.dp shape and is
        // transparent when unselected, which keeps the card the same size in both states.
        Box(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .noRippleClickable(onClick = { onClick(category) })
                .fillMaxWidth()
                .height(72.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF202026))
                .border(
                    width = 1.5.dp,
                    color = if (selected) Color(0xFF7D45F8) else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
        ) {
            // Children draw in order. The image sits at the right edge, the check mark overlays it
            // 20.dp from the end, and the title is drawn last on the left above both.
            AsyncImage(imageUrl, null, Modifier.align(Alignment.CenterEnd))
            if (selected) {
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp),
                )
            }
            Text(
                text = category.title,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp),
                color = Color(0xFFF9F9F9),
                style = AppTextStyles.base.copy(fontSize = 15.sp),
            )
        }
    }
}
