package applog

import app.util3.Logger2

/** Debug log of the settings page. */
val settingsLogger: Logger2.Log = Logger2.Log("Settings")
