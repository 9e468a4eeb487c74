package focusmgr

/** Compose's focus manager (moves and clears focus). */
typealias FocusManager = androidx.compose.ui.focus.FocusManager
