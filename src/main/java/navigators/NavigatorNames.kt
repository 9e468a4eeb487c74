package navigators

/** The navigator that shows dialog destinations (DialogFragmentNavigator). */
typealias DialogScreenNavigator = androidx.navigation.fragment.DialogFragmentNavigator

/** The navigator that shows fragment destinations (FragmentNavigator). */
typealias FragmentScreenNavigator = androidx.navigation.fragment.FragmentNavigator
