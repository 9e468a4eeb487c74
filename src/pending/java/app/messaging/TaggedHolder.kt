// More of class TaggedHolder (H4): the members of this R8-merged class that are copies of library code
// (Glide resource-URI loader factory and signature digest, Crashlytics report task, AndroidX
// ContentInfoCompat / NestedScrollView flinger / WindowInsetsController, Media3 Mp4Webvtt decoder,
// Firebase Messaging NotificationParams, audio attributes, Retrofit call adapter, Firebase config
// values) and the interfaces they implement; nothing in the closure calls them. Moved verbatim; the
// app part (analytics init failure, onInitFailed) stays in src/main/java/app/messaging/TaggedHolder.kt.
package app.messaging

import accessibility.NodeInfo
import accessibility.NodeProviderWrapper
import analytics.AnalyticsHelper
import analytics.InitState
import android.content.ClipData
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.Window
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import app.http.ProxyCall
import app.prefs.PreferenceStore
import app.ui.util.ViewUtils
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioConfig
import cache.Entry
import cache.EntryCache
import cache.EntryKey
import cachekeys.KeyUpdater
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.ConfigCache
import crashes.CrashController
import crashes.ReportTask
import cues.Cue
import cues.CueBuilder
import debug.DebugFlags
import highlight.HighlightBounds
import installer.ResultCallback
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicInteger
import json.JsonEncoderConfig
import json.JsonValueWriter
import keyboard.KeyboardController
import life.enerjoy.alarm.app.AlarmApplication
import listeners.Listener
import debug.DebugFlags as Logger
import media.Checks
import media.MediaUtil
import media.ParsableBytes
import media.Sink
import org.json.JSONArray
import org.json.JSONException
import pool.ObjectPool
import results.EntryResult
import retrofit2.Call
import retrofit2.CallAdapter
import settings.Settings
import sources.ValueSource
import startup.InitCallback
import storage.StoreSession
import subtitles.SubtitleParser
import subtitles.TimedCues
import viewcompat.ContentInfoSource
import viewcompat.FlingTarget
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerApi35
import viewcompat.InsetsControllerBase
import webvtt.CueInfoBuilder
import webvtt.CueParser

/**
 * Each interface method casts value to the type it needs, and the constructor used decides that
 * type. Calling a method on an instance built by a different constructor therefore fails with a
 * ClassCastException instead of returning a default.
 */
class TaggedHolder : LoaderFactory, SuccessContinuation<Any?, Void>, Listener, SubtitleParser, ResultCallback,
    FlingTarget, com.google.android.gms.common.internal.e_2, ContentInfoSource, KeyUpdater, ValueSource,
    CallAdapter<Any, Any> {

    /**
     * Each constructor sets this tag. In this class only toString reads it, and only kind 9
     * changes that output.
     */
    private val kind: Int

    /**
     * This is the single payload. Its runtime type is fixed by the constructor, for example a
     * ContentInfo, a Bundle copy, an 8-byte ByteBuffer or a ReportTask.
     */
    private val value: Any?

    fun setEnabled(enabled: Boolean) = (value as ViewUtils).setVisibleState(enabled)

    /**
     * A null settings result gives an already-completed task. Otherwise the returned task waits
     * for both pending-event logging and report sending on the common executor, and it fails if
     * either of them fails.
     */
    override fun then(task: Any?): Task<Void> {
        val settings = task as Settings?
        val accountModification = (value as ReportTask).controller
        return if (settings == null) {
            Tasks.forResult(null)
        } else {
            Tasks.whenAll(
                CrashController.logPendingEvents(accountModification),
                accountModification.reportCoordinator.sendReports(null, accountModification.executors.common)
            )
        }
    }

    /**
     * This and the next three accessibility callbacks are fixed stubs: no node info, no focus, no
     * event handling and no action performed.
     */
    fun createListener(i: Int): NodeInfo? = null

    fun findFocus(i: Int): NodeInfo? = null

    fun onEvent(i: Int, info: NodeInfo?, str: String?, bundle: Bundle?) {}

    fun performAction(i: Int, action: Int, bundle: Bundle?): Boolean = false

    /**
     * Whatever the state, the method ends by storing it as the receiver's result code. For states
     * 6, 7 and 8 the data is first cast to Throwable.
     */
    override fun onResult(state: Int, data: Any?) {
        if (state == 6 || state == 7 || state == 8) {
            val error = data as Throwable?
        }
        (value as ProfileInstallReceiver).resultCode = state
    }

    /**
     * Every call is wrapped in a ProxyCall. The response type is the Type passed to the kind-29
     * constructor.
     */
    override fun adapt(call: Call<Any>): Any = ProxyCall(call)

    override fun responseType(): Type = value as Type

    /**
     * Builds a loader over the held Resources. It delegates to whatever loader the registry
     * supplies for Uri to AssetFileDescriptor.
     */
    override fun build(registry: LoaderRegistry): Loader =
        ResourceUriLoader(value as Resources, registry.build(Uri::class.java, AssetFileDescriptor::class.java))

    /**
     * These accessors read straight from the wrapped ContentInfo, so they reflect it as it is and
     * keep no separate copy.
     */
    override fun getClip(): ClipData = (value as ContentInfo).clip

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getSource(): Int = (value as ContentInfo).source

    override fun getContentInfo(): ContentInfo = value as ContentInfo

    /**
     * The digest takes the bytes and then the key as 8 bytes in big-endian order. For example, key
     * 1L adds 00 00 00 00 00 00 00 01.
     */
    override fun update(bytes: ByteArray, key: Any?, digest: MessageDigest) {
        val time = key as Long
        digest.update(bytes)
        // The 8-byte buffer is shared by every call. The lock keeps concurrent callers from
        // interleaving the reset and the write.
        synchronized(value as ByteBuffer) {
            (value as Buffer).position(0)
            digest.update((value as ByteBuffer).putLong(time).array())
        }
    }

    fun acquireResource(): EntryResult? {
        val session = value as StoreSession
        val entryCache = session.cache as EntryCache
        // Marking the session active and looking up the entry happen under the cache lock. Other
        // code that locks the cache sees both steps together.
        val entry: Entry? = synchronized(entryCache) {
            session.setActive(true)
            entryCache.find((session.key as EntryKey).id)
        }
        // A missing entry gives null, not an empty result.
        return if (entry != null) EntryResult(entry, 2) else null
    }

    /**
     * Encodes obj with the config's object and value encoders, its fallback encoder and its
     * null-skipping setting.
     */
    fun encode(obj: Any?): String {
        val writer = StringWriter()
        try {
            val config = value as JsonEncoderConfig
            val jsonWriter = JsonValueWriter(
                writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues
            )
            jsonWriter.add(obj)
            jsonWriter.close()
            jsonWriter.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    // Falls back from the "gcm.n." prefix to the legacy "gcm.notification." prefix.
    fun getValue(str: String): String? {
        val bundle = value as Bundle
        var effective = str
        if (!bundle.containsKey(str) && effective.startsWith("gcm.n.")) {
            val alternate = if (!effective.startsWith("gcm.n.")) {
                effective
            } else {
                effective.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternate)) {
                effective = alternate
            }
        }
        return bundle.getString(effective)
    }

    /**
     * A missing key gives null. A value that doesn't parse as an integer also gives null, because
     * num keeps its initial value.
     */
    fun getInteger(key: String): Int? {
        var num: Int? = null
        val value = getValue(key) ?: return null
        try {
            num = Integer.parseInt(value)
        } catch (unused: NumberFormatException) {
            trimGcmPrefix(key)
        }
        return num
    }

    /**
     * True for "1" or for "true" in any letter case. A missing key gives false, since
     * parseBoolean(null) is false.
     */
    fun getBoolean(key: String): Boolean {
        val value2 = getValue(key)
        return "1" == value2 || java.lang.Boolean.parseBoolean(value2)
    }

    /**
     * Resolution order: the literal value for key first, then a string resource named by key +
     * "_loc_key". If that resource carries format arguments, they come from the JSON array at key
     * + "_loc_args". Every lookup goes through getValue, so the legacy prefix fallback applies to
     * each one.
     */
    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val text = getValue(key)
        if (!TextUtils.isEmpty(text)) {
            return text
        }
        val locKey = getValue(key + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        // An identifier of 0 means no string resource has that name in the package, so the method
        // gives up with null.
        if (identifier == 0) {
            trimGcmPrefix(key + "_loc_key")
            return null
        }
        val jsonArray = getJsonArray(key + "_loc_args")
        var strArr: Array<String>? = null
        if (jsonArray != null) {
            val length = jsonArray.length()
            // optString turns each element into text, so numeric arguments still fill %s
            // placeholders.
            strArr = Array(length) { i -> jsonArray.optString(i) }
        }
        return if (strArr == null) {
            resources.getString(identifier)
        } else {
            try {
                // If the resource has more placeholders than the supplied arguments, formatting
                // throws and the method returns null instead of half-formatted text.
                resources.getString(identifier, *strArr)
            } catch (unused: MissingFormatArgumentException) {
                trimGcmPrefix(key)
                Arrays.toString(strArr)
                null
            }
        }
    }

    /**
     * Returns null both when the key is missing and when its value isn't valid JSON array text.
     */
    fun getJsonArray(key: String): JSONArray? {
        val value = getValue(key) ?: return null
        return try {
            JSONArray(value)
        } catch (unused: JSONException) {
            trimGcmPrefix(key)
            null
        }
    }

    // Keeps only the analytics keys ("google.c.a.*") and the sender.
    fun toAnalyticsBundle(): Bundle {
        val source = value as Bundle
        val bundle = Bundle(source)
        // The loop iterates the source's keys while removing from the copy, so the set being
        // iterated is never modified.
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * A zero velocity does nothing and reports false. Any other velocity first aborts a running
     * scroll animation, so the new fling starts from rest.
     */
    override fun scrollBy(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopScroll()
        (value as NestedScrollView).fling(velocity.toInt())
        return true
    }

    override fun stopScroll() {
        (value as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * The sign is flipped, so the caller's scroll direction is inverted relative to the view's
     * scroll factor.
     */
    override fun getScrollFactor(): Float = -(value as NestedScrollView).verticalScrollFactorCompat

    /**
     * Reads a run of boxes, each with an 8-byte header holding its size and type. 'vttc' boxes
     * become one cue each, and every other box is skipped using its declared size.
     */
    override fun parseMp4Cues(bytes: ByteArray, offset: Int, length: Int, consumer: Sink) {
        val reader = value as ParsableBytes
        // The reader's limit is set to offset + length, so bytesLeft counts only this sample's
        // bytes.
        reader.reset(bytes, offset + length)
        reader.setPosition(offset)
        val arrayList = ArrayList<Cue>()
        while (reader.bytesLeft() > 0) {
            Checks.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8)
            val boxSize = reader.readInt()
            // 'vttc' cue box
            if (reader.readInt() == 1987343459) {
                // Counts the bytes of child boxes still unread inside this cue box, after its own
                // 8-byte header.
                var remaining = boxSize - 8
                var cueText: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remaining > 0) {
                    Checks.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val cueBoxSize = reader.readInt()
                    val cueBoxType = reader.readInt()
                    remaining -= 8
                    // Every child payload is decoded and consumed, even for child types that
                    // aren't handled, so the reader stays aligned with the next box.
                    val payloadSize = cueBoxSize - 8
                    val data = reader.data
                    val position = reader.position
                    val utilTag = MediaUtil.TAG
                    val payload = String(data, position, payloadSize, StandardCharsets.UTF_8)
                    reader.skipBytes(payloadSize)
                    remaining -= payloadSize
                    // 'sttg' settings box
                    if (cueBoxType == 1937011815) {
                        val infoBuilder = CueInfoBuilder()
                        CueParser.parseSettings(payload, infoBuilder)
                        cueBuilder = infoBuilder.toCueBuilder()
                        // Settings replace any earlier settings builder from the same cue box. The
                        // last 'sttg' wins, and 'payl' works the same way for text.
                        continue
                    }
                    // 'payl' payload box
                    if (cueBoxType == 1885436268) {
                        cueText = CueParser.parseText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A cue box with no payload child still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: Cue
                if (cueBuilder != null) {
                    cueBuilder.text = cueText
                    cue = cueBuilder.build()
                } else {
                    // Without a settings box, the cue is built from a fresh builder that only has
                    // text set.
                    val headerPattern = CueParser.HEADER_PATTERN
                    val fallbackBuilder = CueInfoBuilder()
                    fallbackBuilder.text = cueText
                    cue = fallbackBuilder.toCueBuilder().build()
                }
                arrayList.add(cue)
            } else {
                reader.skipBytes(boxSize - 8)
            }
        }
        // All cues from the sample go out together in one TimedCues, with the same constant as
        // both time values.
        consumer.accept(TimedCues(-9223372036854775807L, -9223372036854775807L, arrayList))
    }

    /**
     * Only kind 9 gets its own format, which wraps the ContentInfo's text. Every other kind uses
     * Object's default.
     */
    override fun toString(): String = when (kind) {
        9 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
        else -> super.toString()
    }

    constructor(resultType: Type) {
        kind = 29
        value = resultType
    }

    constructor(drawHighlight: Function2<*, *, *>, highlightBounds: HighlightBounds) {
        kind = 6
        value = drawHighlight
    }

    /**
     * The attributes are built once here with content type 0, flags 0 and usage 1. Capture policy
     * is added on SDK 29 and up, and spatialization settings on SDK 32 and up.
     */
    constructor(f: AudioConfig?) {
        kind = 2
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 29) {
            AudioApi29.applyCapturePolicy(builder)
        }
        if (sdk >= 32) {
            AudioApi32.applySpatialization(builder)
            AudioApi32.applyContentSpatialized(builder)
        }
        value = builder.build()
    }

    /**
     * The mappings are copied, so keys added to or removed from the caller's bundle later don't
     * reach this holder.
     */
    constructor(bundle: Bundle) {
        kind = 13
        value = Bundle(bundle)
    }

    /**
     * Picks the payload by kind. Any kind not listed gets the 8-byte buffer that update relies on.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            5 -> ParsableBytes()
            15 -> NodeProviderWrapper(this)
            20 -> {
                val values = ConfigCache.values
                PreferenceStore.open("framework_application_info")
            }
            25 -> ObjectPool(5)
            28 -> AtomicInteger(0)
            else -> ByteBuffer.allocate(8)
        }
    }

    /**
     * The insets controller is chosen by SDK level: one for 35 and up, one for 30 through 34, and
     * a base one below 30.
     */
    constructor(window: Window, view: View) {
        kind = 10
        val controller = KeyboardController(view)
        val sdk = Build.VERSION.SDK_INT
        value = if (sdk >= 35) {
            InsetsControllerApi35(window, controller)
        } else if (sdk >= 30) {
            InsetsControllerApi30(window, controller)
        } else {
            InsetsControllerBase(window, controller)
        }
    }

    /**
     * Uses kind 1. The task is what then() reads its controller from.
     */
    constructor(task: ReportTask?, name: String?) {
        kind = 1
        value = task
    }

    /**
     * Uses kind 9, the one tag toString formats specially.
     */
    constructor(info: ContentInfo) {
        kind = 9
        value = info
    }

    companion object {
        @JvmStatic
        fun trimGcmPrefix(str: String) {
            if (str.startsWith("gcm.n.")) {
                str.substring(6)
            }
        }

        /**
         * True when "gcm.n.e" or its legacy form "gcm.notification.e" is exactly "1". Any other
         * value, or neither key, gives false.
         */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }
}
