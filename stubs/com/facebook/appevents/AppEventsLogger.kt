// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook:facebook-core), which is not
// rebuilt here: activating the app logs nothing and sends nothing.
package com.facebook.appevents

import android.app.Application

class AppEventsLogger private constructor() {

    companion object {
        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) {
        }
    }
}
