/*
 * Reads the customer user id and the advertising id from the IDs library, in blocking, callback
 * and coroutine forms. initIds runs before any read: it seeds the library with the cached customer
 * user id and initializes it once. IdCallback or CuidLatchCallback converts the Pair results into
 * result classes. validateId then checks them; for problem statuses it throws on debug builds and
 * may log an event otherwise. All callers share the module-level flags initialized and
 * cuidChecked.
 */
package ads.identifier

import android.util.Pair
import com.testsolution.ids.IDs
import app.util.ComposeHelpers
import app.core3.RemoteConfigProvider
import app.ids.IdType
import app.ids.InitStatus
import app.messaging.TaggedHolder
import app.prefs.PreferenceStore
import debug.DebugFlags
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * The store is opened on first access only, and validateId also reads it to log the cached id.
 */
internal val cache = lazy { PreferenceStore.open("framework_application_info") }

private var initialized = false

internal suspend fun getGaidSuspend(): AdvertisingIdResult {
    // ResultContinuation kind 0 resumes with an AdvertisingIdResult, which matches the advertising
    // path of IdCallback (kind 1).
    return suspendCoroutine { continuation ->
        initIds()
        IDs.instance.getGAIDAsync(
            IdCallback(
                1,
                ResultContinuation(
                    continuation = continuation as Continuation<Any?>,
                    kind = 0
                )
            )
        )
    }
}

internal suspend fun getCuidSuspend(): CustomerUserIdResult {
    return suspendCoroutine { continuation ->
        getCuidAsync(
            ResultContinuation(
                continuation = continuation as Continuation<Any?>,
                kind = 1
            )
        )
    }
}

// Reports a problem with a read id: throws on debug builds, otherwise logs an event when possible.
internal fun validateId(error: InitStatus, id: String?, type: String) {
    when (error) {
        InitStatus.NOT_ERR -> {
            // Only the first successful customer user id read is checked, and advertising ids with
            // NOT_ERR are never checked. The flag is set before the check, so a valid first id
            // also ends all later checking.
            if (cuidChecked || type != "cuid") return

            cuidChecked = true

            // An id made only of spaces, dashes and zeros counts as invalid.
            if (id != null && id.isNotEmpty()) {
                var other = 0
                for (ch in id.toCharArray()) {
                    // For example, "00-0 0" leaves other at 0 and is reported, while "0a" gives 1
                    // and returns. Null or empty ids are reported too.
                    if (ch != ' ' && ch != '-' && ch != '0') other += 1
                }
                if (other > 0) return
            }

            if (DebugFlags.enabled) {
                throw IllegalStateException("Debug error: Read id is invalid, id=$id")
            } else if (ComposeHelpers.getApplicationInstance().eventTracker != null) {
                // The cached id is logged next to the read id; if no id is stored, an empty string
                // is logged.
                val cuid = ((cache.value as PreferenceStore).getString("KEY_CUSTOM_USER_ID", "") ?: "")
                RemoteConfigProvider.logEventWithParams(
                    "ReadIdInvalid",
                    "Type",
                    type,
                    "Id",
                    id,
                    "CacheId",
                    cuid
                )
                return
            } else {
                return
            }
        }
        // NOT_INIT is never logged. It only throws on debug builds.
        InitStatus.NOT_INIT -> {
            if (DebugFlags.enabled) {
                throw IllegalStateException(
                    "Debug error: Please call LEIdentifier#initialize on Application#onCreate"
                )
            }
        }
        InitStatus.NOT_GOT -> {
            if (DebugFlags.enabled) {
                throw IllegalStateException(
                    "Debug error: Read id too early, please try use async way!"
                )
            } else if (ComposeHelpers.getApplicationInstance().eventTracker != null) {
                RemoteConfigProvider.logEventWithParams(
                    "ReadIdTooEarly",
                    "Type",
                    type
                )
            }
        }
        // INTERNAL_ERR never throws, even on debug builds.
        InitStatus.INIT_ERR -> {
            if (ComposeHelpers.getApplicationInstance().eventTracker != null) {
                RemoteConfigProvider.logEventWithParams(
                    "ReadIdInternalError",
                    "Type",
                    type
                )
            }
        }
    }
}

@Throws(InterruptedException::class)
internal fun getCuidBlocking(): CustomerUserIdResult {
    initIds()

    val result = Ref.ObjectRef<CustomerUserIdResult>()
    // The synchronous read comes first, and only a status other than NOT_ERR falls back to the
    // async read.
    result.element = IDs.instance.getCUID().toCustomerUserIdResult()

    if (result.element.error != InitStatus.NOT_ERR) {
        // Wait for the asynchronous read when the synchronous one is not usable.
        val countDownLatch = CountDownLatch(1)
        IDs.instance.getCUIDAsync(
            CuidLatchCallback(
                holder = result,
                latch = countDownLatch
            )
        )
        // Blocks with no time limit until CuidLatchCallback replaces the holder's value, so
        // validation and the return use the async result.
        countDownLatch.await()
        validateId(
            error = result.element.error,
            id = result.element.id,
            type = "cuid"
        )
    } else {
        validateId(
            error = result.element.error,
            id = result.element.id,
            type = "cuid"
        )
    }

    return result.element
}

internal fun getCuidAsync(block: (Any?) -> Any?) {
    initIds()
    IDs.instance.getCUIDAsync(
        IdCallback(
            0,
            block
        )
    )
}

/**
 * Synchronized so that concurrent first callers initialize the library only once. The flag is set
 * before init, so if init throws, later calls still return early.
 */
@Synchronized
private fun initIds() {
    if (initialized) return
    val application = ComposeHelpers.getApplicationInstance()
    initialized = true
    IDs.instance
        .setCUID(
            (cache.value as PreferenceStore).getString("KEY_CUSTOM_USER_ID", "") ?: ""
        )
        .init(application)
}

/**
 * Set by validateId and never reset, so the invalid-id check runs at most once per process.
 */
private var cuidChecked = false

/**
 * Flattens the nested pair ((id, type), status) into a CustomerUserIdResult.
 */
internal fun Pair<Pair<String, IdType>, InitStatus>.toCustomerUserIdResult(): CustomerUserIdResult {
    return CustomerUserIdResult(
        id = first.first,
        type = first.second,
        error = second
    )
}
