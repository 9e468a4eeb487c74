@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import androidx.glance.appwidget.GlanceAppWidgetManager

// SuspendRunner kinds 0 and 1 are Glance's own coroutine bodies (its list-items factory and its
// package-replaced receiver). These are the names they are called by.

/** Glance's list-items factory of one app widget, as SuspendRunner kind 0 drives it. */
interface RemoteViewsListFactory {
    /** The app widget whose list items this factory serves. */
    val widgetId: Int

    /** Starts (or joins) the widget's composition session and waits until it is ready. */
    suspend fun startSession(key: ListSessionKey)
}

/** The session key of an app widget's list items. */
data class ListSessionKey(val appWidgetId: Int)

/** Forgets the widget receivers and providers that no longer exist in the package. */
internal suspend fun GlanceAppWidgetManager.update() = cleanReceivers()
