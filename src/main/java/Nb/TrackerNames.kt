@file:Suppress("ClassName")

package Nb

/** The analytics tracker (R8 name of BrinoTor's type). */
typealias d_2 = app.brinotor.BrinoTor
