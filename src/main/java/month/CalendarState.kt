package month

/** The state of a month calendar (ContentLambda passes it on; no member of it is called in the first commit). */
class CalendarState
