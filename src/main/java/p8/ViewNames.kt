@file:Suppress("ClassName")

package p8

import android.view.View

/** Stand-in for a library holder whose view [d] fades (AnimatorUpdateHandler kind 4). */
class FadingView(@JvmField val d: View)
