package app.home

/**
 * The main screen's bottom tabs: Alarm to Profile are the bar of app.home.StreakComponents, in bar
 * order (the Streak tab is listed only while the streak feature is on); Discover, Challenge and
 * Library are routes of the main tab graph (app.dispatch.LambdaDispatcher kind 15, bar [mainTabs]).
 */
enum class MainTab {
    Alarm,
    Routine,
    Streak,
    Audio,
    Profile,
    Discover,
    Challenge,
    Library,
}
