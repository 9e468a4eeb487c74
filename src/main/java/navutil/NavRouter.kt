package navutil

import android.os.Bundle
import androidx.navigation.NavController

/** Navigation in its compiled call form. */
object NavRouter {
    fun navigate(navigator: NavController, destinationId: Int, args: Bundle?) = navigator.navigate(destinationId, args)
}
