@file:Suppress("ClassName")

package Ih

import app.brinotor.BrinoTor

/** Holder of the analytics tracker: a = the tracker. */
object g_2 {
    @JvmField
    val a: BrinoTor = BrinoTor
}
