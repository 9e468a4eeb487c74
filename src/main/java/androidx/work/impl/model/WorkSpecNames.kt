package androidx.work.impl.model

/** WorkSpec.constraints (R8 field `j`). */
val WorkSpec.j: androidx.work.Constraints get() = constraints

/** Whether the work is expedited (R8 field `q`). */
val WorkSpec.q: Boolean get() = expedited
