/*
 * Shows a full-screen dialog that introduces three coin tiers on a rounded card pinned to the
 * bottom of the screen, with a header image overlapping the card's top and a continue button that
 * closes the dialog. onCreateView hosts renderScreen in a Compose view, and renderScreen lays out
 * the title, one renderCoinTier row each for Gold, Silver and Copper, and the button.
 * renderCoinTier picks the icon, label, bar image, rate text and gradient colors for its tier
 * through separate when expressions. The last three overrides give the base dialog its screen
 * name, theme and window animation.
 */
package app.coin.intro

import life.enerjoy.alarm.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.ui.dimens.scaledDp
import app.ui.modifier.buttonClickable
import kotlinx.coroutines.delay
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import widget.GradientText

class CoinIntroductionFragment : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No XML layout is inflated; the whole screen is the composable content of the returned
        // view.
        return createComposeView(requireContext()) {
            renderScreen()
        }
    }

    @Composable
    fun renderScreen() {
        LaunchedEffect(Unit) {
            delay(1000)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // aspectRatio comes after the paddings, so it sizes only the inner card: 359 scaled
            // units wide gives 359 / 0.751046 ≈ 478 tall. The background comes last, so the bottom
            // padding stays transparent. RoundedCornerShape(26) is in percent of the smaller side.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(scaledDp(359))
                    .navigationBarsPadding()
                    .padding(bottom = scaledDp(16))
                    .aspectRatio(0.751046f)
                    .background(Color(247, 247, 255, 255), RoundedCornerShape(26)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Spacers here use fixed dp while widths and paddings use scaledDp, so vertical
                // gaps do not scale with the card.
                Spacer(Modifier.height(40.dp))
                Text(
                    text = stringResource(R.string.coins_name),
                    color = Color(14, 22, 24, 255),
                    fontSize = 26.sp,
                    style = AppTextStyles.title
                )

                Spacer(Modifier.height(30.dp))

                // Only the first tier row has no top padding; each later row is pushed 10 scaled
                // units below the one before.
                renderCoinTier(modifier = Modifier, tier = CoinTier.Gold)

                renderCoinTier(
                    modifier = Modifier.padding(top = scaledDp(10)),
                    tier = CoinTier.Silver
                )

                renderCoinTier(
                    modifier = Modifier.padding(top = scaledDp(10)),
                    tier = CoinTier.Copper
                )

                Spacer(Modifier.height(40.dp))
                // After 24 units of padding on each side the button is 359 - 48 = 311 wide and 311
                // / 5.759259 ≈ 54 tall. The 100 percent corners make it a pill. Tapping it calls
                // dismiss, which closes the dialog.
                Box(
                    modifier = Modifier
                            .padding(horizontal = scaledDp(24))
                            .aspectRatio(5.759259f)
                            .buttonClickable { dismiss() }
                        .background(Color(118, 65, 237, 255), RoundedCornerShape(100))
                ) {
                    Text(
                        text = stringResource(id = R.string.button_continue),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = AppTextStyles.title
                    )
                }

                Spacer(Modifier.height(24.dp))
            }

            // Header image sits above the card, aligned to the same bottom edge
            Image(
                painter = painterResource(R.drawable.ic_coin_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = scaledDp(16))
                    .padding(bottom = scaledDp(448))
                    .width(scaledDp(359))
                    .aspectRatio(1.6318182f)
            )
        }
    }

    @Composable
    fun renderCoinTier(modifier: Modifier, tier: CoinTier) {
        // Each when over tier in renderCoinTier has no else branch, so each must cover every
        // CoinTier value. A new tier needs a case here and in the label, bar, rate and gradient
        // whens.
        val icon = when (tier) {
            CoinTier.Gold -> R.drawable.ic_coin_gold
            CoinTier.Silver -> R.drawable.ic_coin_silver
            CoinTier.Copper -> R.drawable.ic_coin_copper
        }
        // Padding comes after fillMaxWidth, so the white 80-unit row is inset 8 units from each
        // card edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(8))
                .height(scaledDp(80))
                .background(Color.White, RoundedCornerShape(20))
        ) {
            // The 83-unit icon is taller than the 80-unit row. wrapContentHeight with unbounded
            // set lets it overflow from the top, and the -4 offset lifts it so it spans about 4
            // above the row to 79 inside it.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = scaledDp(6))
                    .offset(y = scaledDp(-4))
                    .wrapContentHeight(align = Alignment.Top, unbounded = true)
                    .size(scaledDp(83))
            )

            Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                Text(
                    text = stringResource(
                        when (tier) {
                            CoinTier.Gold -> R.string.coin_tier_gold
                            CoinTier.Silver -> R.string.coin_tier_silver
                            CoinTier.Copper -> R.string.coin_tier_copper
                        }
                    ),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = Color.Black,
                    fontSize = 18.sp,
                    style = AppTextStyles.label
                )

                Image(
                    painter = painterResource(
                        when (tier) {
                            CoinTier.Gold -> R.drawable.img_coin_bar_gold
                            CoinTier.Silver -> R.drawable.img_coin_bar_silver
                            CoinTier.Copper -> R.drawable.img_coin_bar_copper
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(scaledDp(156))
                        .height(scaledDp(12))
                )
            }

            // The weighted spacer takes up the free width, pushing the "today" column to the row's
            // end.
            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .padding(end = scaledDp(12))
                    .align(Alignment.CenterVertically),
                horizontalAlignment = Alignment.End
            ) {
                // The caption is black at 30 percent alpha, so it reads as gray above the rate.
                Text(
                    text = stringResource(id = R.string.today),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = Color.Black.copy(alpha = 0.3f),
                    fontSize = 12.sp,
                    style = AppTextStyles.caption
                )

                // The rate comes from a per-tier string resource, so its text is not computed
                // here.
                val value = stringResource(
                    when (tier) {
                        CoinTier.Gold -> R.string.coin_rate_gold
                        CoinTier.Silver -> R.string.coin_rate_silver
                        CoinTier.Copper -> R.string.coin_rate_copper
                    }
                )
                val valueStyle = AppTextStyles.bold.copy(fontSize = 18.sp)
                // verticalGradient spreads its stops evenly from top to bottom. Gold has three
                // stops and Silver and Copper have two, so only Gold gets a middle band.
                val gradientColors = when (tier) {
                    CoinTier.Gold -> listOf(
                        Color(255, 255, 168, 255),
                        Color(255, 171, 10, 255),
                        Color(247, 142, 7, 255)
                    )
                    CoinTier.Silver -> listOf(
                        Color(169, 211, 247, 255),
                        Color(59, 126, 183, 255)
                    )
                    CoinTier.Copper -> listOf(
                        Color(255, 206, 177, 255),
                        Color(199, 97, 38, 255)
                    )
                }
                // The rate text is painted with the tier's gradient brush in bold 18 sp.
                GradientText(null, value, Brush.verticalGradient(gradientColors), valueStyle)
            }
        }
    }

    /**
     * The base dialog gets its screen identifier here, a full-screen dialog style from
     * getThemeResId, and a slide transition from getWindowAnimations.
     */
    override fun getScreenName(): String = "coin_introduction"
    override fun getThemeResId(): Int = R.style.Style_Dialog_ModernFullScreen

    override fun getWindowAnimations(): Int = R.style.Transition_Slide
}
