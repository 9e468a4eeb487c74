package activity

/** The activity hosting the app's screens. */
typealias HostActivity = androidx.fragment.app.FragmentActivity
