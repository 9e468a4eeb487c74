@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

/**
 * R8-merged size modifiers of foundation-layout (SizeKt) as the compiled code calls them; sizes in
 * dp.
 */
@Suppress("ClassName")
object d_2 {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: FillElement = Modifier.fillMaxSize() as FillElement

    @JvmStatic
    fun d(modifier: Modifier?, fraction: Float): Modifier = (modifier ?: Modifier).fillMaxWidth(fraction)

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun p(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun r(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Modifier.requiredSize(width, height). */
    @JvmStatic
    fun l(modifier: Modifier, width: Float, height: Float): Modifier = modifier.requiredSize(width.dp, height.dp)

    /** Modifier.widthIn(min, max); [defaults] bit 0 keeps min unspecified. */
    @JvmStatic
    fun s(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.widthIn(min = if (defaults and 1 != 0) Dp.Unspecified else min.dp, max = max.dp)

    // The same sizes with whole-dp Int arguments (animation.LazyItemContent).
    @JvmStatic
    fun f(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun o(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun r(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** Modifier.heightIn(min, max); [defaults] bit 1 keeps max unspecified. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(min = min.dp, max = if (defaults and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun i(modifier: Modifier, height: Float): Modifier = modifier.requiredHeight(height.dp)

    /** Modifier.requiredWidth(width). */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.requiredWidth(width.dp)

    /** Modifier.wrapContentHeight() */
    @JvmStatic
    fun t(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
