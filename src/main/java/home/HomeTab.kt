package home

/** A tab of the main screen's bottom bar (LEAD 11: app.home.MainTab). */
typealias HomeTab = app.home.MainTab
