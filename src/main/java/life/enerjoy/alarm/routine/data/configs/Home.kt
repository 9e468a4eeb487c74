/*
 * Gson-decoded config record in which each annotation binds a JSON key to the backing field; no
 * defaults are given, so missing keys get no Kotlin fallback.
 */
package life.enerjoy.alarm.routine.data.configs

import com.google.gson.annotations.SerializedName

data class Home(
    @field:SerializedName("ID")
    val id: List<String>,
    @field:SerializedName("Color")
    val color: String,
    @field:SerializedName("Description")
    val description: String,
    @field:SerializedName("Name")
    val name: String,
    @field:SerializedName("Style")
    val style: String
)
