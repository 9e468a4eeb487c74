package app.actions

import app.listeners.ScreenshotListener

/** A screen's screenshot listener, chosen by [kind]: 7 offers to share the routine (TaskRunner 10). */
class DetectorCallback(val kind: Int) : ScreenshotListener
