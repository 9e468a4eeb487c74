/*
 * One function object serves many callers; mode picks the branch, and each branch casts the
 * argument and both shared states to the types it expects. A caller must therefore pair mode with
 * matching states and argument, or a ClassCastException is thrown. Branches reformat an entered
 * code, fill a grid or list, draw a path, capture a view bitmap, track progress, register dispose
 * cleanup, select an added tag, or set text.
 */
package app.redeem

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.capture.CaptureRequest
import app.image.BitmapUtils
import app.logging.AppLogger
import app.tag.Tag
import app.util3.Logger2
import java.time.Year

/**
 * Callback shared by several screens over two pieces of state; [mode] selects which handler runs.
 */
class RedeemStateHandler(
    @JvmField val first: MutableState<Any?>,
    @JvmField val second: MutableState<Any?>,
    @JvmField val mode: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Every branch returns Unit except 6, which returns the result of onDispose as a
        // DisposableEffect needs.
        return when (mode) {
            0 -> {
                val value = arg as TextFieldValue
                // Any previous redeem status is cleared on every edit.
                first.value = RedeemStatus.none
                val text = value.text
                val builder = StringBuilder()
                // Strips all whitespace, including separators inserted earlier, so regrouping
                // starts from the bare code.
                for (c in text) {
                    if (!c.isWhitespace()) {
                        builder.append(c)
                    }
                }
                val compact = builder.toString()
                // groups of four characters separated by two spaces
                val grouped = StringBuilder()
                compact.forEachIndexed { index, c ->
                    if (index != 0 && index % 4 == 0) {
                        grouped.append("  ")
                    }
                    grouped.append(c)
                }
                // Caps the field at twelve code characters: "abcdefghijklm" groups to "abcd  efgh
                // ijkl  m" (19 chars), and take(16) keeps "abcd  efgh  ijkl".
                val formatted = grouped.toString().take(16)
                // The cursor is moved to the end, since regrouping shifts character positions.
                second.value = TextFieldValue(formatted, TextRange(formatted.length, formatted.length))
                Unit
            }
            1 -> {
                val scope = arg as LazyGridScope
                // One cell per day of the stored year (365 or 366), keyed by the index 0 to
                // length-1.
                scope.items((first.value as Year).length(), key = { it }) { index ->
                    YearDayCell(index, second)
                }
                Unit
            }
            2 -> {
                val drawScope = arg as DrawScope
                with(drawScope) {
                    clipRect {
                        (first.value as Path).lineTo((second.value as Offset).x, (second.value as Offset).y)
                        drawPath(first.value as Path, Color.Black, style = Stroke(width = 10f))
                    }
                }
                Unit
            }
            3 -> {
                val request = arg as CaptureRequest
                if (AppLogger.enabled) Logger2.logger.string("capture start")
                // Capture runs only while first is true; a failure below sets it false and stops
                // later attempts.
                if (first.value as Boolean) {
                    var result: Any? = null
                    request.view.isDrawingCacheEnabled = true
                    request.view.buildDrawingCache()
                    val clipRect = request.clipView.clipRect
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = Bitmap.createBitmap(
                            request.view.drawingCache, clipRect.left, clipRect.top,
                            clipRect.width(), clipRect.height()
                        )
                        // Square output capped at 512: size 800 gives 512x512, size 300 gives
                        // 300x300.
                        result = BitmapUtils.scale(bitmap, minOf(request.size, 512), minOf(request.size, 512))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs whether or not cropping or scaling threw, so the crop and the drawing
                    // cache are always released.
                    bitmap?.recycle()
                    request.view.destroyDrawingCache()
                    if (AppLogger.enabled) Logger2.logger.string("capture = " + result.toString())
                    if (result != null) {
                        second.value = result
                    } else {
                        first.value = false
                    }
                }
                Unit
            }
            4 -> {
                val scope = arg as LazyListScope
                scope.item { ListHeader() }
                val list = first.value as List<Any?>
                // Row keys come from listItemKey combined with second; the header item comes
                // first.
                scope.items(list, key = { item -> listItemKey(item, second) }) { item ->
                    ListRow(item, first)
                }
                Unit
            }
            5 -> {
                val progress = arg as Float
                first.value = true
                // second becomes true only when progress equals exactly 110f; any other value only
                // sets first.
                if (progress == 110f) {
                    second.value = true
                }
                Unit
            }
            6 -> {
                val scope = arg as DisposableEffectScope
                scope.onDispose { disposeStates(first, second) }
            }
            7 -> {
                val bundle = arg as Bundle
                // An absent key leaves second unchanged; a name with no match in the list sets
                // second to null.
                val addedTag = bundle.getString("ManageTaskAddTagDialog_AddedTag")
                if (addedTag != null) {
                    second.value = (first.value as List<Tag>).firstOrNull { it.name == addedTag }
                }
                Unit
            }
            else -> {
                val text = arg as String
                // Sets first to the given text and clears second to an empty string.
                first.value = text
                second.value = ""
                Unit
            }
        }
    }
}
