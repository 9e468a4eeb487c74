package profile

import app.analytics3.EventBase
import app.analytics3.ThemeRegistry

object ProfileResolver {
    /** The guide step after [route] (ThemeRegistry.nextOf), or null after the last one or for one the guide does not have. */
    @JvmStatic
    fun resolve(route: EventBase): EventBase? = ThemeRegistry.nextOf(route)
}
