@file:Suppress("ClassName")

package C5

/** The lazily created view model of a fragment (R8 name of ViewModelLazy). */
typealias i_2 = Lazy<*>
