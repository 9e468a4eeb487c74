package startupcheck

import android.app.Application

/** Start-up checks set up from AlarmApplication.attachBaseContext: holds the application. */
object StartupChecks {
    lateinit var application: Application
        private set

    val isInitialized: Boolean
        get() = this::application.isInitialized

    fun init(application: Application) {
        this.application = application
    }
}
