package draw

/** The draw styles by name. */
object DrawStyle {
    val Fill: androidx.compose.ui.graphics.drawscope.DrawStyle get() = androidx.compose.ui.graphics.drawscope.Fill
}
