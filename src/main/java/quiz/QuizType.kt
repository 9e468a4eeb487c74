package quiz

/** The mental-health quizzes: [nameKey] names the test, [url] its page. */
enum class QuizType(val nameKey: String, val url: String) {
    Depression("depression", ""),
    Toxic("toxic", ""),
    Trauma("trauma", ""),
}
