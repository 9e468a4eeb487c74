package history

/** The history screen as the compiled list contents name it (only its class constant is read). */
interface HistoryFragment {
    companion object {
        /** Read by the compiled callbacks when they touch the class (the value is not used). */
        const val LIST_STABILITY: Int = 0
    }
}
