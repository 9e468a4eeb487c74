package app.crash

/**
 * A source of remote (A/B) configuration whose state goes with a crash report: while any is
 * registered in CrashHandler.listeners, a crash writes the current topic id as an attachment.
 */
interface ConfigSource
