package navigation

/** Inflates navigation graphs from XML (NavInflater). */
typealias GraphInflater = androidx.navigation.NavInflater
