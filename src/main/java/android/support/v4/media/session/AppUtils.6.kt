package android.support.v4.media.session

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import insets.ScreenInsets
import app.lambdas.GuideSubscribeResultHandler
import modifiers.verticalGradientBackground
import navigation.AlarmScheduler
import guide.subscribe.SkusInfo
import theme.AppTypography

object AppUtils {

    @Composable
    fun SessionInfoHeader(sessionInfo: SkusInfo) {
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .width(120.dp)
                .height(128.dp)
                .background(Color.White, RoundedCornerShape(15.4.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "12",
                modifier = Modifier.padding(top = 18.dp),
                style = AppTypography.headline.copy(color = Color.Black, fontSize = 24.sp)
            )

            Text(
                text = stringResource(2131951849),
                style = AppTypography.body.copy(color = Color.Black, fontSize = 12.sp)
            )

            // The Spacer has no alignment, so it sits at the top-left while the price is centred.
            // The box is as wide as the wider of the price and the 92dp line.
            Box(modifier = Modifier.padding(top = 10.dp)) {
                Text(
                    text = sessionInfo.originalYearSkuItemInfo.price,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.fontFamily
                )
                // Line drawn across the price text
                Spacer(
                    modifier = Modifier
                        .padding(top = 14.dp)
                        .height(2.2.dp)
                        .width(92.dp)
                        .offset(y = (-6).dp)
                        .background(Color(0xFFFF453A).copy(alpha = 0.7f), RectangleShape)
                )
            }

            Text(
                text = stringResource(2131953688),
                style = AppTypography.body.copy(color = Color.Black, fontSize = 12.sp)
            )
        }
    }

    @Composable
    fun ParticipantList(
        labels: List<AlarmScheduler>,
        participants: Collection<AlarmScheduler>
    ) {
        // This is true only in previews and layout inspection, and is passed into every handler.
        val isFocusMode = LocalInspectionMode.current
        participants.forEach { participant ->
            val uiComponents = remember(isFocusMode, labels, participant) { GuideSubscribeResultHandler(participant, isFocusMode, labels, 2) }
            DisposableEffect(participant.owner.lifecycle, uiComponents)
        }
    }

    @Composable
    fun ActionCard(modifier: Modifier, onClick: () -> Unit) {
        Box(modifier = modifier.fillMaxWidth()) {
            val bottomInset = ScreenInsets.bottomInset
            // Fade from transparent into the panel behind the button
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The backdrop rises bottomInset + 144dp and the button top is at bottomInset +
                // 92dp. The fade thus starts 52dp above the button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .verticalGradientBackground(arrayOf(Color.Transparent, Color.White))
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomInset + 34.dp)
                        .background(Color.White, RectangleShape)
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 34.dp)
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(Color(0xFFF0003A), CircleShape)
            ) {
                Text(
                    text = stringResource(2131951682),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    letterSpacing = 0.09.em,
                    style = AppTypography.body.copy(fontSize = 15.sp)
                )
                // This icon is decorative and is skipped by accessibility services. The centred
                // text gives the button its label.
                Image(
                    painter = painterResource(2131230881),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                )
            }
        }
    }

    /**
     * This is the same layout as ActionCard, but with a dark backdrop and a blue button. Keep the
     * heights and paddings of both in step so the buttons line up.
     */
    @Composable
    fun SecondaryActionCard(modifier: Modifier, onClick: () -> Unit) {
        Box(modifier = modifier.fillMaxWidth()) {
            val bottomInset = ScreenInsets.bottomInset
            // Fade from transparent into the panel behind the button
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(110.dp)
                        .verticalGradientBackground(arrayOf(Color.Transparent, Color(0xFF010813)))
                )
                // The panel must use the same colour as the gradient's end, or a seam shows where
                // they meet.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(bottomInset + 34.dp)
                        .background(Color(0xFF010813), RectangleShape)
                )
            }

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(start = 16.dp, end = 16.dp, bottom = 34.dp)
                    .clickable { onClick() }
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(Color(0xFF0D66F2), CircleShape)
            ) {
                Text(
                    text = stringResource(2131951682),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    letterSpacing = 0.09.em,
                    style = AppTypography.body.copy(fontSize = 15.sp)
                )
                Image(
                    painter = painterResource(2131230881),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                )
            }
        }
    }
}
