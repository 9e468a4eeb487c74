package life.enerjoy.alarm.routine.data.configs

import V9.b
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * values become empty strings, empty lists or false. Java serialization of an instance fails
 * unless ImageTextData.Habit is Serializable too.
 */
data class LongGraphData(
    @field:b("Id")
    val id: String = "",
    @field:b("PictureURL")
    val pictureUrl: List<String> = emptyList(),
    @field:b("Description")
    val descriptions: List<Description> = emptyList(),
    @field:b("FreeCoverURL")
    val freeCoverUrl: String = "",
    @field:b("Tag")
    val tags: List<String> = emptyList(),
    @field:b("Introduction")
    val introduction: Introduction = Introduction(),
    @field:b("NameKey")
    val nameKey: String = "",
    @field:b("Habit")
    val habitList: List<ImageTextData.Habit> = emptyList(),
    @field:b("QA")
    val qaList: List<QA> = emptyList(),
    @field:b("Color")
    val color: String = "",
    @field:b("CoverURL")
    val coverUrl: String = "",
    @field:b("Title")
    val title: String = "",
    @field:b("FreeContent")
    val freeContent: Boolean = false,
    @field:b("Type")
    val type: String = "",
    @field:b("CornerMark")
    val cornerMark: String = "",
) : Serializable {

    /**
     * No parameter has a default here, so no no-argument constructor exists; only linkText may be
     * null.
     */
    data class Description(
        @field:b("Text_content")
        val text: String,
        @field:b("Title_content")
        val title: String,
        @field:b("Picture_content")
        val picture: String,
        @field:b("Text_link")
        val linkText: List<String>?
    ) : Serializable

    data class Introduction(
        @field:b("Text_writer")
        val writerText: String = "",
        @field:b("Time")
        val time: String = "",
        @field:b("Picture_writer")
        val writerPicture: String = "",
        @field:b("Points")
        val points: String = "",
        @field:b("Name_writer")
        val writerName: String = "",
    ) : Serializable

    data class QA(
        @field:b("A")
        val answer: String = "",
        @field:b("Q")
        val question: String = "",
    ) : Serializable
}
