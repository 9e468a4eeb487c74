package session

/** Callbacks of a sign-in session (success, failure) as the login graph hands them on. */
interface SessionCallbacks
