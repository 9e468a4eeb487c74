/*
 * Builds the options for the feel-better dialog: every option is shuffled, kept by ordinal only
 * when its config section or locale check passes, then Therapy is inserted at index 1 and the
 * first four are returned.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import java.util.Locale

import config.VipConfigs

import feelbetter.FeelBetterOption

internal object AvailableOptionsProvider : () -> List<FeelBetterOption> {
    override fun invoke(): List<FeelBetterOption> = ArrayList<FeelBetterOption>().apply {
        // Shuffling first means the order varies per call, so which surviving options fall past
        // the fourth slot is random; ordinals with no branch, such as 0, are dropped.
        FeelBetterOption.values().asList().toMutableList().apply { shuffle() }.forEach {
            when (it.ordinal) {
                1 -> if (VipConfigs.currentData()?.explore?.definition?.audio?.meditation != null) add(it)

                2 -> add(it)

                3 -> if (Locale.getDefault().language == Locale.ENGLISH.language) add(
                    it
                )

                4 -> if (VipConfigs.currentData()?.explore?.definition?.video?.workout != null) add(it)

                5 -> {
                    val textContent = VipConfigs.currentData()?.resource?.textContent
                    val resourceConfig =
                        VipConfigs.currentData()?.explore?.definition?.textContent?.reflection?.resourceConfig
                    // Reflection needs both the text content resource and a non-empty reflection
                    // resource config.
                    if (textContent != null && !resourceConfig.isNullOrEmpty()) add(it)
                }

                6 -> if (VipConfigs.currentData()?.explore?.definition?.audio?.soundscape != null) add(it)
            }
        }
        // Inserting at index 1 needs at least one earlier element; the unconditional ordinal-2
        // branch supplies it when that option exists.
        add(1, FeelBetterOption.Therapy)
    }.take(4)
}
