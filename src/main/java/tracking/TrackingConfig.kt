package tracking

import android.app.Application
import com.facebook.appevents.AppEventsLogger

/**
 * The event-tracking configuration AlarmApplication hands to EventLogger (the custom tracker's
 * config, BrinoTor.config); kind selects the set-up.
 */
class TrackingConfig(@JvmField val kind: Int) {
    companion object {
        /** Marks the app as activated for the social SDK's app events (AppEventsLogger.activateApp). */
        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) =
            AppEventsLogger.activateApp(application, applicationId)
    }
}
