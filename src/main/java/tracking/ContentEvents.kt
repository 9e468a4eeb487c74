package tracking

import app.brinotor.BrinoTor

/** Analytics events of the content screens (articles, videos, images). */
object ContentEvents {
    fun trackEvent(name: String) = BrinoTor.trackEvent(name, null)
}
