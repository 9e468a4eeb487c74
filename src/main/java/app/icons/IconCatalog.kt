package app.icons

import app.habit3.HabitRoutineRepository
import app.progress2.DrinkDataManager

/**
 * The habit icons of the app: their pictures are assets, named by the icon key ("droplet").
 */
object IconCatalog {
    /** Asset path of the small picture of [icon]. */
    fun imageOf(icon: String): String = HabitRoutineRepository.getSmallIconPath(icon)

    /**
     * Colour key ("Blue") the icon is drawn in: the colour of the drink rule when it uses [icon],
     * otherwise blue.
     */
    fun colorOf(icon: String): String {
        val rule = DrinkDataManager.rule
        return if (rule != null && rule.icon == icon) rule.color else "Blue"
    }
}
