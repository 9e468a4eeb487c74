package challenge

import android.content.res.Resources

/** Screen facts the card screens size themselves by. */
object ChallengeManager {
    /** The screen height in pixels. */
    @JvmStatic
    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
