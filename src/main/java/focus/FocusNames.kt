package focus

/** The window's focus manager (clearFocus, moveFocus). */
typealias FocusController = androidx.compose.ui.focus.FocusManager

/** Requests focus for the component it is attached to. */
typealias Requester = androidx.compose.ui.focus.FocusRequester
