package life.enerjoy.alarm.routine.data.configs

import V9.b

/**
 * Without arguments, sorting holds an empty chore list rather than null.
 */
data class WheelConfig(
    @b("Sorting")
    val sorting: Sorting =Sorting()
) {
    data class Sorting(
        @b("Chore")
      val chore: List<String> = emptyList()
    )

}
