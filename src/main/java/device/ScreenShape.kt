package device

import android.content.res.Resources

/** True on a tall screen: its height is at least twice its width (18:9 and taller). */
fun isTallScreen(): Boolean {
    val metrics = Resources.getSystem().displayMetrics
    val height = maxOf(metrics.heightPixels, metrics.widthPixels)
    val width = minOf(metrics.heightPixels, metrics.widthPixels)
    return width > 0 && height >= width * 2
}
