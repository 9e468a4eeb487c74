package A0

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier.Companion), as the compiled code reads it. */
val ModifierCompanion: Modifier.Companion get() = Modifier
