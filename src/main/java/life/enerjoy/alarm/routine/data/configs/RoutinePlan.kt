/*
 * Holds a routine plan read by Gson, with one list per content kind under its JSON key; a missing
 * key leaves that list empty.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class RoutinePlan(
    @field:SerializedName("Image_text") val imageTextList: List<ImageTextData> = emptyList(),
    @field:SerializedName("WebTest") val webTest: List<WebTest> = emptyList(),
    @field:SerializedName("Long_graph") val longGraph: List<LongGraphData> = emptyList(),
    @field:SerializedName("Image") val image: List<PureImage> = emptyList(),
    @field:SerializedName("Video") val video: List<DiscoverVideo> = emptyList()
)
