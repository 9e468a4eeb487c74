package alarm.habit.edit

import kotlin.jvm.internal.Ref

/** The flag's value (Ref.BooleanRef.element, R8 `a`). */
var Ref.BooleanRef.a: Boolean
    get() = element
    set(value) {
        element = value
    }
