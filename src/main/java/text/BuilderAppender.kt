package text

/** Joins the parts of a schema-mismatch message. */
object BuilderAppender {
    @JvmStatic
    fun buildMismatch(expectedLabel: String, expected: Any?, foundLabel: String, found: Any?): String =
        expectedLabel + expected + foundLabel + found
}
