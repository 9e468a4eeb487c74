@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package support

/* Inline-ConstraintLayout parts of the lowered composables in alarm.schedule.edit.ContentLambda. */

/** Measures and places the children of an inline ConstraintLayout. */
typealias LayoutMeasurer = androidx.constraintlayout.compose.Measurer

/** The scope the ConstraintLayout content creates its references in. */
typealias LayoutScope = androidx.constraintlayout.compose.ConstraintLayoutScope

/** The constraint set built from the content's constrainAs blocks (marked dirty when helpers change). */
typealias LayoutChanger = androidx.constraintlayout.compose.ConstraintSetForInlineDsl
