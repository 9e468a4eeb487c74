// Stand-in for the device-id SDK (com.testsolution.ids): there is no Google Play services advertising id
// here, so the lookup reports none.
package com.testsolution.ids

import idinfo.IdError

class IDs private constructor() {
    /** The advertising id and why it is missing: always none here. */
    fun getGAID(): Pair<String, IdError> = "" to IdError.NotAvailable

    companion object {
        @JvmStatic
        val instance = IDs()
    }
}
