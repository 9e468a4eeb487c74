package app.core2

/* R8 names of Compose runtime types (runtime Composer, MutableState, State). */

@Suppress("ClassName")
typealias s_2 = androidx.compose.runtime.Composer

@Suppress("ClassName")
typealias Z_2<T> = androidx.compose.runtime.MutableState<T>

@Suppress("ClassName")
typealias O0_2<T> = androidx.compose.runtime.State<T>
