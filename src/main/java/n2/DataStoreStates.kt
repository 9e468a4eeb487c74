@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package n2

// DataStore's internal state classes under their R8 names (HabitFlowMapper kind 6).

typealias a0_2 = androidx.datastore.core.State<*>
typealias T_2 = androidx.datastore.core.ReadException<*>
typealias c_2 = androidx.datastore.core.Data<*>
typealias I_2 = androidx.datastore.core.UnInitialized
typealias b0_2 = androidx.datastore.core.Final<*>

/** The read failure of a ReadException state (R8 `b`). */
internal val T_2.b: Throwable get() = readException

/** The value of a Data state (R8 `b`). */
internal val c_2.b: Any? get() = value
