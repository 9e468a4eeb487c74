/*
 * Provides reusable Compose pieces for option lists and call-to-action buttons. The two fading
 * buttons each keep an Animatable alpha, and a LaunchedEffect drives it toward 1 or 0 whenever
 * visibility flips, while clicks are gated on the target visibility rather than the animated
 * value. SelectableOptionItem draws a rounded card whose fill, border and check mark follow the
 * selection, and AnimatedOptionItem wraps it in a ConstraintLayout to attach optional labels to
 * its right edge. DelayedEntrance starts hidden and turns visible after a delay, so its enter
 * transition plays on first display.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.modifier.coloredShadow
import app.ui.motion.StandardEasing
import app.ui.theme.ButtonBackgroundColor
import app.ui.theme.ButtonTextStyle
import app.ui.theme.TitleTextStyle
import kotlinx.coroutines.delay

// Compact button that fades in or out as [visible] changes and only reacts to clicks while visible.
@Composable
fun FadingButton(
    modifier: Modifier,
    visible: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The Animatable is remembered with the initial visibility, so a button composed already
    // visible starts opaque instead of fading in; remember has no keys, so later changes to
    // visible never reset it.
    val alpha = remember { Animatable(if (visible) 1f else 0f) }
    // Keyed on visible, so each change cancels any running animation and animates from the current
    // alpha to the new target; hiding mid fade-in at 0.4 animates from 0.4 down to 0.
    LaunchedEffect(visible) {
        alpha.animateTo(if (visible) 1f else 0f)
    }
    // clickable comes before alpha, so the 160 by 64 box stays tappable while faded. Its enabled
    // flag turns false as soon as visible is false, so a button that is fading out ignores taps.
    Box(
        modifier = modifier
            .buttonFeedback()
            .clickable(enabled = visible && enabled, onClick = onClick)
            .alpha(alpha.value)
            .background(ButtonBackgroundColor, RoundedCornerShape(32.dp))
            .size(160.dp, 64.dp)
    ) {
        Text(
            text = stringResource(2131951682),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = ButtonTextStyle.copy(fontSize = 16.sp)
        )
    }
}

@Composable
fun SelectableOptionItem(
    modifier: Modifier,
    icon: Int?,
    title: String,
    selected: Boolean,
    enabled: Boolean = true,
    horizontalPadding: Int = 16,
    backgroundColor: Color = Color.White,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit = {}
) {
    // When selected, a fixed light fill replaces backgroundColor, so a custom background shows
    // only while the item is unselected.
    val containerColor = if (selected) Color(0xFFE7D3FF) else backgroundColor
    // The border stays in the modifier chain in both states and is only made fully transparent
    // when unselected, so toggling selection changes colors only.
    val borderAlpha = if (selected) 1f else 0f
    val cornerRadius = 26.dp
    Box(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .coloredShadow(
                alpha = 0.05f,
                borderRadius = cornerRadius,
                shadowRadius = 6.dp,
                offsetY = 1.dp
            )
            .border(3.dp, Color(0xFFA277FF).copy(alpha = borderAlpha), RoundedCornerShape(cornerRadius))
            .background(containerColor, RoundedCornerShape(cornerRadius))
    ) {
        // content is placed before the Row, so the Box draws it beneath the icon, title and check
        // mark, for example as a backdrop across the card.
        content()
        Row(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This fixed 24dp start inset applies whether or not an icon is given; with a null
            // icon the title column follows it directly.
            Spacer(modifier = Modifier.width(24.dp))
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null
                )
            }
            // weight(1f) gives the title whatever width is left after the icon and check mark, so
            // a long title wraps instead of pushing the check mark out; horizontalPadding, a dp
            // count, sets the gap on both sides.
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = title,
                    color = Color.DarkGray,
                    style = TitleTextStyle.copy(fontSize = 17.sp)
                )
            }
            // Check mark, only visible while the item is selected
            Image(
                painter = painterResource(2131231322),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 18.dp)
                    .alpha(if (selected) 1f else 0f)
            )
        }
    }
}

/**
 * The caller's modifier goes to the inner item, not the ConstraintLayout, whose animateContentSize
 * smooths size changes when labels appear or disappear.
 */
@Composable
fun AnimatedOptionItem(
    modifier: Modifier,
    icon: Int?,
    title: String,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    layoutModifier: Modifier = Modifier,
    label: String?,
    secondaryLabel: String?
) {
    ConstraintLayout(modifier = Modifier.animateContentSize()) {
        // All three refs are created even when a label is null; an unused ref simply constrains
        // nothing.
        val (itemRef, labelRef, secondaryLabelRef) = createRefs()
        SelectableOptionItem(
            modifier = modifier.constrainAs(itemRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            icon = icon,
            title = title,
            selected = selected,
            enabled = enabled,
            onClick = onClick
        )
        // The label is pinned to the item's top-end corner, inside the item's bounds, so it
        // overlaps the card rather than adding height.
        if (label != null) {
            Text(
                text = label,
                modifier = Modifier.constrainAs(labelRef) {
                    top.linkTo(itemRef.top)
                    end.linkTo(itemRef.end)
                }
            )
        }
        if (secondaryLabel != null) {
            Text(
                text = secondaryLabel,
                modifier = Modifier.constrainAs(secondaryLabelRef) {
                    // secondaryLabel hangs below the item's bottom edge, right-aligned, so it adds
                    // to the layout's height; animateContentSize animates that growth.
                    top.linkTo(itemRef.bottom)
                    end.linkTo(itemRef.end)
                }
            )
        }
    }
}

// Full-width variant of [FadingButton].
@Composable
fun FadingWideButton(
    modifier: Modifier,
    visible: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Same alpha handling as FadingButton: it starts at the initial visibility and animates toward
    // each new target.
    val alpha = remember { Animatable(if (visible) 1f else 0f) }
    LaunchedEffect(visible) {
        alpha.animateTo(if (visible) 1f else 0f)
    }
    // Padding sits after clickable but before background, so the 24dp side insets belong to the
    // click target yet stay unpainted.
    Box(
        modifier = modifier
            .buttonFeedback()
            .clickable(enabled = visible && enabled, onClick = onClick)
            .alpha(alpha.value)
            .padding(horizontal = 24.dp)
            .background(ButtonBackgroundColor, RoundedCornerShape(32.dp))
            .fillMaxWidth()
            .height(56.dp)
    ) {
        Text(
            text = stringResource(2131951682),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            style = ButtonTextStyle.copy(fontSize = 16.sp)
        )
    }
}

// Shows [content] with a slide-in (optionally combined with a fade-in) once [delayMillis] has passed.
@Composable
fun DelayedEntrance(
    modifier: Modifier = Modifier,
    fade: Boolean = false,
    horizontal: Boolean = false,
    delayMillis: Long = 200L,
    initialOffset: (Int) -> Int = { it },
    content: @Composable () -> Unit
) {
    // initialOffset receives the content's full width or height in pixels. The default { it }
    // starts the content one full size away, so 300px-tall content begins 300px below its place.
    val slideEnter = if (horizontal) {
        slideInHorizontally(tween(durationMillis = 800, easing = StandardEasing), initialOffset)
    } else {
        slideInVertically(tween(durationMillis = 800, easing = StandardEasing), initialOffset)
    }
    val fadeEnter = fadeIn(tween(durationMillis = 800, easing = StandardEasing))
    // It starts false so AnimatedVisibility has a change to animate; starting true would show the
    // content with no entrance.
    var visible by remember { mutableStateOf(false) }
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = if (fade) slideEnter + fadeEnter else slideEnter,
        exit = ExitTransition.None
    ) {
        content()
    }
    // Keyed on Unit, so the wait runs once per entry into composition; with the default, the
    // content stays hidden for 200ms and then slides in.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        visible = true
    }
}

/**
 * Both fading buttons apply this first in their modifier chains, ahead of clickable.
 */
fun Modifier.buttonFeedback(): Modifier = composed {
    Modifier
}
