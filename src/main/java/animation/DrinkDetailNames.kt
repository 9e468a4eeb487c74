package animation

import app.drink.DrinkAmountCalculator

// Names DrinkDetailFragment's first-commit lines call.

/** The unit suffix after an amount, e.g. " ml". */
fun app.util6.AppHelpers.unitSuffix(unit: DrinkAmountCalculator): String = " " + unit.unitLabel()
