package A0

/** The Compose Modifier (R8 `r_2`). */
@Suppress("ClassName")
typealias r_2 = androidx.compose.ui.Modifier
