package history

/** The history page's state: the selected day. */
interface HistoryViewModel {
    /** Selects the day [dayIndex]; [scroll] also scrolls the list to it. */
    fun selectDay(dayIndex: Int, scroll: Boolean)
}
