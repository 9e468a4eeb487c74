package androidx.lifecycle

/** The process lifecycle owner under its R8 name. */
typealias g_2 = ProcessLifecycleOwner
