/*
 * Defines the single shared help-center content: the color Color(226, 224, 250, 255) packed as a
 * Long, and an ordered item list of title, subtitle, video, steps 1 to 4, an error heading and
 * three error entries.
 */
package app.helpcenter

import androidx.compose.ui.graphics.Color
import life.enerjoy.alarm.R

class HelpCenterList(
    color: Long,
    list: List<HelpItem>
) : ItemListBase(color, list) {

    companion object {
        /**
         * JvmField exposes instance to Java as a static field.
         */
        @JvmField
        val instance = HelpCenterList(
            Color(226, 224, 250, 255).value.toLong(),
            listOf<HelpItem>(
                TitleItem(),
                SubTitleItem(),
                VideoItem(),
                StepTitleItem(1, R.string.help_veiw_step3),
                StepTitleItem(2, R.string.help_veiw_step4),
                StepTitleItem(3, R.string.help_veiw_step5),
                StepTitleItem(4, R.string.help_veiw_step6),
                ErrorTitleItem(),
                ErrorStepItem(R.string.help_veiw_unknow_server_err),
                ErrorStepItem(R.string.help_veiw_camera_access_denied),
                ErrorStepItem(R.string.help_veiw_network_not_stable)
            )
        )
    }
}
