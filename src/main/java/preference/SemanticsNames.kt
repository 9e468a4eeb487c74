package preference

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag

// Compose semantics under the names a compiled semantics block (RoomQueryFunction kind 15) uses:
// it marks a node as a button with a description and a click action.

/** The delegated semantics properties, in the order the compiled block indexes them. */
object PreferenceExtensions {
    val properties = listOf(
        SemanticsPropertyReceiver::contentDescription,
        SemanticsPropertyReceiver::stateDescription,
        SemanticsPropertyReceiver::contentDescription,
        SemanticsPropertyReceiver::role,
        SemanticsPropertyReceiver::testTag,
    )
}
