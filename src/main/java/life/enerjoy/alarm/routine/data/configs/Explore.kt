package life.enerjoy.alarm.routine.data.configs

import json.JsonField

/**
 * Every section has a default, so Explore() builds; printableSorting reads key PrintableRoutine.
 */
data class Explore(
    @JsonField("Sorting") val sorting: Sorting = Sorting(),
    @JsonField("Definition") val definition: Definition = Definition(),
    @JsonField("PrintableRoutine") val printableSorting: PrintableSorting = PrintableSorting(),
)
