@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.rotate
import app.ui.util2.ComposeUtils
import graphics.BrushSpec
import graphics.Color2
import graphics.ColorUtils

// Names that the branches of DbQueryFunction call, under the names the compiled code uses.

/** The snapshot of the current thread, if any (Snapshot.currentThreadSnapshot). */
fun ComposeUtils.Companion.acquireHandle(): Snapshot? = Snapshot.currentThreadSnapshot

/** The snapshot's read observer. */
fun Snapshot.takeCallback(): ((Any) -> Unit)? = readObserver

/** Makes a snapshot without read observation current (Snapshot.makeCurrentNonObservable). */
fun ComposeUtils.Companion.saveState(snapshot: Snapshot?): Snapshot = Snapshot.makeCurrentNonObservable(snapshot)

/** Restores [previous] after the non-observed block (Snapshot.restoreNonObservable). */
fun ComposeUtils.Companion.restoreState(previous: Snapshot?, nonObservable: Snapshot, observer: ((Any) -> Unit)?) =
    Snapshot.restoreNonObservable(previous, nonObservable, observer)

/** A colour from a packed ARGB value. */
fun ColorUtils.colorOf(argb: Long): Color = Color(argb)

/** The colour itself (the compiled code boxes colours this way). */
operator fun Color2.invoke(color: Color): Color = color

/** The colour of the packed value [value] (Color.value). */
operator fun Color2.invoke(value: ULong): Color = Color(value)

/** Fills [packedSize] with [brush], turned by [degrees] around the centre. */
fun DrawScope.drawBrush(brush: BrushSpec, degrees: Float, packedSize: Long, style: DrawStyle) =
    rotate(degrees) { drawRect(brush.toBrush(), size = Size(packedSize), style = style) }
