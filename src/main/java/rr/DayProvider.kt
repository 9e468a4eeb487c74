package rr

/** Day indexes of the app's calendar (today's index). */
typealias DayProvider = app.util3.DateUtils
