/*
 * A full-screen dialog that shows a two-column grid of routine categories on a background coloured
 * by the current mood. onCreateView builds a Compose view whose content lambda holds this
 * fragment; screenContent reads the mood state and lays out a close icon, a title and the grid,
 * and moodItem draws each tile. Both view models are lazy, so nothing is resolved until something
 * first reads them, which must happen after the fragment is attached.
 */
package me

import app.mood.MoodStoreSupplier as StoreSupplier
import app.mood.MoodScopeOpener as ValueSupplier
import app.barcode.BarcodeWriter
import app.ui.theme.AppTextStyles
import app.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelLazy
import app.home.StateViewModel
import app.mood.ComposeContentLambda
import app.ui.lambdas.DefaultProvider
import app.mood.MoodViewModel
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.lazy.LazyUtils as LazyValues
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import life.enerjoy.alarm.R

class MoodFeelBetterFragment : BaseDialogFragment() {
    /**
     * ViewModelLazy calls its store, factory and extras producers only on the first read of value
     * and then caches the view model, so none of them run during construction.
     */
    val moodViewModel: ViewModelLazy<MoodViewModel>
    /**
     * This one is scoped to the hosting activity's store, so the instance is shared with anything
     * else in that activity that asks for StateViewModel.
     */
    val stateViewModel: Lazy<StateViewModel>

    init {
        val factoryProducer = FragmentDefaultsSupplier<ViewModelProvider.Factory>(this, 0)
        val storeProducer = StoreSupplier(18)
        val extrasProducer = FragmentDefaultsSupplier<CreationExtras>(this, 1)
        LazyValues.create(ValueSupplier(19))
        this.moodViewModel = ViewModelLazy(MoodViewModel::class, storeProducer, factoryProducer, extrasProducer)
        // createViewModelLazy takes store, extras and then factory producers, which matches kinds
        // 0, 1 and 2; those producers call requireActivity, so reading this lazy before the
        // fragment is attached throws.
        this.stateViewModel = createViewModelLazy(
            StateViewModel::class,
            ActivityViewModelSupplier(this, 0),
            ActivityViewModelSupplier(this, 1),
            ActivityViewModelSupplier(this, 2)
        )
    }

    val lazyHelper = lazy(DefaultProvider(16))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = this.requireContext()
        return BarcodeWriter.createComposeView(context, composableLambdaInstance(-2018019484, true, ComposeContentLambda(this, 9)))
    }

    override fun getScreenName(): String {
        return "MoodFeelBetter"
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    /**
     * Draws one tile: the image is cropped to fill with 16dp corners, and the title sits at the
     * bottom centre in at most two lines. Only Therapy also gets a purple badge in the top-right
     * corner.
     */
    @Composable
    fun moodItem(modifier: Modifier = Modifier, category: RoutineCategory, onClick: (RoutineCategory) -> Unit) {
        // remember is keyed on category and onClick, so the click lambda survives recompositions,
        // is rebuilt only when either changes, and always reports this tile's category.
        Box(
            modifier = modifier
                .buttonClickable(onClick = remember(category, onClick) { { onClick(category) } })
                .fillMaxWidth()
                .aspectRatio(1.0f)
        ) {
            Image(
                painter = painterResource(category.imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
            Text(
                text = stringResource(category.titleRes),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 5.dp, end = 5.dp, bottom = 16.dp),
                color = Color.Black,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = AppTextStyles.body.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            )
            // The badge is drawn last, so it sits above the image and title; its height is fixed
            // at 16dp and its width follows the text plus 7dp on each side.
            if (category == RoutineCategory.Therapy) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp, end = 12.dp)
                        .height(16.dp)
                        .background(Color(0xFF7E4CEE), RoundedCornerShape(4.dp))
                ) {
                    Text(
                        text = stringResource(R.string.mood_feel_better_text_00a1),
                        modifier = Modifier.align(Alignment.Center).padding(horizontal = 7.dp),
                        color = Color.White,
                        style = AppTextStyles.body.copy(
                            fontSize = 12.sp,
                            lineHeight = 14.sp
                        )
                    )
                }
            }
        }
    }

    /**
     * The caller supplies onItemClick and onClose, so this function only lays out the screen and
     * decides nothing about what a tap does.
     */
    @Composable
    fun screenContent(modifier: Modifier = Modifier, onItemClick: (RoutineCategory) -> Unit, onClose: () -> Unit) {
        // Collecting moodState makes each new mood recompose the screen and repaint the
        // background; this read of moodViewModel.value is also what first creates that view model.
        val mood by moodViewModel.value.moodState.collectAsState()
        // The insets are applied before background, so the coloured sheet with its rounded top
        // corners starts below the status bar and ends above the navigation bar.
        Box(
            modifier = modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .background(com.bumptech.glide.moodColor(mood), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            Image(
                painter = painterResource(R.drawable.drink_detail_icon_0099),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 22.dp, end = 12.dp)
                    .noRippleClickable(onClick = remember(onClose) { { onClose() } })
            )
            Column(
                modifier = Modifier.padding(top = 88.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.mood_feel_better_text_0244),
                    modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.title.copy(
                        fontSize = 24.sp,
                        lineHeight = 30.sp
                    )
                )
                // Cell width is the available width minus 48dp of padding and one 16dp gap,
                // halved; for example, 360dp gives (360 − 48 − 16) / 2 = 148dp.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(top = 60.dp).fillMaxWidth(),
                    contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Every RoutineCategory entry gets a tile in declaration order, filling rows
                    // left to right; with an odd count, the last row holds a single tile on the
                    // left.
                    items(RoutineCategory.entries) { category ->
                        moodItem(category = category, onClick = onItemClick)
                    }
                }
            }
        }
    }

    companion object {
        /** Compose's stability marker of the class, which the compiled code reads when the class is set up. */
        const val DEFAULT_INDEX: Int = 0
    }
}
