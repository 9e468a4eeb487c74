package app.drink.model

/** The millilitre volume unit under the name the drink screens import. */
typealias Milliliter = app.drink.MetricUnits
