package drink

/** The drink (water process) store, as HabitSyncManager names it. */
typealias DrinkManager = app.progress2.DrinkDataManager
