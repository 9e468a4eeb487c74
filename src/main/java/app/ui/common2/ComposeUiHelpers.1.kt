/*
 * Holds stateless helpers that decode a Base64 X.509 RSA public key, check a Base64 SHA1withRSA
 * signature over UTF-8 text with that key, recognise one fixed callback URI, look up string and
 * drawable resources by name, and rescale a bitmap. Callers first turn the key string into a
 * PublicKey with parsePublicKey and then pass it to verifySignature. A malformed key surfaces as
 * an IOException, while a bad signature only yields false. Every member is a @JvmStatic companion
 * function, so Java callers reach them as static methods.
 */
package app.ui.common2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.platform.LocalContext
import app.util3.Logger2
import androidx.compose.runtime.Composer
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap

abstract class ComposeUiHelpers {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun parsePublicKey(publicKey: String): PublicKey {
            try {
                // Flag 0 is Base64.DEFAULT. Input that is not valid Base64 makes decode throw
                // IllegalArgumentException, and this method does not catch that exception, so it
                // reaches the caller unchanged.
                val bytes = Base64.decode(publicKey, 0)
                return KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
            } catch (e: NoSuchAlgorithmException) {
                // RSA is a KeyFactory algorithm every Android platform provides, so its absence is
                // rethrown unchecked rather than reported as bad input.
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                if (Logger2.enabled) {
                    Logger2.instance
                    e.message
                }
                // Bytes that are not a valid X.509 key become the checked IOException declared
                // above, carrying only the original message.
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun isAppleLoginCallback(uri: Uri): Boolean {
            // Scheme and host compare ignoring case, and a null scheme or host gives false. The
            // path must equal "/callback" exactly, so "/callback/" or a null path does not match.
            return uri.scheme.equals("meplus", true) && uri.host.equals("apple-login", true) &&
                uri.path == "/callback"
        }

        @JvmStatic
        fun getStringResource(context: Context, resourceName: String): String {
            // getIdentifier returns 0 when this package has no string of that name. In that case
            // an empty string comes back instead of a Resources.NotFoundException.
            val identifier = context.resources.getIdentifier(resourceName, "string", context.packageName)
            if (identifier != 0) {
                return context.getString(identifier)
            }
            return ""
        }

        @JvmStatic
        fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
            val decoded: ByteArray
            try {
                // A signature that is not valid Base64 gives false instead of an exception.
                decoded = Base64.decode(signature, 0)
            } catch (e: IllegalArgumentException) {
                if (Logger2.enabled) {
                    Logger2.instance
                }
                return false
            }
            try {
                val verifier = Signature.getInstance("SHA1withRSA")
                verifier.initVerify(publicKey)
                verifier.update(signedData.toByteArray(Charsets.UTF_8))
                if (verifier.verify(decoded)) {
                    return true
                }
                if (Logger2.enabled) {
                    Logger2.instance
                    return false
                }
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                if (Logger2.enabled) {
                    Logger2.instance
                }
            } catch (e: SignatureException) {
                if (Logger2.enabled) {
                    Logger2.instance
                }
            }
            // Every outcome other than a successful verify ends here as false: a mismatch, an
            // unusable key or a malformed signature. Only a missing SHA1withRSA algorithm escapes
            // as an exception.
            return false
        }

        @JvmStatic
        fun scaleBitmap(srcImg: Bitmap, width: Int, height: Int): Bitmap {
            val srcWidth = srcImg.width
            val srcHeight = srcImg.height
            val matrix = Matrix()
            // Separate x and y factors stretch the image to exactly width by height, with no
            // regard for aspect ratio. For example, 200×100 scaled to 50×50 uses factors 0.25 and
            // 0.5.
            matrix.postScale(width.toFloat() / srcWidth, height.toFloat() / srcHeight)
            // The final false turns off filtering while the matrix is applied.
            return Bitmap.createBitmap(srcImg, 0, 0, srcWidth, srcHeight, matrix, false)
        }

        @JvmStatic
        fun getDrawableResId(resourceName: String, composer: Composer): Int {
            // The Context is read from the composition through LocalContext, so this may only be
            // called while composing.
            val context = composer.consume(LocalContext) as Context
            val identifier = context.resources.getIdentifier(resourceName, "drawable", context.packageName)
            if (identifier != 0) {
                return identifier
            }
            return 0
        }
    }
}
