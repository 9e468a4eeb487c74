/*
 * Builds two full-screen Compose layouts around entering an influencer code. The first screen
 * reads the accepted codes once from remote config and parses them with Gson into a lookup map. It
 * re-checks the typed text after every change, and a match tints the input row, shows a check mark
 * and lets the main button call onNext. The second screen scales an image in on entry, ignores
 * back presses and offers two actions. Both screens draw the same layered hero header and leave
 * every navigation step to the caller's callbacks.
 */
package app.influencer

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import config.RemoteConfig
import life.enerjoy.alarm.R
import app.core.GsonHolder
import ui.InfluencerResponse as InfluencerCodes
import app.ui.modifier.buttonClickable as clickableButton
import app.ui.modifier.noRippleClickable
import app.overlay.OverlayHost
import app.overlay.rememberOverlayState
import app.ui.theme.AppTextStyles
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Holds the shared placeholder and both screens in one object. The object keeps no state of its
 * own; all state lives in remember calls inside each composable.
 */
object InfluencerCodeScreen {

    // Placeholder shown inside the code input field
    val screenContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.influencer_code_hint))
    }

    /**
     * Shows the code entry screen and reports through four callbacks. onShow runs once when the
     * screen is first composed, and onBack runs on the system back press. onNext runs from the
     * main button, but only after a valid code. onGiveUp runs from the text link at the bottom.
     */
    @Composable
    fun InfluencerCodeContent(
        onBack: () -> Unit,
        onGiveUp: () -> Unit,
        onNext: () -> Unit,
        onShow: () -> Unit,
    ) {
        // True while the current input matches an accepted code. It drives the row tint, the check
        // icon's visibility and whether the main button calls onNext. Only the effect keyed on the
        // input writes it.
        val showErrorDialog = remember { mutableStateOf(false) }
        // Raw text of the field, kept as typed. Matching lower-cases a copy, so the field still
        // shows the user's own casing.
        val inputCode = remember { mutableStateOf("") }

        val focusManager = LocalFocusManager.current
        // Accepted codes come from the remote experiment config as lower-cased JSON
        val validCodes = remember {
            // This runs inside remember with no keys, so the config is read and parsed once while
            // this screen stays in composition. Later config changes are not seen until the screen
            // is composed again. The first two arguments select the entry, and "{}" is the
            // fallback. Lower-casing the whole JSON text, keys included, makes every stored code
            // lower case, so a listed "ABC" becomes "abc".
            val raw = RemoteConfig.getString(
                "issue-9l74szfj8",
                "influencer_code",
                "{}"
            ).lowercase()

            val wrapper = try {
                // Starts from an empty list, so a blank value, a null parse result or any
                // exception during parsing all leave no accepted codes instead of failing the
                // screen.
                var result = InfluencerCodes(emptyList())
                if (raw != null && raw.isNotBlank()) {
                    try {
                        // Gson fills InfluencerCodes from the JSON text using the TypeToken's
                        // type. A null result keeps the empty default.
                        val parsed: InfluencerCodes? = GsonHolder.gson.fromJson<InfluencerCodes>(
                            raw,
                            object : TypeToken<InfluencerCodes>() {}.type
                        )
                        if (parsed != null) {
                            result = parsed
                        }
                    } catch (e: Exception) {
                        // fall through with empty list
                    }
                }
                result
            } catch (e: JsonSyntaxException) {
                null
            }

            // Turns the code list into a map keyed by code, so each check is a key lookup.
            // Duplicate codes collapse into one key. A null wrapper or null list gives an empty
            // map, and then no input ever matches.
            mutableStateOf<Map<String, Unit>>(
                wrapper?.code?.associateWith { } ?: emptyMap()
            )
        }

        // Runs onShow once when the screen first enters composition, because the Unit key never
        // changes.
        LaunchedEffect(Unit) {
            onShow()
        }
        // Intercepts the system back press while this screen is composed and leaves the response
        // to the caller.
        BackHandler {
            onBack()
        }
        LaunchedEffect(Unit) {
        }
        // Relaunched each time the text changes, this effect recomputes the match flag from the
        // newest input. Example: with "abc" accepted, typing "AbC" lower-cases to "abc", the
        // lookup hits and the flag turns true. Adding a "d" makes it false again.
        LaunchedEffect(inputCode.value) {
            showErrorDialog.value = validCodes.value.containsKey(inputCode.value.lowercase())
        }

        // Children of this Box are drawn in order, so later ones sit on top of earlier ones.
        Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
            val overlayState = rememberOverlayState()
            OverlayHost(overlayState) {}
            Image(
                painter = painterResource(R.drawable.ic_hero_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.1432927f)
            )
            // Header area with a fixed height of 289dp. The coin and liner images sit 61dp above
            // its bottom edge, moved down 3dp by their offsets. The wide icon image spans the full
            // width at the very bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(289.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_liner),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 61.dp)
                        .size(148.dp, 147.dp)
                        .offset(y = 3.dp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .aspectRatio(3.6407766f)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 61.dp)
                        .size(148.dp, 139.dp)
                        .offset(y = 3.dp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 85.dp, top = 66.dp)
                )
            }
            // Starts 244dp down and is drawn after the 289dp header box. Its white background
            // therefore covers the lowest 45dp of that box, including the bottom of the full-width
            // icon image.
            Column(
                modifier = Modifier
                    .padding(top = 244.dp)
                    .background(Color.White, RectangleShape)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.influencer_code_ask_by),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = Color(14, 22, 24, 255),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.heading.copy(fontSize = 26.sp, lineHeight = 32.sp)
                )
                Text(
                    text = stringResource(R.string.influencer_code_ask_possible_answers),
                    modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                    color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp)
                )
                Spacer(modifier = Modifier.height(48.dp))
                // Padding comes before aspectRatio, so the ratio uses the inner width. On a
                // 360dp-wide screen that width is 320dp, which gives a height of about 53.5dp. A
                // 100dp corner radius is more than half that height, so both ends are fully round.
                // The tint is purple while the input matches and grey otherwise.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .aspectRatio(5.982143f)
                        .background(
                            if (showErrorDialog.value) {
                                Color(126, 76, 238, 255).copy(alpha = 0.1f)
                            } else {
                                Color(170, 170, 170, 255).copy(alpha = 0.1f)
                            },
                            RoundedCornerShape(100.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the field all the row width left after the check icon.
                    // singleLine with ImeAction.Done shows a Done key, and pressing it only drops
                    // focus from the field without submitting anything.
                    TextField(
                        value = inputCode.value,
                        onValueChange = { inputCode.value = it },
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .weight(1f),
                        textStyle = AppTextStyles.field.copy(fontSize = 16.sp, lineHeight = 22.sp),
                        placeholder = screenContent,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color(14, 22, 24, 255),
                            backgroundColor = Color.Transparent,
                            cursorColor = Color(126, 76, 238, 255),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                            disabledIndicatorColor = Color.Transparent,
                            errorIndicatorColor = Color.Transparent
                        )
                    )
                    // Hidden with alpha 0 rather than removed, so the icon and its 16dp end
                    // padding always keep their space. This stops the text field from changing
                    // width when a code starts or stops matching.
                    Image(
                        painter = painterResource(R.drawable.ic_input_correct),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .alpha(if (showErrorDialog.value) 1.0f else 0.0f)
                    )
                }
                Spacer(modifier = Modifier.height(190.dp))
                // Main button. It stays black in both states, but its click handler calls onNext
                // only while the input matches, so taps before that do nothing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .aspectRatio(5.982143f)
                        .clickableButton(onClick = {
                            if (showErrorDialog.value) {
                                onNext()
                            }
                        })
                        .background(Color.Black, RoundedCornerShape(100.dp))
                ) {
                    Text(
                        text = stringResource(R.string.influencer_code_what),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = AppTextStyles.heading
                    )
                }
                // Text link that calls onGiveUp whatever the input, with no ripple feedback.
                Text(
                    text = stringResource(R.string.influencer_code_find_link),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 19.dp, bottom = 36.dp)
                        .noRippleClickable(onClick = { onGiveUp() }),
                    color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                    fontSize = 16.sp,
                    style = AppTextStyles.body
                )
            }
        }
    }

    /**
     * Shows the follow-up screen, whose image scales from half to full size on entry. The black
     * button calls onNext and the text link below calls onGiveUp. Back presses are consumed, so
     * only these two actions leave the screen.
     */
    @Composable
    fun GiveUpConfirmContent(
        onGiveUp: () -> Unit,
        onNext: () -> Unit,
    ) {
        // Starts at 0.5 and is animated to 1 once, in an effect keyed on Unit, using the default
        // animation spec. The image modifier reads progress.value, so the image recomposes on each
        // frame of the animation.
        val progress = remember { Animatable(0.5f) }
        LaunchedEffect(Unit) {
            progress.animateTo(1f)
        }
        Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)) {
            val overlayState = rememberOverlayState()
            OverlayHost(overlayState) {}
            // Back presses are swallowed on this screen
            BackHandler {}
            Image(
                painter = painterResource(R.drawable.ic_hero_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().aspectRatio(1.1432927f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(289.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_liner),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 61.dp)
                        .size(148.dp, 147.dp)
                        .offset(y = 3.dp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .aspectRatio(3.6407766f)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 61.dp)
                        .size(148.dp, 139.dp)
                        .offset(y = 3.dp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_hero_header),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 85.dp, top = 66.dp)
                )
            }
            Column(
                modifier = Modifier
                    .padding(top = 244.dp)
                    .background(Color.White, RectangleShape)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.steep_happened),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = Color(14, 22, 24, 255),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.heading.copy(fontSize = 26.sp, lineHeight = 32.sp)
                )
                Text(
                    text = stringResource(R.string.please_try_again_later),
                    modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
                    color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.body.copy(fontSize = 16.sp, lineHeight = 22.sp)
                )
                Spacer(modifier = Modifier.height(48.dp))
                // Scaling happens around the image's centre and does not change its layout size,
                // so the spacers and button below keep their places while it grows.
                Image(
                    painter = painterResource(R.drawable.img_influencer_code),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.4258555f)
                        .scale(progress.value, progress.value)
                )
                Spacer(modifier = Modifier.height(48.dp))
                // The equal-weight spacers at both ends split the spare width, which centres the
                // emoji and label together inside the black pill. Its size follows the same
                // padding-then-ratio rule as the input row on the first screen.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .aspectRatio(5.982143f)
                        .clickableButton(onClick = { onNext() })
                        .background(Color.Black, RoundedCornerShape(100.dp))
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = "👌",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 16.sp,
                        style = AppTextStyles.heading
                    )
                    Text(
                        text = stringResource(R.string.less_earning),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = Color.White,
                        fontSize = 16.sp,
                        style = AppTextStyles.heading
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
                Text(
                    text = stringResource(R.string.tell_us_about_mistake),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 19.dp)
                        .noRippleClickable(onClick = { onGiveUp() }),
                    color = Color(14, 22, 24, 255).copy(alpha = 0.6f),
                    fontSize = 16.sp,
                    style = AppTextStyles.body
                )
                // Gives the same 36dp bottom gap that the first screen sets as padding on its link
                // text.
                Spacer(modifier = Modifier.height(36.dp))
            }
        }
    }
}
