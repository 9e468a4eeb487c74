/*
 * Writes debug-priority (3) Android log lines; multi-line text is split so each line gets its own
 * bar-prefixed entry.
 */
package logging;

import app.routine.misc.ModeHandler;

import android.util.Log;

public final class TaggedLogger {
    public String tag;
    public ModeHandler sink;
    public int logLevel;

    public void logMultiline(String tag, String message) {
        // Null message throws NullPointerException here, before any split.
        message.getClass();
        for (String str : message.split(System.getProperty("line.separator"))) {
            logMessage(tag, "│ " + str);
        }
    }

    public void logMessage(String tag, String message) {
        message.getClass();
        this.sink.getClass();
        // A null tag is logged as "NO_TAG" instead of failing.
        Log.println(3, tag == null ? "NO_TAG" : tag, message);
    }
}
