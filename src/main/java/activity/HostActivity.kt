package activity

/** The activity hosting the app's screens. */
typealias HostActivity = host.HostActivity
