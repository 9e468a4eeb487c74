/*
 * Plain holder of a user's id, name, email and picture URL.
 */
package app.login2

data class UserProfile(
    val id: String,
    val name: String,
    val email: String,
    val pictureUrl: String,
)
