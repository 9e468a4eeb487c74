@file:JvmName("UiHelpersKtKt")
package app.ui5

import android.net.Uri
import life.enerjoy.alarm.app.AlarmApplication

/**
 * The authority is built from the package name, so it changes with the application id.
 */
fun configChangedUri(context: AlarmApplication): Uri =
    Uri.parse("content://" + context.packageName + ".le_config/changed")
