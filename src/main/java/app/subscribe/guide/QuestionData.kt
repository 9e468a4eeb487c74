/*
 * A questionnaire entry read by Gson from short JSON keys. Because the class has a no-argument
 * constructor, the initializers run first, and any key missing from the JSON keeps its default.
 * equals and hashCode cover all four fields, so two entries with the same content compare equal.
 * GuideActionHandler uses question as the map key for the chosen answers.
 */
package app.subscribe.guide

import com.google.gson.annotations.SerializedName

class QuestionData {
    @SerializedName("q")
    val question: String = ""

    @SerializedName("a")
    val answers: List<String> = emptyList()

    @SerializedName("s")
    val isSingle: Boolean = true

    @SerializedName("m")
    val mapping: Map<String, List<String>> = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QuestionData) {
            return false
        }
        if (question != other.question) {
            return false
        }
        if (answers != other.answers) {
            return false
        }
        if (isSingle != other.isSingle) {
            return false
        }
        if (mapping != other.mapping) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The usual 31-based fold over the fields equals compares. For example, with field hashes
        // 1, 2, 3 and 4: ((1*31+2)*31+3)*31+4 = 31810.
        val f = ((question.hashCode() * 31 + answers.hashCode()) * 31 + isSingle.hashCode()) * 31
        return mapping.hashCode() + f
    }

    override fun toString(): String {
        val question = this.question
        val answers = this.answers
        val isSingle = this.isSingle
        val mapping = this.mapping
        return "QuestionData(question=$question, answers=$answers, isSingle=$isSingle, mapping=$mapping)"
    }
}
