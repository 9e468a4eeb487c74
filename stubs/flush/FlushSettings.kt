// Stand-in for the Facebook SDK's flush setting (AppEventsLogger.getFlushBehavior; analytics SDK not
// rebuilt here): 1 = AUTO (flush on the timer), 2 = EXPLICIT_ONLY.
package flush

object FlushSettings {
    @Volatile
    private var behavior = 1

    @JvmStatic
    fun getFlushBehavior(): Int = behavior

    @JvmStatic
    fun setFlushBehavior(value: Int) {
        behavior = value
    }
}
