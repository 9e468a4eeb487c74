package me

import androidx.fragment.app.Fragment

/** The fragment's own view-model defaults: kind 0 the factory, any other kind the creation extras. */
class FragmentDefaultsSupplier<T>(private val fragment: Fragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.defaultViewModelProviderFactory
        else -> fragment.defaultViewModelCreationExtras
    } as T
}
