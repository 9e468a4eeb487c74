/*
 * Value-style status objects compared by their string. equals applies TextUtils.equals to value,
 * and hashCode returns that string's hash. Two separately built instances with equal strings are
 * therefore interchangeable as map keys.
 */
package app.support2;

import android.text.TextUtils;

public final class LoadStatus {
    public static final LoadStatus STATUS_A = new LoadStatus("a");
    public static final LoadStatus STATUS_B = new LoadStatus("b");
    public static final LoadStatus STATUS_C = new LoadStatus("c");
    public static final LoadStatus ERROR = new LoadStatus("error");
    /** Consent given to the analytics SDK (AnalyticsHelper.setConsent(true)). */
    public static final LoadStatus PENDING = new LoadStatus("pending");
    /** Consent withdrawn (AnalyticsHelper.setConsent(false)). */
    public static final LoadStatus EMPTY = new LoadStatus("empty");
    /**
     * Set once by the constructor. hashCode reads it directly, so equal values give equal hashes,
     * as the equals contract requires.
     */
    public final String value;

    public LoadStatus(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return other instanceof LoadStatus
                && TextUtils.equals(this.value, ((LoadStatus) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
