package units

/** The drink screens' unit settings (the drink data manager holds the current volume unit). */
typealias UnitSettings = app.progress2.DrinkDataManager
