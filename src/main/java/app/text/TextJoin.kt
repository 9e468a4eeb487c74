package app.text

/** Builds analytics event lines (EventText.build). */
typealias TextJoin = EventText
