package tracking

import app.util3.Logger2

/** Writes bundle size reports to the debug log (tag "BundleSize"). */
class SizeLogger(@JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        Logger2.forTag("BundleSize").d(message)
    }
}
