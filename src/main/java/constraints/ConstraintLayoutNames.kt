package constraints

// The parts of an inlined ConstraintLayout as SkuOptionItem (android.support.v4.media.session) builds them:
// the same compiled lambda classes as ScreenLambda2's (kind 16 there, 18 here).

/** The measure policy (kind 16). */
typealias ExpandCallback = ConstraintMeasurePolicy

/** The helpers-changed callback (kind 16). */
typealias DismissCallback = ConstraintInvalidator

/** The semantics of the layout (kind 16). */
typealias ClickCallback = ConstraintSemantics
