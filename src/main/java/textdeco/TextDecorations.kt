package textdeco

/** Text decorations. */
object Decoration {
    @JvmField
    val NONE: Any = androidx.compose.ui.text.style.TextDecoration.None
}

/** The text foreground that was not set (the text colour applies). */
object UnspecifiedForeground : TextForeground {
    override fun brush(): Any? = null
    override fun alpha(): Float = Float.NaN
    override fun color(): Long = 16L
}

/** A text foreground: a brush with its alpha, or a colour. */
interface TextForeground {
    fun brush(): Any?
    fun alpha(): Float
    fun color(): Long
}
