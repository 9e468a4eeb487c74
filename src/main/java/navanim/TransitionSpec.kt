package navanim

/**
 * An enter or exit transition of a tab route: affirmation.ActionLambda, whose kinds 11-20 give the
 * tab routes' transitions (enter 11/13/16/18/20: none, exit 12/14/15/17/19: none); the route
 * builder (com.bumptech.glide.d_2.w) hands them to the destination.
 */
typealias TransitionSpec = affirmation.ActionLambda
