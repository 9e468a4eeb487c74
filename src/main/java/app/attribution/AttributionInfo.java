/*
 * Serializable holder of one attribution result, defaulting to an organic install with channel
 * "Others", an empty campaign and enabled set.
 */
package app.attribution;

import java.io.Serializable;

public final class AttributionInfo implements Serializable {
    public AttributionState state = AttributionState.ORGANIC;
    public String channel = "Others";
    public String campaign = "";
    public boolean enabled = true;

    public AttributionInfo() {
        AttributionState mediaSource = AttributionState.UNKNOWN;
    }
}
