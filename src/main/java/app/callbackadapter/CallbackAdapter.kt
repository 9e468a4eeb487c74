package app.callbackadapter

/** Carries the app's start-up callback to the analytics SDK (TaggedHolder: init failed resumes it with false). */
typealias CallbackAdapter = app.messaging.TaggedHolder
