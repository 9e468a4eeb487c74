package app.analytics3

// The click actions ComposableScreenLambda hands to the extend guide's screens, under the names it uses.

/** The "step done" action of a screen: goes on to the step after the given one (AnalyticsAction). */
typealias NavigateAction = AnalyticsAction

/** Shows the next step's video while the screen is still open (TrackAction). */
typealias GuideAction = TrackAction
