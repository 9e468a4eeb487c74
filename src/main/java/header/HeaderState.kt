package header

/** The bottom bar's tab state as ContentLambda (the bar, case 29) names it: tabs.BottomTabs, which its tabs (ScreenLambda2 kind 8) read. */
typealias HeaderState = tabs.BottomTabs
