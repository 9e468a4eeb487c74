package calendar

/** What the month calendar draws (its days and month header). */
typealias DateBounds = app.handlers.CalendarConfig
