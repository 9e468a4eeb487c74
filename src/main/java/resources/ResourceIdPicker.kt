package resources

import androidx.lifecycle.ViewModel
import life.enerjoy.alarm.routine.data.configs.ResourceConfig

/**
 * State of a library detail screen (the meditation/soundscape sheet's "for you" view model).
 */
class ResourceIdPicker : ViewModel() {
    private var picked: List<String>? = null

    /**
     * The screen's "for you" picks (ui.actions.resourceSection/resourcePager): each id of [configs]
     * once, in a random order drawn on the first call and kept for this screen.
     */
    fun pickUniqueIds(configs: List<ResourceConfig>): List<String> =
        picked ?: configs.flatMap { it.ids }.distinct().shuffled().also { picked = it }
}
