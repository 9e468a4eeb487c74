package fragment

/** The app's plain fragment. */
typealias BaseFragment = base.BaseFragment
