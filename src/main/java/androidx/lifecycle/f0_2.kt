package androidx.lifecycle

/** The R8 name of ViewModel kept in the compiled view models. */
@Suppress("ClassName")
typealias f0_2 = ViewModel
