/*
 * Value type holding a picker's min and max plus two int unit fields; equality, hashing and the
 * text form are all built from those four fields.
 */
package pomodoro.ui;

import app.util.Helpers;

public final class WheelPickerData {

    public final int min;

    public final int max;

    public final int unit;

    public final int pluralUnit;

    public WheelPickerData(int min, int max, int unit, int pluralUnit) {
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.pluralUnit = pluralUnit;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Another WheelPickerData is equal only when all four
        // fields match, and anything else, including null, is unequal.
        if (this != obj) {
            if (obj instanceof WheelPickerData) {
                WheelPickerData other = (WheelPickerData) obj;
                if (this.min != other.min || this.max != other.max || this.unit != other.unit || this.pluralUnit != other.pluralUnit) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds min, max, unit and pluralUnit, in that order, through Helpers.hashInt with
        // multiplier 31, so the hash depends on the same four fields that equals compares.
        return Integer.hashCode(this.pluralUnit) + Helpers.hashInt(this.unit, Helpers.hashInt(this.max, Integer.hashCode(this.min) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text form begins with PomodoroWheelPickerData rather than this class's own name.
        StringBuilder buildMixed = Helpers.buildMixed(this.min, this.max, "PomodoroWheelPickerData(min=", ", max=", ", unit=");
        buildMixed.append(this.unit);
        buildMixed.append(", pluralUnit=");
        buildMixed.append(this.pluralUnit);
        buildMixed.append(")");
        return buildMixed.toString();
    }
}
