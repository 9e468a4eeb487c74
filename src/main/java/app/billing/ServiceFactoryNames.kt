package app.billing

import app.billing.callback.ApiServiceFactory
import app.prefs.PreferenceStore
import app.util.Helpers
import app.sync.HabitSyncManager
import app.sync.ServerApi
import app.sync.SyncType
import life.enerjoy.brinotor.core.BrinoTorDatabase

// Names ServiceFactory calls for members that stand under other names.

/** The custom tracker database's upgrades 1 to 2 and 2 to 3. */
val BrinoTorDatabase.Companion.firstMigration get() = BrinoTorDatabase.MIGRATION_1_2
val BrinoTorDatabase.Companion.secondMigration get() = BrinoTorDatabase.MIGRATION_2_3

/** The sync types whose weights make up the whole sync progress. */
val HabitSyncManager.progressSources: List<SyncType> get() = syncTypes

/** A sync type's share of the whole sync progress. */
fun SyncType.progress(): Float = weight()

/** The shared signing API factory of the sync server. */
fun ServerApi.client(): ApiServiceFactory = getStore()

/** A service of [clazz], signed when [signRequired]. */
fun <T> ApiServiceFactory.create(clazz: Class<T>, signRequired: Boolean): T = clazz.cast(createService(clazz, signRequired))!!

/** The cached preference store of [id] (stores keep their former MMKV ids). */
fun Helpers.mmkvWithId(id: String): PreferenceStore = PreferenceStore.getCachedInstance(id)
