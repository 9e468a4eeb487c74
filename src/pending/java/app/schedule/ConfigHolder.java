/*
 * Holds one v0.c_2, created once when the class loads, from a fixed number, false and
 * ScreenLambda(2).
 */
package app.schedule;

import app.ui.compose.ScreenLambda;

public abstract class ConfigHolder {

    public static final v0.c_2 config = new v0.c_2(1263073545, false, new ScreenLambda(2));
}
