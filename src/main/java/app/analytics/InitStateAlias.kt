package app.analytics

/** How far the analytics SDK got with its start-up. */
typealias InitState = analytics.InitState
