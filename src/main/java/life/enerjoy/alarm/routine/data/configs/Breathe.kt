package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * No field has a default, so every value must be supplied on construction.
 */
data class Breathe(
    @JsonField("Introduction")
      val introduction: String,
    @JsonField("Color")
      val color: String,
    @JsonField("Description")
      val description: String,
    @JsonField("Name")
      val name: String,
    @JsonField("Style")
      val style: String,
    @JsonField("Rule")
      val rule: Rule
) {
    /**
     * Time entries stay raw strings; neither Type nor Time is parsed here.
     */
    data class Rule(
        @JsonField("Type")
          val type: String,
        @JsonField("Time")
          val time: List<String>
    )
}
