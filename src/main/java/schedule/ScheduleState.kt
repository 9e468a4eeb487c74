package schedule

/** The habits scheduled on a day (ContentLambda passes it on; no member of it is called in the first commit). */
class ScheduleState
