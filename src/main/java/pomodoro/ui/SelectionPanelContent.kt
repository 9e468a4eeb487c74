/*
 * Builds a timer screen inside a constraint layout scope: a header with an icon and a two-label
 * selector, a centered panel that fades between two timer views depending on whether focusTarget
 * is TimerMode.focus, a selector above the panel in other modes, a tag row below it, and a
 * one-time tip. Minute and tag values are collected from model as state, so the screen recomposes
 * when they change. Each composition resets the scope before adding content, then compares the
 * scope's helpers hash and reports a change through onExit. The file-level suppression allows
 * calls to members Kotlin would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pomodoro.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.currentComposer
import app.ui.dimens.scaledDp as adaptiveDp
import clicks.ClickModifiers.clickable as clickableItem
import clicks.ClickModifiers.clickableNoIndication
import res.Strings
import selection.AnimationSelectionRaw
import life.enerjoy.alarm.R
import app.ui.theme.AppTextStyles

/**
 * listState is the constraint layout scope whose refs and helpers this content fills on every
 * composition.
 */
class SelectionPanelContent(
  private val selectedState: MutableState<Unit>,
  private val listState: ConstraintLayoutScope,
  private val onExit: () -> Unit,
  private val focusTarget: TimerMode,
  private val model: TimerStore2,
  private val itemCount: Int,
  private val onFocusClick: () -> Unit,
  private val onClick: () -> Unit,
  private val selectedIndex: Int,
  private val onSelect: (Int) -> Unit,
) {
  @Composable
  operator fun invoke() {
    selectedState.value = Unit
    // helpers added while building the content change this hash; a change is reported after composition
    val previousHelpersHashCode = listState.helpersHashCode
    // The old hash must be read before this call, since reset starts this pass's helpers from
    // scratch; the comparison at the end then reflects only what this composition added.
    listState.reset()
    with(listState) {
      // Runs on first composition and restarts whenever focusTarget changes, cancelling the
      // previous run.
      LaunchedEffect(focusTarget) { onTimerModeChanged(focusTarget) }
      val pomodoroMinutes = model.pomodoroMinutesState.collectAsState()
      val countDownMinutes = model.countDownMinutesState.collectAsState()
      val selectedTag = model.selectedTagState.collectAsState()
      // True means the tip is still to be shown; it starts from the stored flag and is set false
      // when a selector cell is tapped.
      val hidden = remember { mutableStateOf(!TimerStore.timerTipShown) }
      val (columnRef, panelRef, selectorRef, tagRef, tipRef) = createRefs()

      Column(
        modifier = Modifier.constrainAs(columnRef) { top.linkTo(parent.top) }.statusBarsPadding()
      ) {
        Image(
          painter = painterResource(R.drawable.drink_detail_icon_0099),
          contentDescription = null,
          modifier = clickableItem(3, Modifier.padding(start = 14.dp, top = 22.dp), { onClick() }, false)
            .size(32.dp)
        )
        AnimationSelectionRaw(
          Modifier
            .padding(horizontal = 59.dp)
            .padding(top = 24.dp)
            .height(44.dp)
            .background(Color(244, 244, 246, 255), RoundedCornerShape(100)),
          listOf(
            Pair(Strings.get(R.string.timer_title), Color(213, 173, 246, 255)),
            Pair(Strings.get(R.string.timer_settings_text_033a), Color(250, 185, 190, 255))
          ),
          { index, label -> AnimationSelectionItem(onSelect, hidden, selectedIndex, index, label) },
          selectedIndex
        )
      }

      showAnimatedVisibility(
        focusTarget != TimerMode.focus,
        itemCount,
        Modifier.constrainAs(selectorRef) { bottom.linkTo(panelRef.top) }
      )

      // The panel keeps a width-to-height ratio of about 1.87, so a 360 dp wide layout gives a
      // panel about 192 dp tall.
      Box(
        modifier = clickableNoIndication(
          3,
          Modifier
            .fillMaxWidth()
            .aspectRatio(1.8733333f)
            .constrainAs(panelRef) { centerTo(parent) },
          { onFocusClick() },
          false
        )
      ) {
        // Both children fill the same box and have opposite visibility, so one fades out while the
        // other fades in; focus mode shows the count-down minutes, other modes the pomodoro
        // minutes.
        AnimatedVisibility(
          visible = focusTarget == TimerMode.focus,
          modifier = Modifier.fillMaxSize(),
          enter = fadeIn(),
          exit = fadeOut()
        ) {
          TimerVisibilityContent(0, countDownMinutes).invoke(this, currentComposer, 0)
        }
        AnimatedVisibility(
          visible = focusTarget != TimerMode.focus,
          modifier = Modifier.fillMaxSize(),
          enter = fadeIn(),
          exit = fadeOut()
        ) {
          TimerVisibilityContent(1, pomodoroMinutes).invoke(this, currentComposer, 0)
        }
      }

      // Placed directly under the panel; the text recomposes whenever the selected tag changes.
      Row(
        modifier = clickableNoIndication(3, Modifier.constrainAs(tagRef) { top.linkTo(panelRef.bottom) }, { NoOpActionLambda.SHOW_FINISH_DIALOG.invoke() }, false),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = selectedTag.value,
          modifier = Modifier.padding(horizontal = 20.dp),
          textAlign = TextAlign.Center,
          style = AppTextStyles.tagStyle.copy(color = Color.Black, fontSize = 16.sp)
        )
        Image(
          painter = painterResource(R.drawable.timer_tag_arrow),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
          colorFilter = ColorFilter.tint(Color(0x7F202434))
        )
      }

      // Because the stored flag is set as soon as the tip is composed, later screens start with
      // hidden false.
      if (hidden.value) {
        // the tip is shown only once
        TimerStore.timerTipShown = true
        val tipAlpha = remember { Animatable(0f) }
        // The second offset falls from 60 dp at alpha 0 to nothing at alpha 1 (30 dp at 0.5), so
        // the tip rises as it fades in; reading tipAlpha.value here recomposes on every animation
        // frame.
        showIconBadge(
          Modifier
            .constrainAs(tipRef) { top.linkTo(panelRef.bottom) }
            .offset(y = adaptiveDp(-20))
            .offset(y = ((1 - tipAlpha.value) * 60).dp),
          tipAlpha.value
        )
        // Keyed on Unit, so it starts once when the tip branch enters composition and is cancelled
        // if hidden turns false and the branch leaves.
        LaunchedEffect(Unit) { animateTimerTip(tipAlpha, hidden) }
      }
    }
    if (listState.helpersHashCode != previousHelpersHashCode) {
      // SideEffect defers onExit until this composition has been applied, and it is registered
      // only on passes where the helper set changed.
      SideEffect(onExit)
    }
  }
}
