package app.handlers

/** How a day of a month calendar is drawn (CalendarUiState's keys): the one compiled enum, calendar.DayStatus. */
typealias DayState = calendar.DayStatus
