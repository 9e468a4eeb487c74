package app.sync3

import app.user.UserProfile

/** Stores the user's display name (UserProfile.username). */
fun UserProfile.setUsername(name: String) {
    username = name
}
