package units

/** The unit a quantity is shown in (the drink volume unit). */
object Units {
    /** This object, under the name the compiled callers read it by. */
    @JvmStatic
    val instance: Units get() = this

    /** The unit's label ("ml" or "oz"). */
    val label: String get() = app.progress2.DrinkDataManager.currentUnit.unitLabel()
}
