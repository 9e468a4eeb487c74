package controllers

import androidx.work.Constraints
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.Flow

/** Watches one kind of constraint: whether a work item has it, and its state as a flow. */
interface ConstraintController {
    fun hasConstraint(spec: WorkSpec): Boolean
    fun track(constraints: Constraints): Flow<Any?>
}
