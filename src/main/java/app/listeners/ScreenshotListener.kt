package app.listeners

/**
 * Set on app.actions.ScreenshotDetector.listener while a screen wants to hear about new screenshots;
 * the detector's observers check it before querying the media store.
 */
interface ScreenshotListener
