/*
 * Provides Compose pieces for an answer screen: a five-star rating row, a fading clickable text
 * and a multi-line input field. RatingStar keeps the chosen rating in its own state and draws five
 * AnswerOptionButton stars. Each star starts at scale zero and grows once a shared launch effect
 * sets its flag. AnswerInputField keeps its text locally and uses KeyboardActionHandler to clear
 * focus when Done is pressed.
 */
package animation2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpcenter.AnswerPlaceholder
import modifiers.noRippleClickable
import modifiers.throttleClickable
import theme.AppTextStyles

object AnswerComponents {

    /**
     * Held as a single lambda value on the object, so the text field's placeholder slot gets the
     * same composable instance on every recomposition.
     */
    val placeholderContent: @Composable () -> Unit = {
        AnswerPlaceholder()
    }

    // Row of five stars; each star pops in once its animation flag is set
    @Composable
    fun RatingStar(
        modifier: Modifier,
        color: Color? = null,
        rating: Int = 0,
        onRatingChanged: (Int) -> Unit
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Seeded from rating only on first composition, because remember has no key, so later
            // changes to the rating argument are ignored. Clicking star n sets the rating to n,
            // and star k shows as selected when k <= n. For example, with rating 3, stars 1 to 3
            // are selected and stars 4 and 5 are not. A rating of 0 selects none, and clicking the
            // same star again keeps the value.
            var currentRating by remember { mutableStateOf(rating) }
            val firstStarAnimated = remember { mutableStateOf(false) }
            val secondStarAnimated = remember { mutableStateOf(false) }
            val thirdStarAnimated = remember { mutableStateOf(false) }
            val fourthStarAnimated = remember { mutableStateOf(false) }
            val fifthStarAnimated = remember { mutableStateOf(false) }

            AnswerOptionButton(
                modifier = Modifier,
                isSelected = currentRating >= 1,
                animate = firstStarAnimated.value,
                color = color,
                onClick = {
                    currentRating = 1
                    onRatingChanged(1)
                }
            )
            // The weighted spacers split the leftover width equally, so the four gaps between the
            // stars are the same size.
            Spacer(modifier = Modifier.weight(1f))
            AnswerOptionButton(
                modifier = Modifier,
                isSelected = currentRating >= 2,
                animate = secondStarAnimated.value,
                color = color,
                onClick = {
                    currentRating = 2
                    onRatingChanged(2)
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            AnswerOptionButton(
                modifier = Modifier,
                isSelected = currentRating >= 3,
                animate = thirdStarAnimated.value,
                color = color,
                onClick = {
                    currentRating = 3
                    onRatingChanged(3)
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            AnswerOptionButton(
                modifier = Modifier,
                isSelected = currentRating >= 4,
                animate = fourthStarAnimated.value,
                color = color,
                onClick = {
                    currentRating = 4
                    onRatingChanged(4)
                }
            )
            Spacer(modifier = Modifier.weight(1f))
            AnswerOptionButton(
                modifier = Modifier,
                isSelected = currentRating >= 5,
                animate = fifthStarAnimated.value,
                isLast = true,
                color = color,
                onClick = {
                    currentRating = 5
                    onRatingChanged(5)
                }
            )
            // Runs once after the first composition. All five flags change in the same step, so
            // every star grows from scale 0 at the same time rather than one after another.
            LaunchedEffect(Unit) {
                firstStarAnimated.value = true
                secondStarAnimated.value = true
                thirdStarAnimated.value = true
                fourthStarAnimated.value = true
                fifthStarAnimated.value = true
            }
        }
    }

    @Composable
    fun AnswerOptionButton(
        modifier: Modifier,
        isSelected: Boolean,
        animate: Boolean,
        isLast: Boolean = false,
        color: Color?,
        onClick: () -> Unit
    ) {
        // Starts at 0, so the star is invisible until animate becomes true. remember keeps the
        // value across recompositions.
        val scale = remember { Animatable(0f) }
        // One of two drawable ids is chosen by isSelected.
        Image(
            painter = painterResource(id = if (isSelected) 2131231754 else 2131231755),
            contentDescription = null,
            modifier = modifier
                .size(32.dp)
                .graphicsLayer {
                    // The scale is read inside the graphicsLayer block, so animation frames update
                    // the layer without recomposing the Image.
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .throttleClickable(onClick = { onClick() }),
            // Only unselected stars are tinted
            colorFilter = if (isSelected || color == null) null else ColorFilter.tint(color)
        )
        // Keyed on animate, so the effect restarts whenever it changes. animateTo uses its default
        // spring, and a later false leaves the scale where it is.
        LaunchedEffect(animate) {
            if (animate) {
                scale.animateTo(1f)
            }
        }
    }

    @Composable
    fun TypingText(
        modifier: Modifier,
        text: String,
        isTyping: Boolean,
        onClick: () -> Unit
    ) {
        // Fades in over 333 ms with the given cubic easing. ExitTransition.None removes the text
        // at once when isTyping becomes false.
        AnimatedVisibility(
            visible = isTyping,
            modifier = modifier.fillMaxWidth(),
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 333,
                    easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
                )
            ),
            exit = ExitTransition.None
        ) {
            // Taps call onClick through the standard clickable modifier with its default
            // indication.
            Text(
                text = text,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }

    @Composable
    fun AnswerInputField(
        modifier: Modifier
    ) {
        val focusManager = LocalFocusManager.current
        // The text lives only in this composable and starts empty. Callers cannot read or set it.
        var textFieldState by remember { mutableStateOf("") }

        // The translucent rounded box is drawn behind the field. The focused container colour is
        // transparent, so the box shows through while editing.
        Box(
            modifier = modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .height(170.dp)
                .background(Color(0xFF21006A).copy(alpha = 0.3f), RoundedCornerShape(13.dp))
        ) {
            // The Done action is remembered with focusManager as its key, so the handler is
            // rebuilt only when the focus manager changes. All indicator colours are transparent,
            // so no underline is drawn in any state. Only the focused text and container colours
            // are set, and the unfocused ones keep the TextFieldDefaults values.
            TextField(
                value = textFieldState,
                onValueChange = { textFieldState = it },
                modifier = Modifier.fillMaxSize(),
                textStyle = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 20.sp),
                placeholder = placeholderContent,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = remember(focusManager) { KeyboardActionHandler(focusManager, 0) }
                ),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    focusedContainerColor = Color.Transparent,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
