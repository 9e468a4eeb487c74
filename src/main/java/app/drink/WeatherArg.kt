package app.drink

/**
 * Usual weather of the hydration profile. The name is stored in [DrinkExtraInfo.weather].
 */
enum class WeatherArg {
    Cold,
    Temperate,
    Warm,
    Hot,
}
