package android.support.v4.media.session

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.CalendarState
import clicks.clickableNoRipple
import clicks.debouncedClickable
import app.util3.DateUtils
import display.DisplayConfig
import guide.subscribe.SkusInfo
import legal.SubscriptionFooter
import purchase.SubscribeButton
import theme.AppTextStyles
import java.time.LocalDate
import java.util.Locale

object AppUtils {
    @Composable
    fun showSkusInfo(
        skusInfo: SkusInfo,
        tipText: String,
        onClose: () -> Unit,
        onSelectedItem: (SkusInfo) -> Unit,
        onTerms: () -> Unit,
        onPrivacy: () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // The system back gesture closes the screen the same way the close button does.
            BackHandler { onClose() }

            // Drawn first, so every later child of the Box paints over it. Only the top corners
            // are rounded.
            Image(
                painter = painterResource(id = 2131231667),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            )

            // Close button in the top end corner, without ripple
            Image(
                painter = painterResource(id = 2131231762),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 12.dp, end = 12.dp)
                    .size(30.dp)
                    .padding(5.dp)
                    .align(Alignment.TopEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClose
                    ),
                colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.84f), BlendMode.SrcIn)
            )

            // Scaling changes only how the image is drawn, not its layout size. At 1.15 it grows
            // around its center and can spill past its measured bounds.
            Image(
                painter = painterResource(id = 2131231669),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.TopCenter)
                    .scale(1.15f, 1.15f)
            )

            Column(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Locale.ROOT keeps the uppercase form the same on every device locale, so letters
                // like 'i' do not change under a Turkish locale.
                Text(
                    text = stringResource(R.string.sub_item_title).uppercase(Locale.ROOT),
                    style = AppTextStyles.headline.copy(
                        color = Color.White,
                        fontSize = 34.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 36.sp
                    )
                )

                Text(
                    text = stringResource(R.string.sub_cancel_tips),
                    style = AppTextStyles.body.copy(color = Color.White, fontSize = 14.sp)
                )
            }

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reserves a header band whose height follows the width. At 360dp wide it is 360 /
                // 2.4 = 150dp, which pushes SkusInfoSection below the title area.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.4f)
                )

                SkusInfoSection(
                    skusInfo,
                )

                val sku = skusInfo.skuDetail
                // weight(1f) takes whatever height SkusInfoSection leaves, and Arrangement.Bottom
                // pins the tip, button and footer to the bottom edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = tipText,
                        modifier = Modifier.padding(bottom = 16.dp),
                        style = AppTextStyles.label.copy(
                            color = Color.DarkGray,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The 16dp side padding comes after height(56.dp), so it insets the button
                    // inside the full-width 56dp slot.
                    SubscribeButton(
                        modifier = Modifier
                            .padding(bottom = 3.dp)
                            .fillMaxWidth()
                            .height(56.dp)
                            .padding(start = 16.dp, end = 16.dp),
                        onClick = { onSelectedItem(skusInfo) },
                        loading = false
                    )

                    val price = sku.price
                    // Billing period text: one month, several months, or a year
                    val period = if (sku.periodMonths == 1) {
                        stringResource(2131951860, "1")
                    } else if (sku.periodMonths < 12) {
                        stringResource(2131951861, sku.periodMonths)
                    } else {
                        stringResource(2131951870)
                    }
                    // With edge-to-edge drawing, the navigation bar inset keeps the footer links
                    // from sitting under the system bar.
                    SubscriptionFooter(
                        (if (DisplayConfig.edgeToEdge) Modifier.navigationBarsPadding() else Modifier)
                            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        Color.DarkGray.copy(alpha = 1f),
                        stringResource(2131951697, price, period),
                        stringResource(2131951698),
                        onTerms,
                        onPrivacy
                    )
                }
            }
        }
    }

    @Composable
    fun showMonthHeader(
        modifier: Modifier,
        date: LocalDate,
        state: CalendarState,
        isPrevEnabled: Boolean,
        isNextEnabled: Boolean,
        onChangeDate: (LocalDate) -> Unit
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(28.dp)
        ) {
            // Previous-month button
            if (isPrevEnabled) {
                // The tap area exists only while enabled, so a disabled side cannot be tapped at
                // all. minusMonths clamps the day, so Mar 31 becomes Feb 28 or Feb 29.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxHeight()
                        .width(42.dp)
                        .clickableNoRipple { onChangeDate(date.minusMonths(1)) }
                ) {
                    Image(
                        painter = painterResource(state.prevIcon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            // Centered in the Box regardless of which arrow buttons are shown, so the title does
            // not shift when one disappears.
            Text(
                text = DateUtils.format(date, "MMM, yyyy"),
                modifier = Modifier.align(Alignment.Center),
                maxLines = 1,
                style = state.titleStyle
            )
            // Next-month button
            if (isNextEnabled) {
                // plusMonths also clamps the day, so Jan 31 becomes Feb 28 or Feb 29, and Aug 31
                // becomes Sep 30.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(42.dp)
                        .clickableNoRipple { onChangeDate(date.plusMonths(1)) }
                ) {
                    Image(
                        painter = painterResource(state.nextIcon),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }

    @Composable
    fun showTextButton(
        iconSize: Int,
        icon: Int,
        selected: Boolean,
        text: String,
        onClick: () -> Unit
    ) {
        // The whole column, icon plus label, is the tap target.
        Column(
            modifier = Modifier.debouncedClickable { onClick() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box stacks the selection mark over the icon's bottom-end corner. The mark stays
            // 20dp whatever iconSize is.
            Box {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize.dp)
                )
                // Selection mark over the icon
                if (selected) {
                    Image(
                        painter = painterResource(2131231595),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
            }
            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp),
                style = AppTextStyles.body.copy(
                    color = Color.DarkGray,
                    fontSize = 15.sp,
                    lineHeight = 19.sp
                )
            )
        }
    }

}
