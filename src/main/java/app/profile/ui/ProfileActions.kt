/*
 * Runs one of several profile actions picked by variant, so one class can serve as many different
 * callbacks. Variants 0, 6 and all others outside 0 to 6 act through side effects and return Unit.
 * Variants 1 to 5 return a value: a DataStore file, the cache directory or a new Coil memory
 * cache.
 */
package app.profile.ui

import android.content.Context
import androidx.datastore.dataStoreFile
import app.util3.EmailParams
import app.util3.EmailSender
import app.res.AppStrings
import app.ui.AppUtils
import vibration.VibrationController
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.main.profile.web.start
import app.util3.send
import life.enerjoy.alarm.R

class ProfileActions(
    @JvmField val context: Context,
    @JvmField val variant: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                AppUtils.logEvent("Feedback_Entrance_Clicked", mapOf(Pair("location", "Profile-Top")))
                AppUtils.logEvent("Profile_Feedback_Clicked", null)
                VibrationController.vibrate()
                // The feedback page is started with the text of R.string.settings_restore as its
                // argument, after both events are logged and the device vibrates.
                FeedbackWebActivity.start(context, AppStrings.getString(R.string.settings_restore))
                return Unit
            }
            // dataStoreFile resolves the name under the app's files directory in its "datastore"
            // folder, giving filesDir/datastore/aqs/sessionConfigsDataStore.data. The file itself
            // is not created here.
            1 -> return context.dataStoreFile("aqs/sessionConfigsDataStore.data")
            2 -> return context.dataStoreFile("aqs/sessionDataStore.data")
            // Variants 3 and 4 run the same steps. mkdirs returns false when the directory already
            // exists, and that result is ignored, so an existing cache directory is returned as
            // is.
            3 -> {
                val cacheDir = context.cacheDir
                if (cacheDir == null) {
                    throw IllegalStateException("cacheDir == null")
                }
                cacheDir.mkdirs()
                return cacheDir
            }
            4 -> {
                val cacheDir = context.cacheDir
                if (cacheDir == null) {
                    throw IllegalStateException("cacheDir == null")
                }
                cacheDir.mkdirs()
                return cacheDir
            }
            // Each call builds a separate cache, so a caller that needs one shared cache must keep
            // the returned instance.
            5 -> return coil.memory.MemoryCache.Builder(context).build()
            6 -> {
                // The first EmailParams argument is passed as 4 together with a fixed recipient
                // and the localized subject string.
                EmailSender.send(context, EmailParams(4, "contact@help.example", AppStrings.getString(R.string.profile_email_subject)))
                return Unit
            }
            else -> {
                // Reached by every variant outside 0 to 6, negative values included.
                com.bumptech.glide.openUrl(context, "https://chat.example/invite")
                return Unit
            }
        }
    }
}
