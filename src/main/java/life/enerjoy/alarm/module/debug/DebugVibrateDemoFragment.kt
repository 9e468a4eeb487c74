/*
 * Builds a debug screen for trying out device vibration. The fragment's view is a Compose host
 * running VibrateDemoContent, which looks up the system Vibrator once and keeps three prebuilt
 * effects from VibrateEffects across recompositions. Two sliders hold state, and changing either
 * one replays a vibration through LaunchedEffect. Buttons play the prebuilt effects or inline
 * waveforms on tap, and an embedded classic TextView triggers view-level haptic feedback.
 */
package life.enerjoy.alarm.module.debug

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import base.BaseFragment
import app.ui.theme.AppColors
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import vibration.VibrateEffects

class DebugVibrateDemoFragment : BaseFragment() {

  override fun getScreenName(): String = "DVDF"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // requireContext() throws if the fragment is not attached, but onCreateView only runs while it
    // is attached.
    return createComposeView(this.requireContext()) {
      VibrateDemoContent()
    }
  }

  @Composable
  fun VibrateDemoContent(modifier: Modifier = Modifier) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(AppColors.pageBackground)
    ) {
      val context = LocalContext.current
      // remember limits the service lookup to the first composition, and the non-null cast throws
      // if the lookup returns null.
      val vibrator = remember {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
      }

      // Each effect is built only once, and the !! turns a null from VibrateEffects into an
      // exception during composition.
      val endVibrateEffect = remember { VibrateEffects.createEndVibrateEffect() }!!
      val dragVibrateEffect1 = remember { VibrateEffects.createDragVibrateEffect1() }!!
      val dragVibrateEffect2 = remember { VibrateEffects.createDragVibrateEffect2() }!!

      Text(
        text ="Vibrate Demo",
        modifier = Modifier
          .statusBarsPadding()
          .padding(start = 20.dp, top = 40.dp),
        color = Color.DarkGray,
        style = AppTextStyles.title.copy(fontSize = 16.sp)
      )

      var amplitude by remember {
        mutableStateOf(100)
      }

      Text(
        text = "常规震动 振幅: $amplitude",
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        style = AppTextStyles.body
      )

      Row(
        modifier = Modifier
          .padding(top = 10.dp)
          .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(text = "1")
        // The range 1 to 255 matches the amplitudes createOneShot accepts, and toInt truncates, so
        // 254.9 becomes 254.
        Slider(
          value = amplitude.toFloat(),
          onValueChange = { amplitude = it.toInt() },
          valueRange = 1f..255f
        )
        Text(text = "255")
      }

      // This runs on first composition and again on every amplitude change, so opening the screen
      // buzzes for 500 ms at 100, and each slider step restarts the pulse at the new strength.
      LaunchedEffect(key1 =amplitude) {
        vibrator.vibrate(
          VibrationEffect.createOneShot(500, amplitude)
        )
      }

      // This value only appears in the label and keys the effect below; it never alters what is
      // played.
      var tActiveVibrateEffect by remember {
        mutableStateOf(50)
      }
      Text(
        text = "时钟或滚轮转动的轻微振动：$tActiveVibrateEffect",
        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
        style = AppTextStyles.body
      )
      Slider(
        value = tActiveVibrateEffect.toFloat(),
        onValueChange = { tActiveVibrateEffect = it.toInt() },
        valueRange = 0f .. 100f
      )
      // The first composition and each slider change replay endVibrateEffect unchanged.
      LaunchedEffect(key1 = tActiveVibrateEffect) {
        vibrator.vibrate(
          endVibrateEffect
        )
      }

      Button(
        onClick = { vibrator.vibrate(dragVibrateEffect1) },
        modifier = Modifier
          .padding(top = 30.dp)
          .align(Alignment.CenterHorizontally)
      ) {
        Text("时钟滚轮转动的轻微片震动")
      }

      Button(
        onClick = { vibrator.vibrate(dragVibrateEffect2) },
        modifier = Modifier
          .padding(top = 20.dp)
          .align(Alignment.CenterHorizontally)
      ) {
        Text("时钟滚轮转动的轻微刻度震动")
      }

      Button(
        onClick = {
          vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 100, 50, 100), -1))
        },
        modifier = Modifier
          .padding(top = 20.dp)
          .align(Alignment.CenterHorizontally)
      ) {
        Text("波型单次阻尼")
      }

      Button(
        onClick = {
          vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 100, 50, 100, 50, 100), -1))
        },
        modifier = Modifier
          .padding(top = 20.dp)
          .align(Alignment.CenterHorizontally)
      ) {
        Text("波型 非单次阻尼")
      }

      // factory builds the TextView once, and update sets its click listener. The tap requests a
      // clock-tick haptic through the view itself, not through the remembered vibrator.
      AndroidView(
        factory = { viewContext ->
          TextView(viewContext).apply { text = "performHapticFeedback" }
        },
        modifier = Modifier.padding(start = 20.dp, top = 30.dp),
        update = { view ->
          view.setOnClickListener { it.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK) }
        }
      )
      Text(
        text = "Warning! 除常规振动外，其他方式只支持Android 12 及更高版本！不同机型振动反馈也不同，点击没反应说明你的手机不支持此振动器",
        modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
        color = Color.Red
      )

    }

  }


}
