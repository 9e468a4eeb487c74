package app.dispatch2

/** Sends an event to the analytics SDK's tracker (stand-in in stubs/abtesting). */
typealias EventTask = abtesting.EventTask
