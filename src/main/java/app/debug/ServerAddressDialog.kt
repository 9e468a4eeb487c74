/*
 * Shows a debug dialog for entering a tracking server IP address, drawn with Compose inside a
 * dialog fragment. onCreateView builds a Compose view with createComposeView and puts
 * ServerDialogContent in it, passing a dismiss callback and a save callback. The text field starts
 * from EventTracker.getManualServerIp() and keeps its draft in remembered state. The Save button
 * hands that draft to onSaved and then calls onDismiss, while the corner button only calls
 * onDismiss.
 */
package app.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment as BaseDialog
import life.enerjoy.alarm.R
import life.enerjoy.alarm.app.track.EventTracker
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView

/**
 * 服务器地址设置对话框
 */
class ServerAddressDialog : BaseDialog() {
    /**
     * Lays out a centred card with a title, the input, an optional error line and a Save button,
     * with a close icon over its top-right corner; the caller decides what saving and dismissing
     * do through the two callbacks.
     */
    @Composable
    fun ServerDialogContent(
        onDismiss: () -> Unit,
        onSaved: (String) -> Unit
    ) {
        // imePadding shrinks this full-size box by the keyboard height, so the centred card moves
        // up above the keyboard instead of sitting under it.
        Box(
            modifier = Modifier.fillMaxSize().imePadding(),
            contentAlignment = Alignment.Center
        ) {
            // widthIn before fillMaxWidth caps the card: on a 400dp-wide screen it is 300dp wide,
            // and on a 280dp-wide one it fills all 280dp.
            Box(
                modifier = Modifier
                    .widthIn(max = 300.dp)
                    .fillMaxWidth()
                    .shadow(24.dp, RoundedCornerShape(14.dp))
                    .background(Color.White, RoundedCornerShape(14.dp))
            ) {
                // remember keeps the draft across recompositions only; EventTracker is read once,
                // when this box first enters composition, so later changes to the stored IP don't
                // reset text already on screen.
                var inputText by remember { mutableStateOf(EventTracker.getManualServerIp()) }
                // Empty means no error; the error line below is shown only while this is
                // non-empty.
                var errorMessage by remember { mutableStateOf("") }
                val focusRequester = remember { FocusRequester() }
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Tracking Server",
                        color = Color.Black,
                        fontSize = 17.sp,
                        style = AppTextStyles.title
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Enter server IP address",
                        color = Color(138, 143, 151, 255),
                        fontSize = 13.sp,
                        style = AppTextStyles.body
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    TextField(
                        value = inputText,
                        onValueChange = {
                            inputText = it
                            errorMessage = ""
                        },
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                        textStyle = AppTextStyles.title.copy(color = Color.Black, fontSize = 15.sp),
                        placeholder = {
                            Text(text = "IP address")
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color(0xFFF5F5F5),
                            cursorColor = Color(251, 124, 47, 255),
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                    if (errorMessage.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = errorMessage,
                            color = Color(255, 93, 78, 255),
                            fontSize = 12.sp,
                            style = AppTextStyles.body
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .clickable {
                                // Passes inputText exactly as typed, with no trimming or checks
                                // here; onSaved runs before onDismiss, so the value is handed over
                                // first.
                                onSaved(inputText)
                                onDismiss()
                            }
                            .background(Color(0, 21, 50, 255), RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Save",
                            color = Color.White,
                            fontSize = 15.sp,
                            style = AppTextStyles.title
                        )
                    }
                }
                // Declared after the Column so it is drawn on top of the card's content, aligned
                // to its top-right corner; padding comes before clickable, so the tap area is the
                // 32dp square and not the padding around it.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 6.dp)
                        .clickable {
                            onDismiss()
                        }
                        .size(32.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.drink_detail_icon_0099),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).size(32.dp),
                        colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.25f))
                    )
                }
                // Focus the input as soon as the dialog is shown
                LaunchedEffect(Unit) {
                    // The effect runs after the first composition is applied, when the
                    // focusRequester modifier on the TextField is already attached; with the Unit
                    // key it never restarts, so focus is requested once each time the card enters
                    // composition.
                    focusRequester.requestFocus()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            ServerDialogContent(
                onDismiss = {

                },
                onSaved = {

                }
            )
        }
    }

    /**
     * Returns a fixed screen code for BaseDialog's screen hook; it doesn't depend on any dialog
     * state.
     */
    override fun getScreenName(): String {
        return "DETIPD"
    }

    /**
     * Supplies the dialog style resource to BaseDialog; the resource name is used as it stands.
     */
    override fun getThemeResId(): Int {
        return R.style.bubble_style_theme_translucent_dialog_background_emtpy
    }
}
