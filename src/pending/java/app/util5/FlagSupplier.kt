/*
 * Implements several unrelated interfaces in one class whose instances differ only by id. resolve
 * compares a module's local and remote versions and picks a direction. createValue switches on id,
 * with the companion holding preset instances for ids 9 and 12 to 29. The companion also provides
 * byte and path helpers: hex decoding, UTF-8 encoding, array copying, a check for ".class" file
 * names, and a window-dependent dimension.
 */
package app.util5

import android.content.Context
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzrk
import com.google.android.gms.internal.play_billing.zzji
import ad.compose.Dimension
import app.digest.DigestWriter
import app.io.Bounds
import app.io.ByteSequence
import app.io.FilePath
import app.io.internal.HexDigits
import app.io.internal.ResourcePaths
import app.io.internal.Separators
import app.mapping.MappingFunction
import app.routine.misc.Defaults
import app.routine.misc.ValueFactory
import app.transform.TransformFunction
import app.ui.VersionResolver
import app.ui.VersionResult
import app.ui.VersionSource
import app.window.WindowSizeType
import app.window.WindowSizes
import java.security.MessageDigest

/**
 * id is read only by createValue; resolve, apply and updateDigest behave the same for every
 * instance.
 */
class FlagSupplier(val id: Int) : VersionResolver, MappingFunction, DigestWriter, TransformFunction, ValueFactory {

    /**
     * The remote version is requested with true only when there is no local version, meaning a
     * local version of 0. The selection is 0 when both versions are 0, -1 when local >= remote,
     * and 1 otherwise. For example, local 3 and remote 5 gives 1, while 5 and 5 gives -1, so ties
     * favour the local copy.
     */
    override fun resolve(context: Context, moduleId: String, versions: VersionSource): VersionResult {
        val result = VersionResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        val remote = if (result.localVersion != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }
        result.remoteVersion = remote
        val local = result.localVersion
        if (local == 0 && remote == 0) {
            result.selection = 0
        } else if (local >= remote) {
            result.selection = -1
        } else {
            result.selection = 1
        }
        return result
    }

    override fun apply(o: Any?): Any? {
        // Any argument that is not a zzji throws ClassCastException at the cast.
        return (o as zzji).zzM()
    }

    // Nothing is added to the digest.
    override fun updateDigest(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Ids 12 through 28 each have their own branch, and every other id, including 9 and 29, takes
     * the else branch. Some branches convert their result with toInt before returning it.
     */
    override fun createValue(): Any? {
        return when (id) {
            12 -> zzpo.zzb()
            13 -> {
                Defaults.flags
                zzrk.zza()
            }
            14 -> {
                Defaults.flags
                zzpc.zzal().toInt()
            }
            15 -> {
                Defaults.flags
                zzpc.zzau()
            }
            16 -> {
                Defaults.flags
                zzpc.zzA()
            }
            17 -> {
                Defaults.flags
                zzpc.zzP().toInt()
            }
            18 -> {
                Defaults.flags
                zzpc.zzI()
            }
            19 -> {
                Defaults.flags
                zzpc.zzE()
            }
            20 -> {
                Defaults.flags
                zzpc.zzF()
            }
            21 -> {
                Defaults.flags
                zzpc.zzap()
            }
            22 -> {
                Defaults.flags
                zzpc.zzH()
            }
            23 -> {
                Defaults.flags
                zzqm.zzb()
            }
            24 -> {
                Defaults.flags
                zzpc.zzq().toInt()
            }
            25 -> {
                Defaults.flags
                zzpc.zzx().toInt()
            }
            26 -> {
                Defaults.flags
                zzpc.zzj()
            }
            27 -> {
                Defaults.flags
                zzpc.zzar().toInt()
            }
            28 -> {
                Defaults.flags
                zzpc.zzv().toInt()
            }
            else -> {
                Defaults.flags
                zzpu.zzb()
            }
        }
    }

    companion object {
        /**
         * FLAG_9 and FLAG_29 produce the same createValue result, because both ids fall to the
         * else branch.
         */
        @JvmField val FLAG_9 = FlagSupplier(9)
        @JvmField val FLAG_12 = FlagSupplier(12)
        @JvmField val FLAG_13 = FlagSupplier(13)
        @JvmField val FLAG_14 = FlagSupplier(14)
        @JvmField val FLAG_15 = FlagSupplier(15)
        @JvmField val FLAG_16 = FlagSupplier(16)
        @JvmField val FLAG_17 = FlagSupplier(17)
        @JvmField val FLAG_18 = FlagSupplier(18)
        @JvmField val FLAG_19 = FlagSupplier(19)
        @JvmField val FLAG_20 = FlagSupplier(20)
        @JvmField val FLAG_21 = FlagSupplier(21)
        @JvmField val FLAG_22 = FlagSupplier(22)
        @JvmField val FLAG_23 = FlagSupplier(23)
        @JvmField val FLAG_24 = FlagSupplier(24)
        @JvmField val FLAG_25 = FlagSupplier(25)
        @JvmField val FLAG_26 = FlagSupplier(26)
        @JvmField val FLAG_27 = FlagSupplier(27)
        @JvmField val FLAG_28 = FlagSupplier(28)
        @JvmField val FLAG_29 = FlagSupplier(29)

        /**
         * Returns true unless the last segment of [path] ends with ".class".
         */
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            ResourcePaths.ROOT
            var name = path.bytes
            // A backslash is searched for only when there is no slash. For "a/b\C.CLASS" the name
            // becomes "b\C.CLASS", which ends in ".class" ignoring case, so the result is false.
            var separatorIndex = name.lastIndexOf(Separators.SLASH)
            if (separatorIndex == -1) {
                separatorIndex = path.bytes.lastIndexOf(Separators.BACKSLASH)
            }
            if (separatorIndex != -1) {
                name = name.substring(separatorIndex + 1)
            } else if (path.volumeLetter != null && name.size == 2) {
                name = ByteSequence.EMPTY
            }
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun decodeHex(hex: String): ByteSequence {
            // Odd lengths throw IllegalArgumentException; an empty string gives an empty sequence.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val byteCount = hex.length / 2
            val result = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                val offset = index * 2
                // The first digit of each pair becomes the high four bits. For digits that decode
                // to 1 and 15, the byte is 16 + 15 = 31.
                val high = HexDigits.decode(hex[offset]) shl 4
                result[index] = (HexDigits.decode(hex[offset + 1]) + high).toByte()
            }
            return ByteSequence(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteSequence {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val result = ByteSequence(bytes)
            // The source text is stored alongside the encoded bytes.
            result.cachedUtf8 = text
            return result
        }

        @JvmStatic
        fun dimensionForWindow(): Dimension {
            val windowUiSize = WindowSizes.current
            // ShortType1 windows get 48, and every other size type gets 50.
            if (windowUiSize.sizeType() == WindowSizeType.ShortType1) {
                return Dimension(48)
            }
            return Dimension(50)
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray): ByteSequence {
            ByteSequence.EMPTY
            val length = bytes.size
            Bounds.checkOffsetAndCount(bytes.size, 0, length)
            // copyOfRange makes a separate array, so later writes to the caller's array do not
            // change the sequence.
            return ByteSequence(bytes.copyOfRange(0, length))
        }
    }

}
