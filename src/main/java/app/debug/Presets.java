/*
 * Holds one global static switch, enabled, which starts as true.
 */
package app.debug;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class Presets {
    public static boolean enabled = true;
}
