/*
 * Holds a process rule's settings as one immutable value; withWeight gives a copy that differs
 * only in weight, leaving the passed rule unchanged.
 */
package life.enerjoy.alarm.module.drink.db

data class RoomProcessRule(

    val id: Long,

    val name: String,

    val icon: String,

    val color: String,

    val weight: Int,

    val target: Int,

    val startDate: Int,

    val endDate: Int,

    val startTime: Int,

    val duration: Int,

    val interval: Int,

    val reminder: Boolean,

    val repeatRule: String,

    val exInfo: String,

    val processType: String,

    val createdAt: Long?,
) {
    companion object {

        /**
         * JvmStatic lets Java callers reach it as a static method.
         */
        @JvmStatic
        fun withWeight(rule: RoomProcessRule, weight: Int): RoomProcessRule {
            return rule.copy(weight = weight)
        }
    }
}
