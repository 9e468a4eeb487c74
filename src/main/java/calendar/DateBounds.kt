package calendar

/** The month calendar model (shown month, selected day, days with tasks). */
typealias DateBounds = app.calendar.CalendarMonth
