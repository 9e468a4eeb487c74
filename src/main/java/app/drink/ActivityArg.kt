package app.drink

/**
 * Daily activity level of the hydration profile. The name is stored in [DrinkExtraInfo.activity].
 */
enum class ActivityArg {
    Low,
    Medium,
    High,
}
