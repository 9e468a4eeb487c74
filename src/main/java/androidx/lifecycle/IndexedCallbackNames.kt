@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import coil.decode.BitmapFactoryDecoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options

// Names the merged lambda IndexedCallback uses for library members (R8 field and class names), written against
// the real classes. Only its library-copy branches (9, 14, 21) use them.

/** NavHostFragment's graph id (private in the library, so read and written reflectively). */
var NavHostFragment.navGraphId: Int
    get() = graphIdField.getInt(this)
    set(value) = graphIdField.setInt(this, value)

private val graphIdField by lazy { NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true } }

/**
 * The state of a back stack entry that its SavedStateHandle getter checks (R8 `entryState`): whether
 * it was added to the back stack, its lifecycle, the store owner and factory of its view models.
 */
class EntryState(val isAdded: Boolean, val lifecycle: Lifecycle, val owner: ViewModelStoreOwner, val factory: Lazy<ViewModelProvider.Factory>)

val NavBackStackEntry.entryState: EntryState
    get() = EntryState(lifecycle.currentState != Lifecycle.State.INITIALIZED, lifecycle, this, lazy { defaultViewModelProviderFactory })

// Coil's BitmapFactoryDecoder (the app's LockedLoader) under the names of the decoder copy (branch 14).

private fun BitmapFactoryDecoder.field(name: String): Any? =
    BitmapFactoryDecoder::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The decode options. */
val BitmapFactoryDecoder.config: Options get() = field("options") as Options

/** The image to decode. */
val BitmapFactoryDecoder.source: ImageSource get() = field("source") as ImageSource

/** When EXIF orientation is read (IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL). */
val BitmapFactoryDecoder.orientationPolicy: ExifOrientationPolicy get() = field("exifOrientationPolicy") as ExifOrientationPolicy
