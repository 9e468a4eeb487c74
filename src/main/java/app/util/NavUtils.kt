package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

object NavUtils {
    /** The NavController of the nav host [fragment] is in. */
    fun navController(fragment: Fragment): NavController = fragment.findNavController()
}

/** Goes back one destination (popBackStack). */
fun NavController.navigateBack(): Boolean = popBackStack()
