/*
 * Builds the Compose parts of a subscription offer screen: a rounded action button, a pricing text
 * row with tappable link spans, a centered title and a row with an icon action and a text action.
 * SkuItemRow picks its price text and subtitle from the AppFlags value, the item's free period and
 * its month count. It then builds one annotated string, recording each link's character range as
 * it goes, and ClickableText maps a tapped offset back to those ranges. Callers supply every
 * callback, and the only remembered state is the text row's scroll state.
 */
package app.sku.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import guide.subscribe.SkuItemInfo
import app.ui.callbacks.ScreenContentLambda
import clicks.clickableArea
import clicks.clickableItem
import flags.AppFlags
import theme.Typography
import widgets.ButtonContainer

/**
 * Created once at file level and passed as the content of every ActionButton, so each button
 * renders this same lambda.
 */
val contentLambda = composableLambdaInstance(246976871, false, ScreenContentLambda(29))

/**
 * Rounded clickable container that shows [contentLambda].
 */
@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The clip and the background use the same 32dp rounded shape, so the fill and anything drawn
    // by later modifiers stay inside one rounded outline.
    ButtonContainer(
        modifier
            .clip(RoundedCornerShape(32.dp))
            .background(color = H0.u.b, shape = RoundedCornerShape(32.dp))
            .clickableArea { onClick() },
        null,
        0,
        contentLambda
    )
}

/**
 * Scrollable 48dp text block: two links joined by " & ", the price text, a third link and the subtitle.
 * Clicking the links calls [onClick], [onSelect] or shows the third link's text.
 */
@Composable
fun SkuItemRow(
    modifier: Modifier,
    skuItemInfo: SkuItemInfo,
    quantity: AppFlags,
    discountColor: Color,
    onClick: () -> Unit,
    onSelect: () -> Unit
) {
    val freePeriod = skuItemInfo.freePeriod
    val context = LocalContext.current
    // Character ranges of the three link spans, read by the click handler
    var firstLinkStart = 0
    var firstLinkEnd = 0
    var secondLinkStart = 0
    var secondLinkEnd = 0
    var thirdLinkStart = 0
    var thirdLinkEnd = 0
    val scrollState = rememberScrollState()

    val htmlText = when (quantity) {
        AppFlags.S1 -> ""
        AppFlags.S2 -> {
            val price = skuItemInfo.priceFormat
            val monthNumber = skuItemInfo.monthNumber
            // A free period above zero selects the trial format, which takes the free period, the
            // price and the period label; otherwise the plain format takes only the price and the
            // period label.
            if (freePeriod > 0) {
                // Period label: a monthNumber of 1 uses the first resource with the literal "1".
                // Any other value below 12, such as 6, is filled into the second resource. A value
                // of 12 or more uses a fixed string with no argument.
                val period = if (monthNumber == 1) {
                    stringResource(2131951860, "1")
                } else if (monthNumber < 12) {
                    stringResource(2131951861, monthNumber)
                } else {
                    stringResource(2131951870)
                }
                stringResource(2131951761, freePeriod, price, period)
            } else {
                val period = if (monthNumber == 1) {
                    stringResource(2131951860, "1")
                } else if (monthNumber < 12) {
                    stringResource(2131951861, monthNumber)
                } else {
                    stringResource(2131951870)
                }
                stringResource(2131951697, price, period)
            }
        }
    }

    // This one string is both the third link's visible text and the toast message, so the two
    // always match.
    val selectImage = stringResource(2131951871)
    // The subtitle uses the same free-period test as the price text, so both describe the same
    // kind of offer.
    val subTitle = when (quantity) {
        AppFlags.S1 -> ""
        AppFlags.S2 -> {
            if (freePeriod > 0) {
                stringResource(2131951762)
            } else {
                stringResource(2131951698)
            }
        }
    }

    // The fixed 48dp height with vertical scrolling keeps the row at one size; text longer than
    // that scrolls inside the box.
    Box(
        modifier = modifier
            .height(48.dp)
            .verticalScroll(scrollState)
    ) {
        val description = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = discountColor,
                    fontSize = 10.sp,
                    fontWeight = o1.s_2.i,
                    fontFamily = Typography.appFontFamily,
                    textDecoration = v1.l_2.c
                )
            ) {
                // Each link takes its start from the builder's length before appending and its end
                // after appending. For example, a first link of 5 characters gives a start of 1
                // and an end of 5.
                firstLinkStart = length + 1
                append(stringResource(2131953764))
                firstLinkEnd = length
            }
            append(" & ")
            withStyle(
                SpanStyle(
                    color = discountColor,
                    fontSize = 10.sp,
                    fontWeight = o1.s_2.i,
                    fontFamily = Typography.appFontFamily,
                    textDecoration = v1.l_2.c
                )
            ) {
                secondLinkStart = length + 1
                append(stringResource(2131953742))
                secondLinkEnd = length
            }
            // The price text and subtitle are added outside any SpanStyle, so they take the
            // caption style passed to ClickableText.
            append(htmlText)
            withStyle(
                SpanStyle(
                    color = discountColor,
                    fontSize = 10.sp,
                    fontWeight = o1.s_2.i,
                    fontFamily = Typography.appFontFamily,
                    textDecoration = v1.l_2.c
                )
            ) {
                thirdLinkStart = length + 1
                append(selectImage)
                thirdLinkEnd = length
            }
            append(subTitle)
        }

        // ClickableText passes the tapped character offset. The range checks run in order first,
        // second, third, so at most one action fires per tap.
        ClickableText(
            text = description,
            modifier = androidx.compose.foundation.layout.d_2.j(Modifier, 48.dp),
            style = Typography.captionStyle.copy(
                color = discountColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp
            ),
            onClick = { offset ->
                if (offset in firstLinkStart..firstLinkEnd) {
                    onClick()
                } else if (offset in secondLinkStart..secondLinkEnd) {
                    onSelect()
                } else if (offset in thirdLinkStart..thirdLinkEnd) {
                    // The toast uses the Context read from LocalContext during composition,
                    // because the click lambda runs later, outside composition.
                    Toast.makeText(context, selectImage, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}

/**
 * Centered title in the title style at 21sp, colored with the same value the action button uses as
 * its background.
 */
@Composable
fun Title(modifier: Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        color = H0.u.b,
        textAlign = TextAlign.Center,
        style = Typography.titleStyle.copy(fontSize = 21.sp)
    )
}

/**
 * A 48dp-high padded row with an icon at the start that calls onClick and a text at the end that
 * calls onSelect. Both get the same color, computed from 0.4f and the button color value.
 */
@Composable
fun ButtonRow(modifier: Modifier, onClick: () -> Unit, onSelect: () -> Unit) {
    Box(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .height(48.dp)
    ) {
        // The 6dp padding applied after the 32dp size leaves 20dp for the icon itself.
        Image(
            painter = painterResource(2131231762),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(6.dp)
                .align(Alignment.CenterStart)
                .clickableItem { onClick() },
            colorFilter = ColorFilter.tint(H0.u.c(0.4f, H0.u.b))
        )

        Text(
            text = stringResource(2131953372),
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterEnd)
                .clickableItem { onSelect() },
            style = Typography.labelStyle.copy(color = H0.u.c(0.4f, H0.u.b), fontSize = 14.sp)
        )
    }
}
