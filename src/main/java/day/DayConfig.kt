package day

/** How the days of a month calendar are drawn (ContentLambda passes it on; no member of it is called in the first commit). */
class DayConfig
