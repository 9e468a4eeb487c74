package navactions

import android.os.Bundle
import androidx.navigation.NavController

/** Navigation calls. */
object NavActions {
    @JvmStatic
    fun navigate(navController: NavController?, id: Int, args: Bundle?) {
        navController?.navigate(id, args)
    }
}
