package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Every list defaults to empty, so a plan can be built with any subset of sections.
 */
data class RoutinePlan(
    @field:b("Image_text") val imageTextList: List<ImageTextData> = emptyList(),
    @field:b("WebTest") val webTest: List<WebTest> = emptyList(),
    @field:b("Long_graph") val longGraph: List<LongGraphData> = emptyList(),
    @field:b("Image") val image: List<PureImage> = emptyList(),
    @field:b("Video") val video: List<DiscoverVideo> = emptyList()
)
