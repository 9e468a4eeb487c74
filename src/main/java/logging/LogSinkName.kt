package logging

/** The debug log sink under the name some first-commit files import. */
typealias LogSink = app.log.LogSink
