/*
 * Holds one static v0.c_2 instance, built once when the class initializes.
 */
package ai.chat2;

import guide.ComposeLambda;

public abstract class ThemeHolder {
    public static final v0.c_2 cache = new v0.c_2(-1774672309, false, new ComposeLambda(22));
}
