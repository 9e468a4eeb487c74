package app.ui.unit

import android.content.res.Resources

/** [dp] in pixels at the display's density. */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
