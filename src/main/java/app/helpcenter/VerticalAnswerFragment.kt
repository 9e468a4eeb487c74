/*
 * Shows a dialog that looks up one help-center entry by the integer id in its arguments and draws
 * it with Compose. onCreateView searches the list from ServiceFactory(4) for a ContentBase whose
 * type equals that id. It dismisses when nothing usable is found, and otherwise hosts
 * ScreenContent in a ComposeView. ScreenContent gives the entry the LazyColumn scope and an
 * isStyleActive flag that the close button clears before dismissing.
 */
package app.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dialog.BaseDialogFragment
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import app.ui.modifier.noRippleClickable
import app.billing.ServiceFactory

class VerticalAnswerFragment : BaseDialogFragment() {

    /**
     * Read from the "id" argument on first access. requireArguments throws if the fragment has no
     * arguments, and NONE skips locking.
     */
    private val lazyViewModel: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("id")
    }

    override fun getScreenName(): String = "VerticalAnswer"

    override fun getThemeResId(): Int = R.style.ShareSpeedDialogTheme

    override fun getWindowAnimations(): Int = R.style.ShareSpeedDialogAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // find returns the first match or null. Each element is cast to ContentBase, so an element
        // of any other type makes the search throw.
        val question = (ServiceFactory(4).invoke() as List<*>).find { (it as ContentBase).type == lazyViewModel }
        // Unknown ids and non-vertical answers close the dialog and show an empty view
        if (question == null) {
            dismiss()
            // onCreateView must still return a View after dismiss, so an empty ComposeView is
            // returned.
            return ComposeView(requireContext()).apply {
                setContent { }
            }
        }
        // After this check question is smart-cast to ItemListBase, which is the type
        // ScreenContent requires.
        if (question !is ItemListBase) {
            dismiss()
            return ComposeView(requireContext()).apply {
                setContent { }
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                ScreenContent(question) { dismiss() }
            }
        }
    }

    @Composable
    fun ScreenContent(
        question: ItemListBase,
        onBack: () -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()

        // Starts true and is set to false only by the close button. The content gets the same
        // state object, so it can react to the change.
        val isStyleActive = remember { mutableStateOf(true) }
        // Modifier order matters here. The grey fill covers the whole screen, and the 20 dp top
        // padding and navigation bar inset come after it. The white rounded background and clip
        // therefore cover only the inner area, leaving a grey strip above the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF636366), RectangleShape)
                .padding(top = 20.dp)
                .navigationBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.help_answer_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 22.dp, bottom = 16.dp)
                        .noRippleClickable(onClick = {
                            coroutineScope.launch {
                                // The flag is cleared before dismiss in the same coroutine, so
                                // content reading it sees false while the dialog closes.
                                isStyleActive.value = false
                                dismiss()
                            }
                        })
                        .size(32.dp)
                )
                // The 50 dp bottom content padding lets the last items scroll up past the sheet's
                // bottom edge.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 50.dp)
                ) {
                    question.content(this, isStyleActive)
                }
            }
        }
    }
}
