package picker

/** The state of a wheel picker: which item is selected. */
interface WheelState {
    fun selectedIndex(): Int
}
