package tracking

import android.os.Bundle
import android.os.Parcel

/** Describes a saved state bundle by its parcelled size in bytes ("Name saved state: N bytes"). */
class SizeFormatter(@JvmField val kind: Int) : (String, Bundle) -> String {
    override fun invoke(name: String, bundle: Bundle): String {
        val parcel = Parcel.obtain()
        val size = try {
            parcel.writeBundle(bundle)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
        return "$name saved state: $size bytes, keys ${bundle.keySet()}"
    }
}
