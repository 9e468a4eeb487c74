package analytics

/** How far the analytics SDK got with its start-up (AnalyticsHelper.state). */
enum class InitState {
    NOT_INIT_YET,
    INITING,
    INIT_SUCCESSFUL,
    INIT_FAILED,
}
