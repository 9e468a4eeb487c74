/*
 * Draws the full-screen streak screen inside a BoxWithConstraints scope. A background is picked by
 * hasStreak and cropped to fill the box. The level image is placed over that artwork using the
 * same scale factor the crop applies, with a flower and a message bubble chosen by level above it.
 * A second column overlaid at the bottom shows streakCount + 1, a row of day flames built from
 * days, a caption and a button that dismisses the passed-in fragment. Every input arrives as a
 * parameter from renderContent; nothing is stored here.
 */
package app.streak

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.noRippleClickable
import app.context.AppContext
import app.ui.theme.AppTextStyles
import app.ui.pxToDp
import kotlin.math.roundToInt

@Composable
fun BoxWithConstraintsScope.StreakRangeLayout(
    hasStreak: Boolean,
    level: Int,
    streakData: MemeWidgetData,
    fragment: StreakFeedbackFragment,
    days: List<MemeWidgetFlame>,
) {
    // The background's intrinsic size drives every scale calculation below, so changing this
    // artwork also moves the level image.
    val painter = painterResource(
        id = if (hasStreak) {
            2131231473
        } else {
            2131231475
        },
    )

    // level is the resource id picked in renderContent and is drawn as given; the same value
    // selects the bubble text further down.
    val animation = painterResource(
        id = level,
    )

    val flower = painterResource(
        id = 2131231477,
    )

    // The constraints are converted to pixels so they can be compared with the painters' intrinsic
    // sizes, which are in pixels.
    val density = LocalDensity.current
    val constraint = with(density) {
        maxWidth.toPx()
    }
    val constraintHeight = with(density) {
        maxHeight.toPx()
    }

    val width = painter.intrinsicSize.width
    val height = painter.intrinsicSize.height

    // This is the factor ContentScale.Crop uses: the larger ratio, so the image covers both
    // dimensions. For example, a 1080x2000 px box and a 1125x2436 px image give max(0.96, 0.82) =
    // 0.96.
    val scale = maxOf(constraint / width, constraintHeight / height)

    // This is the vertical overflow the crop cuts off, in dp. In the example 2436 * 0.96 = 2338.6
    // px, about 338.6 px over the 2000 px box; a zero or negative intrinsic size yields 0.dp.
    val repeatones = if (width > 0f && height > 0f) {
        with(density) {
            maxOf(0f, (height * scale) - constraintHeight).toDp()
        }
    } else {
        0.dp
    }

    val repeatonesaw = if (width > 0f && height > 0f) {
        with(density) {
            maxOf(0f, (width * scale) - constraint).toDp()
        }
    } else {
        0.dp
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Drawn first, so everything after it in the Box paints on top. Crop with the default
        // centre alignment trims half the overflow from each edge.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Bottom arrangement puts the level image at the bottom edge with the bubble box directly
        // above it. The image's bottom padding is the artwork offset times scale, minus half of
        // repeatones because the centred crop trims that much from the bottom; with a 1125 px wide
        // background and scale 0.96 the offset is 1155 * 0.96 ≈ 1108.8 px.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Shifted left by 55 dp rounded to whole pixels, using the application's display
                // density rather than LocalDensity; at density 3 that is -165 px. graphicsLayer
                // moves only the drawing, not the layout slot.
                Image(
                    painter = flower,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 4.dp)
                        .graphicsLayer(
                            translationX = -(AppContext.get().resources.displayMetrics.density * 55)
                                .roundToInt()
                                .toFloat(),
                        ),
                )
                // Maps each level id to its message string. The fifth id in renderContent's list,
                // and any id outside that list, falls to the else branch.
                val res = when (level) {
                    2131231478 -> {
                        2131953718
                    }
                    2131231479 -> {
                        2131953719
                    }
                    2131231480 -> {
                        2131953720
                    }
                    2131231481 -> {
                        2131953721
                    }
                    else -> {
                        2131953722
                    }
                }
                // The first padding acts as an outer margin, the background then paints the white
                // rounded bubble, and the second padding insets the text inside it.
                Text(
                    text = stringResource(
                        id = res,
                    ),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 36.dp,
                            end = 36.dp,
                            bottom = 15.dp,
                        )
                        .fillMaxWidth()
                        .background(color = Color.White, shape = RoundedCornerShape(22.dp))
                        .padding(horizontal = 15.dp, vertical = 22.dp),
                    style = AppTextStyles.title.copy(
                        color = Color.Black,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            // The background artwork is 1125 px wide; the level image sits 1155 px into it, corrected for the crop.
            Image(
                painter = animation,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        bottom = pxToDp(painter.intrinsicSize.width / 1125 * 1155 * scale) - repeatones / 2,
                    )
                    .size(
                        width = pxToDp(animation.intrinsicSize.width * scale),
                        height = pxToDp(animation.intrinsicSize.height * scale),
                    ),
                contentScale = ContentScale.Crop,
            )
        }
        // As a later child of the Box, this column paints over the background, flower, bubble and
        // level image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The format argument is streakCount + 1, so a count of 3 shows 4.
            Text(
                text = stringResource(
                    id = 2131953723,
                    streakData.streakCount + 1,
                ),
                modifier = Modifier
                    .padding(
                        start = 40.dp,
                        end = 40.dp,
                        bottom = 17.dp,
                    )
                    .fillMaxWidth(),
                style = AppTextStyles.heading.copy(
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                ),
            )
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .background(color = Color.Black.copy(alpha = 0.1f), shape = RoundedCornerShape(30.dp))
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 19.dp, end = 15.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // There is one column per entry of days, seven as renderContent builds them;
                // SpaceBetween spreads them across the row.
                for (flame in days) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The when is used as an expression with no else branch, so it must cover
                        // every DayStatus value to compile; adding a status means adding a branch
                        // here.
                        val icon = when (flame.status) {
                            DayStatus.PunchedIn -> {
                                2131231483
                            }
                            DayStatus.Empty -> {
                                2131231484
                            }
                            DayStatus.Missed -> {
                                2131231485
                            }
                        }

                        Image(
                            painter = painterResource(
                                id = icon,
                            ),
                            contentDescription = null,
                            modifier = if (flame.status == DayStatus.PunchedIn) {
                                // Punched-in icons are enlarged by 1.3 at draw time only, so their
                                // measured size and the row spacing match the other icons.
                                Modifier.graphicsLayer {
                                    scaleX = 1.3f
                                    scaleY = 1.3f
                                }
                            } else {
                                Modifier
                            },
                        )
                        Text(
                            text = stringResource(
                                id = flame.labelRes,
                            ),
                            modifier = Modifier.padding(
                                top = 8.dp,
                            ),
                            style = AppTextStyles.label.copy(
                                color = Color.White,
                                fontSize = 12.sp,
                            ),
                        )
                    }
                }
            }
            Text(
                text = stringResource(
                    id = 2131953717,
                ),
                modifier = Modifier
                    .padding(
                        start = 36.dp,
                        end = 36.dp,
                        bottom = 55.dp,
                    )
                    .fillMaxWidth(),
                style = AppTextStyles.caption.copy(
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                ),
            )
            // Tapping calls dismiss on the hosting fragment. The click modifier comes before the
            // outer padding, so the hit area also covers the margin around the white button.
            Text(
                text = stringResource(
                    id = 2131953716,
                ),
                modifier = Modifier.noRippleClickable(
                    onClick = {
                        fragment.dismiss()
                    },
                )
                    .padding(
                        start = 28.dp,
                        end = 28.dp,
                        bottom = 48.dp,
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(28.dp))
                    .fillMaxWidth()
                    .padding(vertical = 18.dp),
                style = AppTextStyles.label.copy(
                    color = Color.Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
