/*
 * Fetches the response body and, if there is one, applies the remote ebook flag and the remote
 * routine favorites.
 */
package app.sync

import app.prefs.PreferenceStore
import app.routine.detail.DiscoverFavoriteManager
import app.util4.AppHelpers

suspend fun applyRemoteSettings() {
	val response = fetchResponseBody() ?: return
	// This compares with true, so a null flag is handled the same as false.
	if (response.data.newYearBook == true) {
		HabitSyncManager.hasReportEbook = true
		val prefs = PreferenceStore.prefsMap
		val sharedPref = AppHelpers.getCachedInstance("raffle")
		sharedPref.setIntValue(1, "book_dialog_shown_timestamp")
	}
	val favorites = response.data.routinePlan
	if (favorites != null) {
		// Clearing before adding leaves exactly the remote entries in the list, in remote order,
		// and the preference is rewritten to match.
		DiscoverFavoriteManager.favoriteList.clear()
		DiscoverFavoriteManager.favoriteList += favorites
		DiscoverFavoriteManager.favoritePreference = favorites.joinToString(",")
	}
}
