/*
 * Models one long-form content item that Gson parses from JSON with capitalized keys, using
 * field-level SerializedName annotations to map them onto Kotlin properties. Description,
 * Introduction and QA hold the nested sections, and every class implements Serializable so the
 * whole tree can go through Java serialization.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin generates a no-arg constructor, which Gson calls,
 * so keys missing from the JSON keep these defaults.
 */
data class LongGraphData(
    @field:SerializedName("Id")
    val id: String = "",
    @field:SerializedName("PictureURL")
    val pictureUrl: List<String> = emptyList(),
    @field:SerializedName("Description")
    val descriptions: List<Description> = emptyList(),
    @field:SerializedName("FreeCoverURL")
    val freeCoverUrl: String = "",
    @field:SerializedName("Tag")
    val tags: List<String> = emptyList(),
    @field:SerializedName("Introduction")
    val introduction: Introduction = Introduction(),
    @field:SerializedName("NameKey")
    val nameKey: String = "",
    @field:SerializedName("Habit")
    val habitList: List<ImageTextData.Habit> = emptyList(),
    @field:SerializedName("QA")
    val qaList: List<QA> = emptyList(),
    @field:SerializedName("Color")
    val color: String = "",
    @field:SerializedName("CoverURL")
    val coverUrl: String = "",
    @field:SerializedName("Title")
    val title: String = "",
    @field:SerializedName("FreeContent")
    val freeContent: Boolean = false,
    @field:SerializedName("Type")
    val type: String = "",
    @field:SerializedName("CornerMark")
    val cornerMark: String = "",
) : Serializable {

    /**
     * No parameter has a default here, so Gson builds instances without a constructor, and a
     * missing key leaves that field null despite its non-null type.
     */
    data class Description(
        @field:SerializedName("Text_content")
        val text: String,
        @field:SerializedName("Title_content")
        val title: String,
        @field:SerializedName("Picture_content")
        val picture: String,
        @field:SerializedName("Text_link")
        val linkText: List<String>?
    ) : Serializable

    /**
     * Introduction defaults to an all-empty instance, so a payload without that key still yields
     * an object.
     */
    data class Introduction(
        @field:SerializedName("Text_writer")
        val writerText: String = "",
        @field:SerializedName("Time")
        val time: String = "",
        @field:SerializedName("Picture_writer")
        val writerPicture: String = "",
        @field:SerializedName("Points")
        val points: String = "",
        @field:SerializedName("Name_writer")
        val writerName: String = "",
    ) : Serializable

    data class QA(
        @field:SerializedName("A")
        val answer: String = "",
        @field:SerializedName("Q")
        val question: String = "",
    ) : Serializable
}
