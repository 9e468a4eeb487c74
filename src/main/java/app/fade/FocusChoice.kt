package app.fade

/** The focus pages of the guide; getKey returns each name, for example "FocusThird". */
class FocusChoice(name: String) : Label(name) {
    companion object {
        @JvmField val FOCUS_FIRST = FocusChoice("FocusFirst")
        @JvmField val FOCUS_SECOND = FocusChoice("FocusSecond")
        @JvmField val FOCUS_THIRD = FocusChoice("FocusThird")
        @JvmField val FOCUS_FOURTH = FocusChoice("FocusFourth")
    }
}
