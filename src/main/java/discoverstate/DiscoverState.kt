package discoverstate

/** The discover list's state: the message host of the Discover screen (DiscoverContent's messageState). */
typealias DiscoverState = app.calendar.MessageFlowHolder
