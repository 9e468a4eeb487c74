package app.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A section title [text] in its compiled call form, without a trailing action; a null [modifier] is none. */
fun SectionTitle(modifier: Modifier?, text: String, composer: Composer, changed: Int) =
    UiUtils.SectionTitle(modifier ?: Modifier, text, null, composer, changed)
