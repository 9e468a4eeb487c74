package app.drink

/**
 * Gender choice of the hydration profile. The name is stored in [DrinkExtraInfo.gender].
 */
enum class GenderArg {
    Female,
    Male,
    Pregnant,
    NotSay,
}
