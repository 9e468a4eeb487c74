/*
 * Holds what FocusedTaskContent shows: title, accumulated seconds and dot colour.
 */
package focus

import androidx.compose.ui.graphics.Color

data class FocusedTaskData(val title: String, val totalSeconds: Int, val dotColor: Color)
