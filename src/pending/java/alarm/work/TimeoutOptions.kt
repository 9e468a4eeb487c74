/*
 * Value class with three fixed durations (45 seconds initial, 5 seconds additional, 5 seconds
 * idle) and the shared collector from WorkStatusChecker.factory. Equality, hashing and text are
 * built from all four fields.
 */
package alarm.work

import app.ui.common.FlowCollector
import app.ui.common2.ComposeUiHelpers
import app.util.Helpers
import timeutil.Durations
import timeutil.TimeUnitSpec

class TimeoutOptions {
    /**
     * Used by AlarmSetupLambda kind 0 to extend the session timer after the first successful
     * render.
     */
    public final val initialTimeout: Long = ComposeUiHelpers.durationOfIntUnit(45, TimeUnitSpec.SECONDS)
    public final val additionalTime: Long = ComposeUiHelpers.durationOfIntUnit(5, TimeUnitSpec.SECONDS)
    public final val idleTimeout: Long = ComposeUiHelpers.durationOfIntUnit(5, TimeUnitSpec.SECONDS)
    public final val timeSource: FlowCollector = WorkStatusChecker.factory

    public override fun equals(thatAny: Any?): Boolean {
        if (this === thatAny) return true
        if (thatAny !is TimeoutOptions) return false

        val u1 = thatAny
        if (this.initialTimeout != u1.initialTimeout) return false
        if (this.additionalTime != u1.additionalTime) return false
        if (this.idleTimeout != u1.idleTimeout) return false
        return this.timeSource == u1.timeSource
    }

    override fun hashCode(): Int {
        // Starts from initialTimeout's hash times 31, then passes it through Helpers.hashLong with
        // additionalTime, then again with idleTimeout.
        val e = Helpers.hashLong(
            Helpers.hashLong(
                this.initialTimeout.hashCode() * 31,
                31,
                this.additionalTime
            ), 31, this.idleTimeout
        )
        // The collector's hash is added last, so every field that equals compares also feeds the
        // hash.
        return this.timeSource.hashCode() + e
    }

    public override fun toString(): String {
        // Durations are formatted for reading instead of printed as raw Long values.
        val x = Durations.format(this.initialTimeout)
        val w = Durations.format(this.additionalTime)
        val y = Durations.format(this.idleTimeout)
        return "TimeoutOptions(initialTimeout=" + x + ", additionalTime=" + w + ", idleTimeout=" + y + ", timeSource=" + this.timeSource + ")"
    }
}
