// More of class SubtitleHelper (H4): the members of this R8-merged class that are copies of library code
// (Media3 subtitle decoder factory and parsers, Crashlytics stack-trace trimming, Facebook profile store,
// kotlinx-serialization module, ViewModelProvider helper, Google measurement flags) and the interfaces
// they implement; nothing in the closure calls them. Moved verbatim; the app part (fbRemoteGuideType,
// toFeedbackWebActivity) stays in src/main/java/app/routine/misc/SubtitleHelper.1.kt.
package app.routine.misc

import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.media.buffer.BufferSink
import app.media.buffer.MediaBuffer
import app.media.decoder.SubtitleDecoder
import app.media.decoder.SubtitleDecoderFactory
import app.media.format.Brush
import app.media.format.Format
import app.provider.Provider
import app.provider.ProviderCallback
import app.util.Helpers
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.internal.measurement.zzqg
import com.google.android.gms.internal.measurement.zzqp
import common.Logs
import common.ParsableBytes
import decoding.Decoder
import dvb.DvbParser
import encoding.Encoding
import encoding.Writer
import image.ImageTarget
import manager.ProfileManager
import mp4.Mp4VttParser
import notifications.Notifier
import parsers.VobsubParser
import parsers.VttParser
import profiles.Api21ProfileStoreFactory
import profiles.AppContextHolder
import profiles.ProfileStore
import profiles.Resolver
import screen.Context2
import ssa.SsaParser
import state.EmptyState
import subrip.SubripParser
import trace.StackTraceTrimmer
import ttml.TtmlParser
import tx3g.Tx3gParser
import viewmodel.DefaultFactory
import vobsub.VobsubSettings
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Objects

/**
 * A single object implements every listed interface. The kind is fixed at construction, and within
 * these members only getFlagValue reads it, so all other overrides behave the same for every
 * object.
 */
class SubtitleHelper(@JvmField val kind: Int) :
    DiscoverHeaderItem,
    SubtitleDecoderFactory,
    Provider,
    Notifier,
    StackTraceTrimmer,
    MediaBuffer,
    Decoder,
    Writer,
    ProviderCallback,
    Resolver {

    /**
     * None of the five arguments is stored; the object gets kind 13, which getFlagValue sends to
     * its last branch.
     */
    constructor(
        class2ContextualFactory: kotlin.collections.J_2,
        polyBase2Serializers: kotlin.collections.J_2,
        polyBase2DefaultSerializerProvider: kotlin.collections.J_2,
        polyBase2NamedSerializers: kotlin.collections.J_2,
        polyBase2DefaultDeserializerProvider: kotlin.collections.J_2
    ) : this(13)

    override fun onStart() {}

    override fun getDefaultValue(): String? {
        return null
    }

    /**
     * Compares the sample MIME type exactly against nine types, the same nine that
     * getSubtitleFormat and createSubtitleParser accept, so a format that passes here never
     * reaches their Unsupported MIME type throw; a null type gives false.
     */
    override fun isTextSubtitle(format: Format): Boolean {
        val mimeType: String? = format.sampleMimeType
        return Objects.equals(mimeType, "text/x-ssa")
            || Objects.equals(mimeType, "text/vtt")
            || Objects.equals(mimeType, "application/x-mp4-vtt")
            || Objects.equals(mimeType, "application/x-subrip")
            || Objects.equals(mimeType, "application/x-quicktime-tx3g")
            || Objects.equals(mimeType, "application/pgs")
            || Objects.equals(mimeType, "application/vobsub")
            || Objects.equals(mimeType, "application/dvbsubs")
            || Objects.equals(mimeType, "application/ttml+xml")
    }

    /**
     * Collects the message in a StringBuilder behind a one-char length slot, then writes every
     * char through writer after randomising it.
     */
    override fun encodeSubtitle(writer: Encoding) {
        val sb = StringBuilder()
        // placeholder for the length field, filled in below
        sb.append('\u0000')

        val pending = writer.pending
        // Takes chars while input remains, advancing the position after each one; the loop stops
        // early and resets state to 0 when e_2.S on the source at the new position returns
        // anything other than 5.
        while (writer.hasNext()) {
            sb.append(writer.next())

            val position = ++writer.position

            if (com.bumptech.glide.e_2.S(writer.source, position, 5) != 5) {
                writer.state = 0
                break
            }
        }

        // Counts only the data chars, leaving out the length slot.
        val dataCount = sb.length - 1

        // Reserves room for the pending codewords, the data chars and one length char.
        val total = pending.length + dataCount + 1
        writer.reserve(total)

        val spaceLeft = writer.target.limit - total > 0

        // The length prefix is filled in only when input remains or the target has room beyond
        // total; otherwise the slot keeps 0. For example, dataCount 300 gives firstByte 249 + 1 =
        // 250 and secondByte 50, a two-char prefix; 1555 gives 255 and 55, and 1556 throws.
        if (writer.hasNext() || spaceLeft) {
            if (dataCount <= 249)
                sb.setCharAt(0, dataCount.toChar())
            else if (dataCount <= 1555) {
                val firstByte = 249 + dataCount / 250
                val secondByte = dataCount % 250

                sb.setCharAt(0, firstByte.toChar())
                sb.insert(1, secondByte.toChar())
            } else
                throw IllegalStateException(
                    "Message length not in valid ranges: ".plus(dataCount.toString())
                )
        }

        val sbLen = sb.length
        for (i in 0 until sbLen) {
            // randomise each value with the position of the codeword about to be written
            val pendingIndex = pending.length + 1
            // Example: with 0 pending codewords the index is 1 and x is 149, so a char 10 becomes
            // 160, while a char 200 gives 350, wrapped to 94.
            val x = (149 * pendingIndex) % 255
            val y = sb[i].code
            var w = x + 1 + y
            if (w > 255) w -= 256
            writer.write(w.toChar())
        }
    }

    /**
     * Scans the frames left to right. When a frame was seen before, the gap back to its last
     * sighting is taken as a cycle length. If the next gap-many frames match the earlier ones, the
     * whole cycle is either copied or dropped as one block, and the scan skips past it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // index at which each frame was last seen
        val lastSeen = HashMap<StackTraceElement, Int>()

        val result = arrayOfNulls<StackTraceElement>(elements.size)

        var count = 0
        var repeat = 1

        var i = 0
        while (i < elements.size) {
            val element = elements[i]
            val prev = lastSeen[element]
            var last = i
            var repeated = false
            if (prev != null) {
                val distance = i - prev
                // The whole cycle must fit before the array ends; if it does not, the frame is
                // handled as a non-repeating one.
                if (i + distance <= elements.size) {
                    var diff = 0
                    while (diff < distance && elements[prev + diff] == elements[i + diff]) {
                        diff++
                    }

                    if (diff >= distance) {
                        // a repeating cycle is copied only while fewer than ten ran in a row
                        if (repeat < 10) {
                            System.arraycopy(elements, i, result, count, distance)
                            count += distance
                            repeat++
                        }
                        // Example: for A B A B, the A at index 2 has distance 2 and frames 0–1
                        // equal frames 2–3, so the block is copied and the scan jumps to index 4;
                        // lastSeen is updated only for the first frame of the cycle.
                        last = i + distance - 1
                        repeated = true
                    }
                }
            }

            // A frame that is not part of a matched cycle is always kept, and it restarts the run
            // counter at 1, so the original cycle plus at most nine repeats in a row survive.
            if (!repeated) {
                result[count] = elements[i]
                count++
                repeat = 1
            }
            lastSeen[element] = i
            i = last + 1
        }

        val trimmed = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(result, 0, trimmed, 0, count)
        // The input array is returned unchanged when nothing was dropped, as in the A B A B
        // example; the shorter copy is returned only when repeats went past the limit.
        return if (count < elements.size)
            trimmed as Array<StackTraceElement>
        else
            elements
    }

    override fun onEvent(name: String, value: Long) {}

    /**
     * Each call returns a new EmptyState.
     */
    override fun createEmptyState(): Any {
        return EmptyState()
    }

    override fun flushBuffer(buffer: BufferSink) {
        buffer.flush()
    }

    override fun getRefreshTokenKey(): String {
        return "ig_refresh_token"
    }

    /**
     * Returns 2 for dvbsubs, pgs, mp4-vtt, tx3g and vobsub, and 1 for the other four accepted
     * types; a null or unlisted type throws IllegalArgumentException that names the type.
     */
    override fun getSubtitleFormat(format: Format): Int {
        val mimeType = format.sampleMimeType
        return when (mimeType) {
            "application/dvbsubs",
            "application/pgs",
            "application/x-mp4-vtt" -> 2
            "text/vtt" -> 1
            "application/x-quicktime-tx3g" -> 2
            "text/x-ssa" -> 1
            "application/vobsub" -> 2
            "application/x-subrip",
            "application/ttml+xml" -> 1
            else -> {
                throw IllegalArgumentException(
                    Brush.concat(
                        "Unsupported MIME type: ",
                        mimeType
                    )
                )
            }
        }
    }

    override fun getAccessTokenKey(): String {
        return "refresh_access_token"
    }

    override fun onPause(handler: BufferSink) {}

    /**
     * Joins the fragment's simple class name with d_2.v of the saved bundle; a second line with
     * d_2.v of the arguments is added only when the fragment has arguments.
     */
    fun logSaveInstanceState(fragmentManager: Context2, fragment: Fragment, bundle: Bundle): String {
        var message =
            Helpers.concat3(
                fragment.javaClass.simpleName,
                ".onSaveInstanceState wrote: ",
                com.bumptech.glide.d_2.v(bundle)
            )

        val args = fragment.arguments
        if (args != null) {
            message =
                Helpers.concat3(
                    message,
                    "\n* fragment arguments = ",
                    com.bumptech.glide.d_2.v(args)
                )
        }
        return message
    }

    override fun onStop() {}

    /**
     * Each accepted MIME type gets a new parser. The dvbsubs, tx3g and ssa parsers receive the
     * format's initialization data, while vobsub builds its settings from the header stored in
     * that data's first entry.
     */
    override fun createSubtitleParser(format: Format): SubtitleDecoder {
        val mimeType = format.sampleMimeType
        val initData = format.initializationData

        when (mimeType) {
            "application/dvbsubs" -> return DvbParser(initData)
            "application/pgs" -> return com.google.firebase.messaging.r_2(9)
            "application/x-mp4-vtt" -> return Mp4VttParser(5)
            "text/vtt" -> return VttParser(11)
            "application/x-quicktime-tx3g" -> return Tx3gParser(initData)
            "text/x-ssa" -> return SsaParser(initData)
            "application/vobsub" -> {
                val parser = VobsubParser()
                parser.buffer = ParsableBytes()
                parser.workBuffer = ParsableBytes()
                val settings = VobsubSettings()
                parser.settings = settings
                // The first initialization entry must be a ByteArray, or the cast throws. It is
                // decoded as UTF-8, trimmed of leading and trailing chars up to space, and split
                // on LF or CRLF; lines with other prefixes are ignored.
                val header =
                    String(initData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }

                for (line in header.split(Regex("\\r?\\n"))) {
                    if (line.startsWith("palette: ")) {
                        // Skips the nine-char prefix. For example, "palette: 000000, ffffff" gives
                        // [0, 16777215]; a later palette line replaces the earlier array.
                        val entries = line.substring(9).split(",")
                        settings.palette = IntArray(entries.size)
                        for (j in entries.indices) {
                            val palette = settings.palette
                            val subsText = entries[j].trim { it <= ' ' }
                            var color = 0
                            try {
                                color = Integer.parseInt(subsText, 16)
                            } catch (exception: RuntimeException) {
                                // malformed entries stay 0
                            }
                            palette[j] = color
                        }
                    } else if (line.startsWith("size: ")) {
                        // Example: "size: 720x480" sets width 720 and height 480; a value that
                        // does not contain exactly one x is ignored.
                        val split = line.substring(6).trim { it <= ' ' }.split("x")

                        if (split.size == 2) {
                            try {
                                // If the width parses but the height does not, the width keeps its
                                // new value, hasSize is not set here, and the warning is logged.
                                settings.width = Integer.parseInt(split[0])
                                settings.height = Integer.parseInt(split[1])
                                settings.hasSize = true
                            } catch (e: RuntimeException) {
                                Logs.warn(
                                    "Parsing IDX failed",
                                    e
                                )
                            }
                        }
                    }
                }

                return parser
            }
            "application/x-subrip" -> return SubripParser()
            "application/ttml+xml" -> return TtmlParser()
            else -> {}
        }

        // Reached for a null type or any type not matched above.
        throw IllegalArgumentException(Brush.concat("Unsupported MIME type: ", mimeType))
    }

    /**
     * On the first call, creates the shared ProfileStore from the application's ProfileManager
     * while holding the lock on the class object; later calls return the stored one.
     */
    @Synchronized
    fun getInstance2(): ProfileStore {
        synchronized(SubtitleHelper::class.java) {
        if (ProfileStore.instance == null) {
            val manager: ProfileManager =
                ProfileManager.getInstance(AppContextHolder.getApplicationContext())
            ProfileStore.instance =
                ProfileStore(
                    manager,
                    Api21ProfileStoreFactory(1)
                )
        }

        return ProfileStore.instance
            ?: throw UninitializedPropertyAccessException(
                "lateinit property instance has not been initialized"
            )
        }
    }

    /**
     * The argument must be a MutableList, or the cast throws ClassCastException.
     */
    override fun clearList(list: Any) {
        (list as MutableList<*>).clear()
    }

    override fun onBitmapLoaded(target: ImageTarget, bitmap: Bitmap) {}

    /**
     * Kinds 0 to 3 each read their own source, and kind 0's result is turned into an Int; every
     * other kind, such as 4 or 13, falls through to zzqg.zza.
     */
    override fun getFlagValue(): Any? {
        return when (kind) {
            0 -> zzpf.zza().toInt()
            1 -> zzqp.zzg()
            2 -> zzqp.zzc()
            3 -> zzqp.zze()
            else -> zzqg.zza()
        }
    }

        // bit 2 of defaults replaces the given factory with the owner's default one
        fun vmProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory?,
            defaults: Int
        ): ViewModelProvider {
            // Example: defaults 3 has the mask value 2 set, so the factory argument is replaced;
            // defaults 1 keeps it, and a null factory then makes the !! below throw.
            var resolvedFactory = factory
            if ((defaults and 2) != 0) {
                resolvedFactory = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else
                    DefaultFactory.INSTANCE
            }
            // Creation extras come from the owner whenever it provides defaults, whatever bits
            // defaults has; otherwise they are empty.
            val extras: CreationExtras =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return ViewModelProvider(
                owner.viewModelStore,
                resolvedFactory!!,
                extras
            )
        }
}
