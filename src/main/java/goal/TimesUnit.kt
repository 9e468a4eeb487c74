package goal

/** The goal unit "times". */
class TimesUnit {
    companion object {
        @JvmField
        val instance = TimesUnit()
    }
}
