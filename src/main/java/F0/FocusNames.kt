package F0

/** The Compose focus manager (R8 `j_2`). */
@Suppress("ClassName")
typealias j_2 = androidx.compose.ui.focus.FocusManager
