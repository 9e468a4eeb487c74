@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "UNCHECKED_CAST")

package app.ui.callbacks

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import app.compose.compose
import app.image.UrlMediaItem
import app.image.VideoController
import app.image.VideoPlayer
import app.image.rememberVideoController
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import life.enerjoy.alarm.R
import video.AssetVideo
import video.DrawablePlaceholder

// ScreenLambda2's calls in their compiled form, in the file's package.

/** The current back-stack entry of [navController] as state (navigation-compose). */
internal fun currentEntryAsState(navController: NavController, composer: Composer): State<NavBackStackEntry?> =
    composer.compose { navController.currentBackStackEntryAsState() }

/** The guide pages' layout insets: [scale] (screen width over 375 dp) and the top and bottom gaps in dp. */
class PageInsets(val scale: Float, val top: Float, val bottom: Float)

/** The insets of a guide page laid out in [scope]: gaps of 24 and 32 dp scaled with the screen width. */
internal fun pageInsets(scope: BoxScope): PageInsets {
    val scale = (scope as BoxWithConstraintsScope).maxWidth.value / 375f
    return PageInsets(scale, 24f * scale, 32f * scale)
}

/** A video player for the guide pages (remembered in composition). */
internal fun guideVideoController(composer: Composer): VideoController = composer.compose { rememberVideoController() }

/** The guide page video controls: the primary button and a skip link over the bottom of the page. */
internal fun guideVideoControls(
    modifier: Modifier, visible: Boolean, scale: Float, bottomInset: Float, onPrimary: () -> Unit,
    onSecondary: () -> Unit, composer: Composer, changed: Int,
) {
    if (!visible) return
    composer.compose {
        Column(
            modifier = modifier.padding(bottom = bottomInset.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.guide_continue),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = (24f * scale).dp)
                    .fillMaxWidth()
                    .background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp))
                    .buttonClickable(onClick = onPrimary)
                    .padding(vertical = 14.dp),
                style = AppTextStyles.button.copy(color = Color.White, fontSize = 17.sp),
            )
            Text(
                text = androidx.compose.ui.res.stringResource(R.string.guide_skip),
                modifier = Modifier.padding(top = 12.dp).buttonClickable(onClick = onSecondary),
                style = AppTextStyles.body.copy(color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp),
            )
        }
    }
}

/** The layout of [content] measured by [measurePolicy] (Layout). */
internal fun measuredLayout(modifier: Modifier, content: ComposableLambda, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
    composer.compose { Layout(content = { content.invoke(currentComposer, 0) }, modifier = modifier, measurePolicy = measurePolicy) }
}

/** A colour given as "#rrggbb" or "#aarrggbb" text ([fallback] when it does not parse; [defaults] as compiled). */
internal fun colorFromHex(text: String?, fallback: Long, defaults: Int): Color =
    try { Color(android.graphics.Color.parseColor(text)) } catch (e: Exception) { Color(fallback.toULong()) }

/** [dp] in pixels of the app's display. */
internal fun dpToDisplayPx(dp: Float): Float = dp * app.context.AppContext.get().resources.displayMetrics.density

/** Whether the screen is large enough for the 1080p guide videos. */
internal fun isScreenBelow1080(): Boolean = app.context.AppContext.get().resources.displayMetrics.widthPixels < 1080

/** The label of [unit] (a volume unit: "ml" or "oz"). */
internal fun unitLabelOf(unit: Any?): String = (unit as? app.drink.DrinkAmountCalculator)?.unitLabel() ?: unit.toString()

/** The painter of the image [request] (Coil). */
internal fun asyncImagePainter(request: ImageRequest, composer: Composer): androidx.compose.ui.graphics.painter.Painter =
    composer.compose { coil.compose.rememberAsyncImagePainter(request) }

/** A LazyRow of [content] with [state] and [contentPadding]; the other arguments are the row's defaults. */
internal fun lazyRow(
    modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Any?, arrangement: Any?,
    alignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer,
    changed: Int, defaults: Int,
) {
    composer.compose {
        LazyRow(modifier = modifier, state = state, contentPadding = contentPadding, content = content as LazyListScope.() -> Unit)
    }
}

/** A remembered state holding Unit that reports every write (mutableStateOf(Unit, neverEqualPolicy())). */
internal fun rememberUnitState(value: Unit, policy: Any?, composer: Composer) =
    composer.compose { remember { mutableStateOf(value, neverEqualPolicy()) } }

/** The measurer of an inlined ConstraintLayout, remembered. */
internal fun rememberMeasurer(density: Density, composer: Composer): C1.InlineConstraintMeasurer = composer.compose { remember { C1.InlineConstraintMeasurer(density) } }

/** The scope of an inlined ConstraintLayout, remembered. */
internal fun rememberLayoutScope(composer: Composer): C1.InlineConstraintScope = composer.compose { remember { C1.InlineConstraintScope() } }

/** The constraint set of an inlined ConstraintLayout's [scope], remembered. */
internal fun rememberConstraintSet(scope: C1.InlineConstraintScope, composer: Composer): C1.InlineConstraintSet = composer.compose { remember { C1.InlineConstraintSet(scope) } }

/** Row item of a bottom navigation bar (compose material BottomNavigationItem) in the bar's row. */
internal fun bottomNavigationItem(
    scope: Any?, selected: Boolean, onClick: () -> Unit, icon: ComposableLambda, modifier: Modifier,
    enabledDefault: Boolean, labelDefault: Boolean, selectedColor: Long, unselectedColor: Long, composer: Composer, changed: Int,
) {
    composer.compose {
        with(RowScopeInstance) {
            BottomNavigationItem(
                selected = selected,
                onClick = onClick,
                icon = { icon.invoke(currentComposer, 0) },
                modifier = modifier,
            )
        }
    }
}

/** A guide video from the app's assets ([source]) with [placeholder] until it plays; it reports start, end and errors. */
internal fun guideVideo(
    modifier: Modifier, source: AssetVideo, controller: VideoController?, autoLoop: Boolean, muted: Boolean,
    placeholder: Any?, background: Color, resizeMode: Int, onEnd: (() -> Unit)?, onStart: (() -> Unit)?,
    onError: ((Any?) -> Unit)?, extra: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    composer.compose {
        val player = controller ?: rememberVideoController()
        androidx.compose.foundation.layout.Box(modifier) {
            if (placeholder is DrawablePlaceholder) {
                Image(painterResource(placeholder.resId), null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            }
            VideoPlayer(
                modifier = Modifier.matchParentSize(),
                mediaItem = UrlMediaItem("asset:///" + source.path),
                controller = player,
                backgroundColor = background,
                resizeMode = resizeMode,
                onReady = { onStart?.invoke() },
                onCompleted = { onEnd?.invoke() },
                onError = { onError?.invoke(null) },
                onBufferingChange = {},
            )
        }
    }
}

/** The click of a content card ([kind] 0): the card's key ([pair].first) goes to [onSelect]. */
class ItemClickAction(private val kind: Int, private val pair: Pair<*, *>, private val onSelect: Function1<Any?, Unit>) : () -> Unit {
    override fun invoke() = onSelect(pair.first)
}

/** The bottom-bar tab that takes the centre of the bar when listed (the streak tab); without it the centre shows the streak button. */
internal val home.HomeTabs.centerTab: app.home.MainTab get() = app.home.MainTab.Streak

/**
 * A prompt ([dismissible] as compiled): [text] with two buttons that hand Unit to [onFirst] and
 * [onSecond]; a tap outside them calls [onClick].
 */
internal fun choicePrompt(
    onClick: () -> Unit, text: String, onFirst: Function1<Any?, Unit>, onSecond: Function1<Any?, Unit>, dismissible: Boolean,
    composer: Composer, changed: Int,
) {
    composer.compose {
        Column(
            Modifier.fillMaxWidth().background(Color(0xCC000000)).buttonClickable(onClick = onClick).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text, textAlign = TextAlign.Center, style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color.White))
            Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    androidx.compose.ui.res.stringResource(R.string.prompt_first_action),
                    Modifier.background(Color.White, RoundedCornerShape(100.dp)).buttonClickable { onFirst(Unit) }.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color(0xFF16161A)),
                )
                Text(
                    androidx.compose.ui.res.stringResource(R.string.prompt_second_action),
                    Modifier.background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp)).buttonClickable { onSecond(Unit) }.padding(horizontal = 20.dp, vertical = 10.dp),
                    style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color.White),
                )
            }
        }
    }
}
