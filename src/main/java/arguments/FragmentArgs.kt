package arguments

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment property read from the fragment's arguments, stored under the property's name
 * ("args" for `val args by FragmentArgs()`). Read on first access and kept.
 */
class FragmentArgs<T> : ReadOnlyProperty<Fragment, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value === UNSET) value = thisRef.requireArguments().get(property.name)
        return value as T
    }

    private companion object {
        val UNSET = Any()
    }
}

/** Puts [value] into a fragment's arguments under [name], for a `by FragmentArgs()` property of that name. */
fun Fragment.putArgs(name: String, value: android.os.Parcelable): Fragment {
    arguments = (arguments ?: android.os.Bundle()).apply { putParcelable(name, value) }
    return this
}
