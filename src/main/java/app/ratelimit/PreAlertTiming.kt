package app.ratelimit

/**
 * The moments at which the rate prompt may show. eventName is the name the remote timing list
 * (issue-9ngo4wkt7/timing) uses; Profile is the explicit rate entry of the profile page.
 */
enum class PreAlertTiming(val eventName: String) {
    EnterMainPage2("enter_mainpage_2"),
    EnterMainPage4("enter_mainpage_4"),
    EnterMainPage6("enter_mainpage_6"),
    InspireStay10s("inspire_stay_10s"),
    FirstTaskManually("first_task_manually"),
    SecondTaskCompleted("second_task_completed"),
    RoutinePlanAddedSuccess("routine_plan_added_success"),
    SecondAiChatCompleted("second_ai_chat_completed"),
    InspireVideoTaskAdded("inspire_video_task_added"),
    MainPageToolsUsed("mainpage_tools_used"),
    FirstMoodRecorded("first_mood_recorded"),
    PomodoroUsed("pomodoro_used"),
    Profile("profile"),
}
