package gdpr.consent

/**
 * The consent state that GdprConsent derives from the stored country check and the user's grant.
 */
enum class GdprState {
    UNKNOWN,
    TO_BE_CONFIRMED,
    ACCEPTED,
    DECLINED,
}
