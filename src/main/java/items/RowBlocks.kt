package items

/* The same inline-ConstraintLayout lambdas under the names of the stat-row layouts. */

typealias RowMeasureBlock = layouts.MeasureBlock
typealias RowInvalidateBlock = layouts.InvalidateBlock
typealias RowSemanticsBlock = layouts.SemanticsBlock
