/*
 * Carries a mail recipient, subject and body, with aliases for the first two.
 */
package app.util3

data class EmailParams(
    val emailTo: String,
    val title: String = "",
    val content: String = ""
) {
    val address: String get() = emailTo
    val subject: String get() = title
}
