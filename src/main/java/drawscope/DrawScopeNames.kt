package drawscope

import androidx.compose.ui.graphics.drawscope.Fill

/** A draw scope as the text drawing code reads it: its draw context. */
interface DrawScopeHandle {
    fun drawContext(): DrawContextHandle
}

/** A draw context: its canvas. */
interface DrawContextHandle {
    fun canvas(): paint.CanvasHandle
}

/** Draw styles. */
object DrawStyles {
    @JvmField
    val FILL = Fill
}
