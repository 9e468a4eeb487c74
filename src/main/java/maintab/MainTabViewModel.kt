package maintab

/** The main screen's tab state (the activity-scoped home.HomeViewModel). */
typealias MainTabViewModel = home.HomeViewModel
