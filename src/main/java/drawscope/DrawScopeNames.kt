package drawscope

/** A draw scope as the text drawing code reads it: its draw context. */
interface DrawScopeHandle {
    fun drawContext(): DrawContextHandle
}

/** A draw context: its canvas. */
interface DrawContextHandle {
    fun canvas(): paint.CanvasHandle
}
