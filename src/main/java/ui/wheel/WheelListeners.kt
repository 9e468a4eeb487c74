package ui.wheel

/** Told the selected entries of a WheelPickerView, one per visible wheel. */
interface OnWheelSelectedListener {
    fun onSelected(list: ArrayList<WheelSelectedData>)
}

/** Text shown for one number of a wheel. */
fun interface WheelFormatter {
    fun format2(value: Any): String
}
