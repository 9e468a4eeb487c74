/*
 * Shows a Compose debug screen, hosted by this fragment, for generating fake task data. Typing a
 * count and pressing the first Generate button sets a shared flag, which draws a dimming overlay
 * with a loading indicator. The click then launches DebugFakeTaskRecord.start on a background
 * coroutine scope and logs each output string it reports. The flag is cleared when that work
 * returns or throws. The scope lives as long as the fragment and is cancelled in onDestroy.
 */
package life.enerjoy.alarm.module.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import life.enerjoy.alarm.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui.modifier.noRippleClickable
import Ug.LoadingView as LoadingIndicator
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.util3.Logger2

class DebugGenerateTaskRecordFragment : Fragment() {
    /**
     * Runs generation work off the main thread. SupervisorJob keeps one failed launch from
     * cancelling the whole scope, so later taps can still start new work until onDestroy cancels
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Builds the whole screen. All state is held with remember, so it survives recomposition but
     * is lost when the view is recreated.
     */
    @Composable
    fun renderContent() {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Declared in the outer Box rather than in the Column, so the Generate button and the
            // overlay drawn after the Column share one flag.
            var enableMockData by remember { mutableStateOf(false) }
            Column(
                Modifier.fillMaxSize()
            ) {
                // Holds the raw text of the count field. The Number keyboard only suggests digits,
                // so any text can still arrive here, and it is parsed on click.
                var taskCount by remember { mutableStateOf(TextFieldValue("")) }
                Box(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(60.dp)
                ) {
                    Text(text = "Generate tasks count:", modifier = Modifier.align(Alignment.CenterStart))
                    TextField(
                        value = taskCount,
                        onValueChange = { taskCount = it },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                        ),
                        singleLine = true
                    )
                }
                Button(
                    onClick = {
                        enableMockData = true
                        scope.launch {
                            // The try/finally removes the overlay whether generation returns
                            // normally or throws. Errors are logged instead of propagating to the
                            // coroutine scope.
                            try {
                                // Empty, non-numeric or out-of-range text falls back to 0. For
                                // example, "12" gives 12, while "" or "abc" gives 0.
                                val taskCountLong = taskCount.text.toLongOrNull() ?: 0L
                                // Only the task count comes from the field. The record count is
                                // fixed at 0 and the three flags are all false. Each output string
                                // passed to the callback is logged at verbose level, tagged with
                                // this class's simple name.
                                DebugFakeTaskRecord.start(
                                    scope = scope,
                                    taskCount = taskCountLong,
                                    recordCount = 0L,
                                    createSystemEvents = false,
                                    createIfNotExist = false,
                                    ignoreInvalidTasks = false
                                ) { output ->
                                    Logger2.forTag(DebugGenerateTaskRecordFragment::class.java.simpleName).v(output)
                                }
                            } catch (e: Throwable) {
                                Logger2.forTag(DebugGenerateTaskRecordFragment::class.java.simpleName).e(e)
                            } finally {
                                enableMockData = false
                            }
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = "Generate",
                    )
                }
                Box(
                    Modifier
                        .padding(horizontal = 20.dp, vertical = 30.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.1f))
                )
                // Captured once on first composition and never reassigned, so the date shown stays
                // at the day the screen was first composed.
                val startDate by remember { mutableStateOf(LocalDate.now()) }
                Text(text = "Generate records count:", modifier = Modifier.padding(start = 20.dp))
                Row(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .height(60.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "Generate records start date:")
                    Spacer(modifier = Modifier.weight(1f))
                    // ISO_LOCAL_DATE renders the date as a four-digit year, month and day
                    // separated by hyphens.
                    val openDrawerText =
                        startDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
                    Text(text = openDrawerText)
                    // A small, half-transparent arrow placed after the date text. It has no click
                    // handler of its own.
                    Image(
                        painter = painterResource(id = R.drawable.list_title_arrow_right_black),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(5.dp)
                            .alpha(0.5f)
                    )
                }
                Button(
                    onClick = {},
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = "Generate",
                    )
                }
            }
            // Dims the screen and swallows touches while generating
            if (enableMockData) {
                // Drawn after the Column inside the same Box, so it stacks above every control
                // while the flag is true.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.1f))
                        .noRippleClickable {}
                ) {
                    // A semi-transparent dark square, 60dp on each side and centered, used as a
                    // backdrop for the loading indicator.
                    Box(
                        Modifier
                            .align(Alignment.Center)
                            .size(60.dp)
                            .background(Color(14, 13, 17).copy(alpha = 0.6f), RoundedCornerShape(3.dp))
                    ) {
                        LoadingIndicator(Modifier.align(Alignment.Center), isLoading = enableMockData)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // requireContext throws if the fragment is not attached. This runs only during
        // onCreateView, when the fragment is attached.
        return createComposeView(requireContext()) {
            renderContent()
        }
    }

    /**
     * Cancelling the scope stops any generation still running, so it does not outlive the
     * fragment. Any later launch on this scope would start already cancelled.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
