package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController

object NavUtils {
    /** The NavController of the nav host [fragment] is in; a dialog shown on the activity uses the activity's nav host. */
    fun navController(fragment: Fragment): NavController =
        runCatching { fragment.findNavController() }.getOrElse { fragment.requireActivity().findNavController(life.enerjoy.alarm.R.id.main_fragment_container) }
}
