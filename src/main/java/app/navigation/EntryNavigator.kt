package app.navigation

/** The navigator of composable destinations (navigation-compose ComposeNavigator). */
typealias EntryNavigator = androidx.navigation.compose.ComposeNavigator
