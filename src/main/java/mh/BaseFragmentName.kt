package mh

/** The app's plain fragment (R8 package `mh`). */
typealias BaseFragment = base.BaseFragment
