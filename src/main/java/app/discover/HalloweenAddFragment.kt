/*
 * Shows a full-screen promotional dialog drawn with Compose. The dialog has a translucent black
 * backdrop, with a purple gradient and artwork pinned to the bottom, and above them a column
 * holding a title image, a tag chip, body text and a pill button that dismisses the dialog.
 * onCreateView hosts Content as the dialog's view, and the theme and window-animation overrides
 * supply the bottom-sheet styles. Almost every height comes from aspectRatio against the full
 * width, so the whole layout scales with screen width instead of using fixed dp sizes.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.ui.modifier.noRippleClickable
import androidx.compose.ui.text.TextStyle
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.codec.body
import app.codec.label
import life.enerjoy.alarm.R

class HalloweenAddFragment : BaseDialogFragment() {

 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
  return requireContext().createComposeView {
   Content()
   }
 }

 override fun getThemeRes(): Int {
  return R.style.BottomSheetDialogDarkTheme
 }

 override fun getWindowAnimations(): Int {
  return R.style.BottomSheetAnimation
 }

 override fun getDialogName(): String {
  return "HalloweenAdd"
 }

 @Composable
 fun Content() {
  // The backdrop colour is applied before navigationBarsPadding, so it also covers the area behind
  // the navigation bar while the children are laid out above it. Children are drawn in order:
  // gradient first, then artwork, then the column on top.
  Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f), RectangleShape).navigationBarsPadding()) {
   // Gradient behind the bottom artwork
   Box(
    Modifier.align(Alignment.BottomCenter).fillMaxWidth().aspectRatio(0.65905094f).background(
     Brush.verticalGradient(
      listOf(Color.Transparent, Color(69, 33, 69, 255), Color(145, 70, 145, 255), Color(169, 82, 169, 255))
     )
    )
   )
   // The artwork uses the same width-based sizing. On a 375dp-wide screen it is 375 / 0.854 ≈
   // 439dp tall, shorter than the ≈569dp gradient, so the gradient also shows above the artwork.
   Image(
    painter = painterResource(R.drawable.halloween_add_art),
    contentDescription = null,
    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().aspectRatio(0.85421413f)
   )
   Column(modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
    // The title's height follows the width, for example 375 / 3.409 ≈ 110dp.
    Image(
     painter = painterResource(R.drawable.halloween_add_title),
     contentDescription = null,
     modifier = Modifier.fillMaxWidth().aspectRatio(3.409091f)
    )
    // This gap is relative to the width: 375dp / 18.75 gives 20dp, and it grows or shrinks with
    // the screen.
    Spacer(Modifier.fillMaxWidth().aspectRatio(18.75f))
    Text(
     text = stringResource(R.string.halloween_add_tag),
     modifier = Modifier.align(Alignment.CenterHorizontally)
      .background(Color(40, 7, 40, 255), RoundedCornerShape(20))
      .padding(horizontal = 16.dp, vertical = 4.dp),
     style = TextStyle.label.copy(color = Color(255, 172, 0, 255), fontSize = 16.sp)
    )
    Spacer(Modifier.fillMaxWidth().aspectRatio(18.75f))
    Text(
     text = stringResource(R.string.halloween_add_text),
     modifier = Modifier.padding(horizontal = 24.dp),
     textAlign = TextAlign.Center,
     style = TextStyle.body.copy(color = Color.White, fontSize = 16.sp)
    )
    // This gap is about 186dp on a 375dp-wide screen, by far the largest in the column.
    Spacer(Modifier.fillMaxWidth().aspectRatio(2.016129f))
    // The button is about 40% of the width and 2.66 times wider than tall, for example 149dp by
    // 56dp on a 375dp screen. The click handler comes before background and clip, so the whole box
    // is tappable. The clip only affects what buttonContent draws, since the background already
    // has its own rounded shape.
    Box(
     modifier = Modifier.align(Alignment.CenterHorizontally)
      .fillMaxWidth(0.39733332f)
      .aspectRatio(2.6607144f)
      .noRippleClickable { dismiss() }
      .background(Color(255, 172, 0, 255), RoundedCornerShape(100.dp))
      .clip(RoundedCornerShape(100.dp)),
     content = HalloweenAddLambdas.buttonContent
    )
    // This leaves a bottom margin of 48dp at 375dp width.
    Spacer(Modifier.fillMaxWidth().aspectRatio(7.8125f))
   }
  }
 }
}
