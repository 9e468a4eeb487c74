package app.errors

/** The errors of the compiled collection code (BuilderAppender.errorFor). */
typealias Failures = errors.BuilderAppender
