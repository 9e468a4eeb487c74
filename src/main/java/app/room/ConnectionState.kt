package app.room

/** The marker argument of compiled synthetic constructors (ignored by the constructors that take it). */
typealias ConnectionState = kotlin.jvm.internal.DefaultConstructorMarker
