package preference

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag

// Compose semantics under the names a compiled semantics block (RoomQueryFunction kind 15) uses:
// it marks a node as a button with a description and a click action.

/** The semantics actions by name. */
object PreferenceEntryKeys {
    val action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.OnClick
}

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

/** Sets [key] to [value] on the semantics receiver. */
fun <T> SemanticsPropertyReceiver.put(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** The role property, set through [set]. */
object RoleProperty {
    fun set(receiver: SemanticsPropertyReceiver, value: Role) {
        receiver.role = value
    }
}

/** The content description property, set through [set]. */
object DescriptionProperty {
    fun set(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}

/** The semantics properties the block sets: the role ([flag]) and the description ([text]). */
object SemanticsKeys {
    val flag get() = RoleProperty
    val text get() = DescriptionProperty
}
