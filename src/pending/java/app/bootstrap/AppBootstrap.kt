/*
 * Prepares an account data source and a file controller from looked-up services. setupDependencies
 * must run first and return true, because the two factory methods force-unwrap the fields it fills
 * and otherwise throw NullPointerException. When the account module reports a signed-in user,
 * setup also writes the current user id and a cache value into the registry settings.
 */
package app.bootstrap

import account.AccountModule
import ads.AdConfig
import ads.AdService
import ads.ConfigKeysBase
import app.compat.Settings2
import app.filecache.FileStorage
import datasource.AccountDataSource
import events.EventBus
import features.FeatureFlags
import handlers.EventHandler
import network.NetworkState

class AppBootstrap : NetworkState() {
    private var configService: AccountModule? = null
    private var storageService: FeatureFlags? = null
    private var eventService: ConfigKeysBase? = null
    private var adService: AdService? = null
    private var adConfig: AdConfig? = null

    /**
     * Lookups run in a fixed order and stop at the first null result, returning false; fields
     * assigned before that point keep their values.
     */
    override fun setupDependencies(): Boolean {
        val foundConfigService = findService(AccountModule::class.java)
        if (foundConfigService != null) {
            configService = foundConfigService
            val foundStorageService = findService(FeatureFlags::class.java)
            if (foundStorageService != null) {
                storageService = foundStorageService
                val foundEventService = findService(ConfigKeysBase::class.java)
                if (foundEventService != null) {
                    eventService = foundEventService
                    val foundAdService = findService(AdService::class.java)
                    if (foundAdService != null) {
                        adService = foundAdService
                        val foundAdConfig = findService(AdConfig::class.java)
                        if (foundAdConfig != null) {
                            adConfig = foundAdConfig
                            // EventBus must be found for a true result, but it is used only here
                            // and not stored.
                            val eventBus = findService(EventBus::class.java)
                            if (eventBus != null) {
                                // A user who is not signed in skips the writes, and the method
                                // still returns true.
                                if (configService!!.isSignedIn()) {
                                    configService!!.registry().run {
                                        // The registry's config must be a ConfigKeysBase and its
                                        // settings a Settings2, or the casts throw
                                        // ClassCastException. The user id is paired with
                                        // keyValue() and the cache value, which must not be null,
                                        // with keyName(). release() runs after both writes.
                                        val eventHandler =
                                            config as ConfigKeysBase
                                        (settings as Settings2)
                                            .putValue(
                                                eventBus.currentUserId(),
                                                eventHandler.keyValue(),
                                            )
                                        (settings as Settings2)
                                            .putValue(
                                                cache!!.value,
                                                eventHandler.keyName(),
                                            )
                                        release()
                                    }
                                }
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    override fun createDataSource(): AccountDataSource {
        val cloudService =
            configService!!
        // This lookup is not checked, so a null result is passed to AccountDataSource as it is.
        val eventHandler =
            findService(EventHandler::class.java)
        val itemList =
            storageService!!.items()
        return AccountDataSource(
            cloudService,
            eventHandler,
            itemList,
        )
    }

    override fun createController(): FileController {
        val fileStorage =
            FileStorage(
                adService!!,
                adConfig!!,
                configService!!,
                eventService!!,
            )
        return FileController(fileStorage)
    }
}
