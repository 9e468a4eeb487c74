/*
 * Renders one step of a multi-step reflection flow as a full-screen sheet: a header with back,
 * progress and close, an animated title and optional description, a text field only for Question
 * steps, and a next/done button. The caller owns the answer and the step index. The screen keeps
 * its own TextFieldValue, reloads it from `answer` whenever currentIndex changes, and passes each
 * accepted edit back through onAnswer. Focus is requested on every index change and again 500 ms
 * after each lifecycle start.
 */
package life.enerjoy.alarm.main.library.reflection

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import daily.planner.routine.habits.R
import extensions.noRippleClickable
import extensions.pressClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.ReflectionType
import theme.BodyTextStyle
import theme.PrimaryColor
import theme.TitleTextStyle
import units.fixedSp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ReflectionQuestionScreen(
  onBackClick: () -> Unit,
  onCloseClick: () -> Unit,
  titleText: String,
  description: String,
  type: ReflectionType,
  answer: String,
  onAnswer: (String) -> Unit,
  currentIndex: Int,
  totalCount: Int,
  onNextClick: () -> Unit,
  extraBottomPadding: Boolean,
) {
  // Local state holds the text together with the cursor position. It starts empty and is filled by
  // the effect below.
  var textState by remember { mutableStateOf(TextFieldValue()) }

  // Keyed only on currentIndex, so a new step loads the caller's answer with the cursor at its end
  // ("abc" gives selection 3). Later changes to `answer` within the same step do not overwrite
  // what is being typed.
  LaunchedEffect(currentIndex) {
    textState = TextFieldValue(text = answer, selection = TextRange(answer.length))
  }

  val focusRequester = remember { FocusRequester() }
  // Vertical offset in dp shared by the title and description. Each step slides them from 20 up to
  // 0.
  val offsetY = remember { Animatable(20f) }

  // Requests focus again each time the lifecycle owner is started
  val observer = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      // The coroutine runs in the lifecycle owner's scope, not the composition's, and waits 500 ms
      // before asking for focus.
      owner.lifecycleScope.launch {
        delay(500)

        // requestFocus throws when no node carries this requester, as on steps without the text
        // field. The exception is ignored.
        try {
          focusRequester.requestFocus()
        } catch (e: Exception) {
        }
      }
    }
  }
  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on Unit, so the observer is added once and removed when the screen leaves composition.
  DisposableEffect(Unit) {
    lifecycleOwner.lifecycle.addObserver(observer)
    onDispose {
      lifecycleOwner.lifecycle.removeObserver(observer)
    }
  }

  val keyboardController = LocalSoftwareKeyboardController.current

  // On each step, Question steps take focus and other steps release it, and the same catch covers
  // a missing field. The offset is snapped back to 20 before animating, so the slide replays even
  // after the previous animation ended at 0.
  LaunchedEffect(currentIndex) {
    try {
      if (type == ReflectionType.Question) {
        focusRequester.requestFocus()
      } else {
        focusRequester.freeFocus()
      }
    } catch (e: Exception) {
    }
    offsetY.snapTo(20f)
    offsetY.animateTo(0f)
  }

  Box(
    modifier = Modifier
      .fillMaxSize()
      .statusBarsPadding()
      .navigationBarsPadding()
      .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
      .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
  ) {
    Row(
      modifier = Modifier
        .background(Color.White, RectangleShape)
        .padding(top = 22.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painter = painterResource(R.drawable.back_black),
        contentDescription = null,
        modifier = Modifier
          .padding(start = 12.dp)
          .size(32.dp)
          .noRippleClickable { onBackClick() }
      )

      // Progress counts from one: index 0 of 4 shows 0.25, and the last index shows 1.0.
      LinearProgressIndicator(
        progress = (currentIndex + 1).toFloat() / totalCount,
        modifier = Modifier
          .weight(1f)
          .padding(horizontal = 16.dp)
          .clip(RoundedCornerShape(2.dp)),
        color = Color.Black,
        backgroundColor = Color(0xFF494959).copy(alpha = 0.1f),
      )

      Image(
        painter = painterResource(R.drawable.alarm_black_close),
        contentDescription = null,
        modifier = Modifier
          .padding(end = 12.dp)
          .noRippleClickable {
            // The keyboard is hidden before onCloseClick so it does not linger over whatever
            // follows.
            keyboardController?.hide()
            onCloseClick()
          }
      )
    }

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // offset moves only this text's placement, so the slide does not push the views below it.
      Text(
        text = titleText,
        modifier = Modifier
          .padding(top = 76.dp)
          .offset(y = offsetY.value.dp),
        style = TitleTextStyle.copy(
          color = Color.Black,
          fontSize = fixedSp(24),
          lineHeight = fixedSp(30),
        ),
      )

      if (description.isNotEmpty()) {
        Text(
          text = description,
          modifier = Modifier
            .padding(top = 32.dp)
            .offset(y = offsetY.value.dp),
          style = BodyTextStyle.copy(
            color = Color.Black,
            fontSize = fixedSp(16),
            lineHeight = fixedSp(24),
          ),
        )
      }

      if (type == ReflectionType.Question) {
        // Both branches make a square field as wide as the column. With extraBottomPadding, 240 dp
        // of that square is given to bottom padding. imePadding keeps the content clear of the
        // keyboard.
        val textFieldModifier = if (extraBottomPadding) {
          Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(bottom = 240.dp)
            .imePadding()
        } else {
          Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .aspectRatio(1f)
            .imePadding()
        }
        TextField(
          value = textState,
          onValueChange = {
            if (it.text.length <= 300) {
              textState = it
              onAnswer(it.text)
            }
          },
          modifier = textFieldModifier,
          textStyle = BodyTextStyle.copy(
            color = Color(0xFF16161A),
            fontSize = fixedSp(16),
          ),
          colors = TextFieldDefaults.textFieldColors(
            textColor = PrimaryColor,
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
          ),
        )
      }
    }

    // The last step (currentIndex + 1 == totalCount) shows the done icon and every other step
    // shows next. onNextClick is called either way, and imePadding lifts the button above the
    // keyboard.
    Image(
      painter = painterResource(
        if (currentIndex + 1 == totalCount) R.drawable.reflection_done else R.drawable.reflection_next
      ),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.BottomEnd)
        .imePadding()
        .padding(end = 24.dp, bottom = 24.dp)
        .size(56.dp)
        .pressClickable { onNextClick() }
    )
  }
}
