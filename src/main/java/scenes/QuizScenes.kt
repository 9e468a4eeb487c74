package scenes

/** Where a quiz page opens from. */
enum class QuizScene { DiscoverDepression, DiscoverToxic, DiscoverTrauma }

/** Quiz analytics. */
object QuizEvents {
    @JvmStatic
    fun logDepressionTest(from: String) = analytics.AnalyticsHelper.logEvent("Cross_MentalTherapy_DepressionTest_Clicked")
}
