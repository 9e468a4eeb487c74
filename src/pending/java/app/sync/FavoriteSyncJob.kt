/*
 * Submits merged favorites and the book-dialog state until a submit is accepted, then launches
 * applyRemoteSettings on the sync scope whether or not it submitted.
 */
package app.sync

import app.habit2.ItemDataBody
import app.prefs.PreferenceStore
import app.routine.detail.DiscoverFavoriteManager
import app.util4.AppHelpers
import kotlinx.coroutines.launch

suspend fun favoriteSyncJob() {
	if (!HabitSyncManager.hasReportEbook) {
		val response = fetchResponseBody()
		// A failed fetch or a missing plan gives an empty remote list, so only local favorites are
		// sent.
		val remotePlan = response?.data?.routinePlan ?: emptyList()
		val localFavorites = DiscoverFavoriteManager.favoriteList
		val prefs = PreferenceStore.prefsMap
		// Any stored value above 0 counts as shown; a missing key reads as 0.
		val bookDialogShown = AppHelpers.getCachedInstance("raffle").getInt("book_dialog_shown_timestamp", 0) > 0

		// Local favorites first, then remote entries not already present
		val merged = localFavorites + remotePlan.filterNot { it in localFavorites }

		// For local [a, b] and remote [b, c], the list sent is [a, b, c].
		val status = submitSettings(
			ItemDataBody(
				ItemDataBody.ItemData(
					bookDialogShown,
					merged,
				)
			)
		)

		// Both 200 and 401 set the flag so later runs skip the submit; any other status leaves it
		// false, and the next call submits again.
		if (status == 200 || status == 401) {
			HabitSyncManager.hasReportEbook = true
		}
	}

	// The call is launched rather than awaited, so this function returns without waiting for the
	// settings to be applied.
	HabitSyncManager.scope.launch {
		applyRemoteSettings()
	}
}
