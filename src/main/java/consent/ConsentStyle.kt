package consent

/**
 * How LEGdprAssentReadActivity shows its buttons, passed by ordinal in the ALERT_STYLE extra.
 * AGREE_STYLE shows only the agree button; ALERT_STYLE (opened from the consent dialog) shows
 * agree and decline.
 */
enum class ConsentStyle {
    AGREE_STYLE,
    ALERT_STYLE,
}
