package home

/** The main screen's bottom-bar tab state, as the bar names it (tabs.BottomTabs). */
typealias HomeNavigator = tabs.BottomTabs
