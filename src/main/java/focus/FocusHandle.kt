package focus

import androidx.compose.ui.focus.FocusRequester

/** A focus target (FocusRequester). */
typealias FocusHandle = FocusRequester

/** Moves focus to [handle]. */
fun FocusRequester.Companion.request(handle: FocusRequester) = handle.requestFocus()
