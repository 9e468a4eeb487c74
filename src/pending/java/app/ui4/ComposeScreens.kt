/*
 * Builds pieces of several screens as standalone composables: a layered hero banner, an info card,
 * two pagers that keep advancing, a confirmation panel that slides and fades in, an empty
 * placeholder, a titled divider section, an onboarding page and an option list. Each one applies
 * the caller's Modifier first to its outermost layout, so the caller controls placement. The
 * composables share no state. Their coroutines all run inside LaunchedEffect blocks, which start
 * when the composable enters composition and are cancelled when it leaves. ShowOptionList is the
 * only composable here that calls another one, rendering a ShowOptionItem for each row.
 */
package app.ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import clicks.buttonClickable
import clicks.textClickable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import config.TextConfig
import dimens.adaptiveDp
import gradient.gradientBackground
import kotlinx.coroutines.launch
import richtext.highlightPart
import shadow.coloredShadow
import theme.AppTypography

/**
 * Stacks layers inside a fixed 266dp Box, each placed by its own alignment and offset. Later
 * children draw over earlier ones, so the text column sits on top of the center image. Offsets
 * move only where a layer is drawn, not its measured size.
 */
@Composable
fun ShowHeroSection(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth().height(266.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_hero_left),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart).offset(x = (-18).dp)
        )
        Image(
            painter = painterResource(R.drawable.ic_hero_right),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd).offset(y = 18.dp)
        )
        Text(
            text = stringResource(R.string.hero_title),
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 20.dp),
            color = Color.White,
            style = AppTypography.titleStyle.copy(fontSize = 22.sp, lineHeight = 30.sp)
        )
        Image(
            painter = painterResource(R.drawable.ic_hero_center),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).offset(y = 13.dp)
        )
        Column(
            modifier = Modifier.align(Alignment.Center).offset(y = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.hero_subtitle),
                color = Color(0xFF225240).copy(alpha = 0.7f),
                style = AppTypography.titleStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)
            )
            // The Offscreen compositing strategy renders this text into a separate layer before it
            // is blended into the screen.
            Text(
                text = stringResource(R.string.hero_highlight),
                modifier = Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen },
                color = Color(0xFF1F201F),
                letterSpacing = 1.sp,
                style = AppTypography.displayStyle.copy(fontSize = 52.sp, lineHeight = 47.sp)
            )
            // maxLines = 1 keeps the caption on one line. No overflow is given, so the Text
            // default, clipping, applies to longer strings.
            Text(
                text = stringResource(R.string.hero_caption),
                color = Color(0xFF225240).copy(alpha = 0.6f),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.labelStyle.copy(fontSize = 12.sp, lineHeight = 24.sp)
            )
        }
    }
}

/**
 * The card has a fixed width of adaptiveDp(311) and a height of 167dp. The shadow and the rounded
 * background are chained after the size, so both cover exactly that box. The header row sits above
 * a message of up to three lines.
 */
@Composable
fun ShowInfoCard(modifier: Modifier = Modifier, iconRes: Int, title: String, message: String) {
    Column(
        modifier = modifier
            .width(adaptiveDp(311))
            .height(167.dp)
            .coloredShadow(Color(0x666C6C6C), alpha = 0.1f, blurRadius = 6.dp, offsetY = 2.dp)
            .background(Color(0xFFFEFCF6), RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 25.dp, end = 24.dp)
                .fillMaxWidth()
                .height(40.dp)
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
                color = Color(0xFF3A794A),
                style = AppTypography.titleStyle.copy(fontSize = 12.sp, lineHeight = 18.sp)
            )
            // The weighted Spacer takes up all the row width left over after the icon and title,
            // which pushes the arrow image to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(R.drawable.ic_card_arrow),
                contentDescription = null
            )
        }
        // A message longer than three lines is cut off with an ellipsis, which keeps it inside the
        // card's fixed 167dp height.
        Text(
            text = message,
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTypography.bodyStyle.copy(fontSize = 16.sp, lineHeight = 20.sp)
        )
    }
}

/**
 * Shows a horizontal pager that has Int.MAX_VALUE pages and an empty page body. A negative item
 * spacing of adaptiveDp(-52) makes neighboring pages overlap. The pager starts at its default
 * first page and is advanced one page at a time by the effect below.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShowLoadingIndicator(modifier: Modifier = Modifier) {
    val pagerState = rememberPagerState()
    HorizontalPager(
        count = Int.MAX_VALUE,
        modifier = modifier.fillMaxWidth(),
        state = pagerState,
        itemSpacing = adaptiveDp(-52)
    ) { }
    // Keeps the endless pager moving forward
    LaunchedEffect(Unit) {
        // animateScrollToPage suspends until its scroll animation ends, so each pass moves exactly
        // one page further. The loop ends only when the effect is cancelled, which happens when
        // the composable leaves composition.
        while (true) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/**
 * Draws a 200dp panel over a gradient whose first color is fully transparent. Inside it, a banner
 * with body text sits above a confirm button and a cancel label, all aligned to the bottom.
 * onConfirm and onCancel are called only from the click modifiers on those two boxes.
 */
@Composable
fun ShowConfirmDialog(
    modifier: Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
            .gradientBackground(arrayOf(Color(0x00004E3C), Color(0xFF004E3C), Color(0xFF004E3C)))
    ) {
        // The banner starts 30 pixels lower and fully transparent. The effect then animates it to
        // an offset of 0 and full opacity. Using remember keeps both Animatables across
        // recompositions, so the animation is not restarted.
        val offsetY = remember { Animatable(30f) }
        val contentAlpha = remember { Animatable(0f) }
        LaunchedEffect(Unit) {
            // The offset runs in a child coroutine, so the slide and the fade play at the same
            // time. Without launch, the fade would begin only after the slide had finished.
            launch { offsetY.animateTo(0f) }
            contentAlpha.animateTo(1f)
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.graphicsLayer {
                    // Both animated values are read inside the graphicsLayer block. Each frame
                    // therefore updates the layer's translation and alpha without recomposing the
                    // Box's content.
                    translationY = offsetY.value
                    alpha = contentAlpha.value
                }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_confirm_banner),
                    contentDescription = null
                )
                // When TextConfig.boldWholeText() is true, the whole confirm_body string is bold.
                // Otherwise, the body, the hero_highlight string and a bold style are passed to
                // highlightPart, which builds the text.
                val body = if (TextConfig.boldWholeText()) {
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.confirm_body))
                        }
                    }
                } else {
                    highlightPart(
                        stringResource(R.string.confirm_body),
                        stringResource(R.string.hero_highlight),
                        SpanStyle(fontWeight = FontWeight.Bold)
                    )
                }
                Text(
                    text = body,
                    modifier = Modifier.align(Alignment.TopCenter).padding(top = 10.dp),
                    color = Color.Black,
                    style = AppTypography.labelStyle.copy(fontSize = 15.sp)
                )
            }
            // The padding comes before buttonClickable in the chain. The 6dp top and 16dp side
            // margins therefore lie outside whatever area that modifier covers. The green rounded
            // background is drawn within the 52dp-high box.
            Box(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = 16.dp)
                    .buttonClickable(onClick = { onConfirm() })
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(Color(0xFF1EF262), RoundedCornerShape(26.dp))
            ) {
                Text(
                    text = stringResource(R.string.confirm_ok),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    style = AppTypography.titleStyle.copy(fontSize = 15.sp)
                )
            }
            // The cancel label's click area is 30dp high. Its 10dp top and 24dp bottom padding lie
            // outside that area, because the padding comes before textClickable in the chain.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 24.dp)
                    .height(30.dp)
                    .textClickable(onClick = { onCancel() })
            ) {
                Text(
                    text = stringResource(R.string.confirm_cancel),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White.copy(alpha = 0.7f),
                    style = AppTypography.titleStyle.copy(fontSize = 15.sp, lineHeight = 18.sp)
                )
            }
        }
    }
}

/**
 * An effectively endless pager cycles four tab icons along the bottom of a 70dp strip. A large
 * negative spacing of adaptiveDp(-175) makes neighboring icons overlap. The effect below advances
 * the pager one page at a time.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShowIconTabs(modifier: Modifier) {
    // Starting at page 1000 leaves room to scroll backward. Because 1000 % 4 = 0, the first icon
    // shown is ic_tab_1.
    val pagerState = rememberPagerState(initialPage = 1000)
    val icons = remember {
        listOf(
            R.drawable.ic_tab_1,
            R.drawable.ic_tab_2,
            R.drawable.ic_tab_3,
            R.drawable.ic_tab_4
        )
    }

    // Each page index is mapped onto the four icons with page % icons.size. For example, page 1003
    // gives 1003 % 4 = 3, which is ic_tab_4, and page 1004 wraps around to ic_tab_1.
    HorizontalPager(
        count = Int.MAX_VALUE,
        modifier = modifier.fillMaxWidth().height(70.dp),
        state = pagerState,
        itemSpacing = adaptiveDp(-175),
        verticalAlignment = Alignment.Bottom
    ) { page ->
        Image(
            painter = painterResource(icons[page % icons.size]),
            contentDescription = null
        )
    }
    // Keeps the endless pager moving forward
    LaunchedEffect(Unit) {
        // Each animateScrollToPage call suspends until its animation completes, so the pager steps
        // forward one icon at a time. The loop stops only when leaving composition cancels the
        // effect.
        while (true) {
            pagerState.animateScrollToPage(pagerState.currentPage + 1)
        }
    }
}

/**
 * A fixed 85dp card shows an icon above a one-line message. The 16dp side padding is applied
 * before the shadow and background, so the card is inset from the caller's edges.
 */
@Composable
fun ShowEmptyPlaceholder(modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(85.dp)
            .coloredShadow(Color(0x666C6C6C), blurRadius = 6.dp, offsetY = 2.dp)
            .background(Color(0xFFFEFCF6), RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_empty),
            contentDescription = null,
            modifier = Modifier.padding(top = 16.dp)
        )
        Text(
            text = stringResource(R.string.empty_text),
            modifier = Modifier.padding(top = 7.dp),
            color = Color.Black,
            style = AppTypography.labelStyle.copy(fontSize = 16.sp, lineHeight = 18.sp)
        )
    }
}

/**
 * The section title sits between two 1dp lines. Both lines have weight 1f, so they share the
 * leftover row width equally and the title stays centered. An image sits 26dp below the row.
 */
@Composable
fun ShowDividedSection(modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 33.dp).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(Color(0xFF979797).copy(alpha = 0.5f))
            )
            Text(
                text = stringResource(R.string.section_title),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.White.copy(alpha = 0.7f),
                letterSpacing = 2.1.sp,
                style = AppTypography.titleStyle.copy(fontSize = 12.sp, lineHeight = 16.sp)
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(Color(0xFF979797).copy(alpha = 0.5f))
            )
        }
        Image(
            painter = painterResource(R.drawable.ic_section),
            contentDescription = null,
            modifier = Modifier.padding(top = 26.dp)
        )
    }
}

/**
 * A cropped, full-width background image fills the Box, and a text column is drawn over it at 22dp
 * from the start. The image and text column overlap because Box stacks its children.
 */
@Composable
fun ShowOnboardingPage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        Image(
            painter = painterResource(R.drawable.ic_onboarding),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 22.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_onboarding_a),
                contentDescription = null,
                modifier = Modifier.padding(top = 70.dp)
            )
            Text(
                text = stringResource(R.string.onboarding_title),
                modifier = Modifier.padding(top = 10.dp),
                color = Color.White,
                style = AppTypography.titleStyle.copy(fontSize = 29.sp, lineHeight = 34.sp)
            )
            // The negative offsets pull the image up by 5dp and the footer up by 6dp. The column
            // still lays them out at their unshifted positions, so the row spacing is unchanged.
            Image(
                painter = painterResource(R.drawable.ic_onboarding_c),
                contentDescription = null,
                modifier = Modifier.offset(y = (-5).dp)
            )
            Text(
                text = stringResource(R.string.onboarding_footer),
                modifier = Modifier.offset(y = (-6).dp),
                color = Color.White,
                style = AppTypography.titleStyle.copy(fontSize = 29.sp, lineHeight = 34.sp)
            )
        }
    }
}

/**
 * A rounded card shows a header followed by one ShowOptionItem for each of the four option
 * strings, then a 17dp bottom spacer. The card has no fixed height, so it grows with its rows.
 */
@Composable
fun ShowOptionList(modifier: Modifier) {
    val options = remember {
        listOf(
            R.string.option_1,
            R.string.option_2,
            R.string.option_3,
            R.string.option_4
        )
    }
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(Color(0xFFFEFCF6), RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.option_header),
            modifier = Modifier.padding(top = 24.dp, bottom = 11.dp),
            color = Color(0xFF1F201F),
            style = AppTypography.titleStyle.copy(fontSize = 22.sp, lineHeight = 26.sp)
        )
        // The indices 0 to 3 cover every entry of the four-item list. Only index 3, which is
        // options.lastIndex, is drawn without a divider, so dividers appear only between rows.
        for (index in 0 until 4) {
            ShowOptionItem(
                label = stringResource(options[index]),
                showDivider = index != options.lastIndex
            )
        }
        Spacer(modifier = Modifier.height(17.dp))
    }
}

/**
 * Shows one option row, an icon and its label with 15dp vertical padding. When showDivider is
 * true, it adds a 1dp line inset 24dp on each side below the row.
 */
@Composable
fun ShowOptionItem(
    modifier: Modifier = Modifier,
    label: String,
    showDivider: Boolean
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(vertical = 15.dp).fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_option),
                contentDescription = null,
                modifier = Modifier.padding(start = 21.dp)
            )
            // The 30dp end padding keeps a long label from running up to the card's edge.
            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp, end = 30.dp),
                color = Color.Black,
                style = AppTypography.labelStyle.copy(fontSize = 14.sp, lineHeight = 19.sp)
            )
        }
        if (showDivider) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFDEDACE).copy(alpha = 0.8f))
            )
        }
    }
}
