/*
 * Shows a gift-code redeem sheet in Compose and, when the entered code matches, a success sheet
 * laid over it. GiftCodeDialog reads a JSON map from RemoteConfig once, keeps the typed text and a
 * RedeemResult in remembered state, and on the redeem tap checks the trimmed text against the
 * map's keys. A match sets showSuccess, which slides SuccessDialog in on top inside the same Box.
 * A miss sets an error result that is shown under the field until the text changes. Both sheets
 * report dismissal through the same onClose callback supplied by the caller.
 */
package app.redeem

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.AppButton
import app.common.pxToDp
import config.RemoteConfig
import app.core.GsonHolder
import app.ui.theme.AppTextStyles
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R
import com.google.gson.reflect.TypeToken

/**
 * All state here lives in remember, so text, result, success flag and parsed config last only
 * while this composable stays in the composition and start over when it is composed anew.
 */
@Composable
fun GiftCodeDialog(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // The same scroll state drives the scrolling body and the header title's visibility, so both
    // must receive this one instance.
    val scrollState = rememberScrollState()
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    // Starts as none so no message shows. It becomes invalid on a miss and returns to none on any
    // edit or a match.
    var result by remember { mutableStateOf(RedeemResult.none) }
    // Only ever set to true in this function, so once the success sheet appears nothing here hides
    // it again; leaving goes through onClose.
    var showSuccess by remember { mutableStateOf(false) }
    val context: Context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Parsed once per composition, so later RemoteConfig changes are not seen while the dialog
    // stays up. Blank JSON, a parse failure, a null parse result or an exception from getString or
    // getGson all leave an empty map, and with an empty map every code is rejected as invalid.
    val giftCodeConfig = remember {
        try {
            val json = RemoteConfig.getString("issue-8ycgixdop", "giftcode_config", "")
            val gson = GsonHolder.getGson()
            var config: Map<String, Any> = emptyMap()
            if (!json.isNullOrBlank()) {
                try {
                    val parsed: Map<String, Any>? =
                        gson.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
                    if (parsed != null) {
                        config = parsed
                    }
                } catch (e: Exception) {
                    // Malformed config: keep the empty map
                }
            }
            // Held in mutableStateOf so reads go through value; nothing in this file writes it
            // after this point.
            mutableStateOf(config)
        } catch (e: Exception) {
            mutableStateOf(emptyMap<String, Any>())
        }
    }
    // Box draws its children in order, so the success sheet added last appears above the redeem
    // sheet.
    Box(modifier) {
        // The top padding comes before the background, leaving a transparent strip above the white
        // sheet. The clickable has no indication, so tapping empty space clears focus and hides
        // the keyboard without a ripple.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxSize()
                .navigationBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(horizontal = 20.dp)
                .padding(top = 15.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { focusManager.clearFocus() }
        ) {
            // Header: close icon, plus a title that fades in once the content has scrolled
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(top = 0.dp)
            ) {
                // The icon and the title Row share the header Box and overlap. The Row spans the
                // full width to centre the title, while the negative offset nudges the icon
                // slightly left.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .offset(x = (-5).dp)
                        .noRippleClickable { onClose() },
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The scroll offset is passed through pxToDp and compared with 50. For
                    // example, a result of 30 keeps the title hidden and 60 fades it in, so it
                    // appears only after the big heading has scrolled up.
                    AnimatedVisibility(
                        visible = pxToDp(scrollState.value) > 50f,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        Text(
                            text = stringResource(R.string.gift_code_slide3_message),
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(top = 10.dp)
                    .fillMaxSize()
            ) {
                Text(
                    text = stringResource(R.string.gift_code_title),
                    color = Color(0xFF16161A),
                    style = AppTextStyles.heading.copy(fontSize = 30.sp, lineHeight = 36.sp),
                )
                // Input card
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .height(180.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The card's rounded lavender fill comes from this Canvas's background
                    // modifier. The Column that follows in the same Box draws the label and field
                    // over it.
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFFEFE9FF), RoundedCornerShape(16.dp))
                    ) {
                    }
                    Column(modifier = Modifier.fillMaxSize()) {
                        Text(
                            text = stringResource(R.string.gift_code_input_label),
                            modifier = Modifier.padding(start = 24.dp, top = 40.dp),
                            style = AppTextStyles.body.copy(color = Color.Black, fontSize = 16.sp),
                        )
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 20.dp)
                                .padding(top = 6.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // This 40dp white rounded block sits behind the TextField in the same
                            // Box. The field's container colours are transparent, so this block
                            // shows through as its background. The transparent indicator colours
                            // hide the underline.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .background(Color.White, RoundedCornerShape(8.dp))
                            ) {
                            }
                            // Clearing result before storing the new value makes an earlier error
                            // message disappear on the first keystroke after a failed attempt.
                            TextField(
                                value = textFieldValue,
                                onValueChange = {
                                    result = RedeemResult.none
                                    textFieldValue = it
                                },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = AppTextStyles.input.copy(color = Color.Black, fontSize = 20.sp),
                                placeholder = {
                                    Text(text = stringResource(R.string.gift_code_input_hint))
                                },
                                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Unspecified),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = Color.Transparent,
                                    unfocusedContainerColor = Color.Transparent,
                                    cursorColor = Color(0xFF16161A),
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                ),
                            )
                        }
                        // The message shows only while result is not none, and its text comes from
                        // the result's messageRes. The negative offset pulls it up toward the
                        // field.
                        if (result != RedeemResult.none) {
                            Text(
                                text = stringResource(result.messageRes),
                                modifier = Modifier
                                    .padding(horizontal = 28.dp)
                                    .offset(y = (-4).dp),
                                style = AppTextStyles.body.copy(color = Color(0xFFE82E4C), fontSize = 13.sp),
                            )
                        }
                    }
                }
                // Focus is cleared first so the keyboard closes whatever the outcome. The text is
                // trimmed, so "  SPRING " is looked up as "SPRING". The lookup is an exact,
                // case-sensitive key match, and the map's values are never read.
                AppButton(
                    onClick = {
                        focusManager.clearFocus()
                        val code = textFieldValue.text.trim()
                        if (giftCodeConfig.value.containsKey(code)) {
                            // The result is reset so no stale error stays under the field behind
                            // the success sheet.
                            result = RedeemResult.none
                            showSuccess = true
                        } else {
                            result = RedeemResult.invalid
                        }
                    },
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .width(211.dp)
                        .height(56.dp)
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(28.dp))
                        .background(Color(0xFF7D45F8)),
                ) {
                    Text(text = stringResource(R.string.gift_code_redeem))
                }
                // How-to steps
                Text(
                    text = stringResource(R.string.gift_code_steps_title),
                    modifier = Modifier.padding(top = 56.dp, bottom = 8.dp),
                    color = Color.Black,
                    style = AppTextStyles.heading.copy(fontSize = 16.sp),
                )
                // The steps are resolved during composition, and their order here sets their
                // numbering.
                val steps = arrayOf(
                    stringResource(R.string.gift_code_step_1),
                    stringResource(R.string.gift_code_step_2),
                    stringResource(R.string.gift_code_step_3),
                    stringResource(R.string.gift_code_step_4),
                )
                Column {
                    // The index starts at 0, so the prefix uses index + 1; the third step reads
                    // "3. " followed by its text.
                    steps.forEachIndexed { index, step ->
                        Text(
                            text = buildAnnotatedString {
                                // The number span uses Medium weight and the step span Normal,
                                // with everything else the same, so only the numbers stand out.
                                withStyle(
                                    SpanStyle(
                                        color = Color.Black.copy(alpha = 0.6f),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AppTextStyles.fontFamily,
                                    )
                                ) {
                                    append("${index + 1}. ")
                                }
                                withStyle(
                                    SpanStyle(
                                        color = Color.Black.copy(alpha = 0.6f),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = AppTextStyles.fontFamily,
                                    )
                                ) {
                                    append(step)
                                }
                            },
                            modifier = Modifier.padding(top = 8.dp),
                            lineHeight = 24.sp,
                        )
                    }
                }
            }
        }
        // The sheet enters from a full height below (initialOffsetY returns its own height) over
        // 800 ms. The tween(0) exit removes it at once if showSuccess turns false.
        AnimatedVisibility(
            visible = showSuccess,
            enter = slideInVertically(animationSpec = tween(800), initialOffsetY = { it }),
            exit = slideOutVertically(animationSpec = tween(0), targetOffsetY = { it }),
        ) {
            SuccessDialog(onClose = onClose)
        }
    }
}

/**
 * Stateless. The caller's modifier is applied before this function's own padding and size, so
 * anything it passes wraps the whole sheet.
 */
@Composable
fun SuccessDialog(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Here the 70dp top padding also comes before the background, so that top band stays
    // transparent. When laid over GiftCodeDialog, the redeem sheet beneath stays visible there.
    Column(
        modifier = modifier
            .padding(top = 70.dp)
            .fillMaxSize()
            .navigationBarsPadding()
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.img_gift_code_done),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 90.dp)
                .width(156.dp)
                .height(126.dp),
        )
        Text(
            text = stringResource(R.string.gift_code_done_title),
            modifier = Modifier.padding(top = 24.dp),
            style = AppTextStyles.heading.copy(color = Color.Black, fontSize = 22.sp),
        )
        Text(
            text = stringResource(R.string.gift_code_done_subtitle),
            modifier = Modifier
                .padding(top = 6.dp)
                .padding(horizontal = 15.dp),
            style = AppTextStyles.body.copy(
                color = Color.Black,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            ),
        )
        // This button calls the same onClose as the redeem sheet's close icon, so confirming ends
        // the whole flow rather than only removing this overlay.
        AppButton(
            onClick = { onClose() },
            modifier = Modifier
                .padding(top = 56.dp)
                .width(160.dp)
                .height(56.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(28.dp))
                .background(Color(0xFF7D45F8)),
        ) {
            Text(text = stringResource(R.string.gift_code_done_button))
        }
    }
}
