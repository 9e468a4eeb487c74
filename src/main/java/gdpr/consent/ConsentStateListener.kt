package gdpr.consent

/**
 * Hears GdprConsent state changes; added with GdprConsent.addListener.
 */
interface ConsentStateListener {
    fun onConsentStateChanged(oldState: GdprState?, newState: GdprState?)
}
