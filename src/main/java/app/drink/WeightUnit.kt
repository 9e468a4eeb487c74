package app.drink

/**
 * Unit the body weight is entered in. The name is what the settings store keeps.
 */
enum class WeightUnit {
    KG,
    LBS,
}
