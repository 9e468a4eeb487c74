/*
 * Builds two shared c_2 constants once in the static initializer. Each wraps its own ScreenLambda,
 * built with 11 and 12, together with a fixed integer and false.
 */
package motivation;

import app.ui.compose.ScreenLambda;

import compose.runtime.c_2;

public abstract class MotivationStyles {
    public static final c_2 BODY_STYLE;
    public static final c_2 HEADER_STYLE;

    static {
        ScreenLambda lambda = new ScreenLambda(11);

        HEADER_STYLE = new c_2(-1803781623, false, lambda);
        ScreenLambda lambda2 = new ScreenLambda(12);

        BODY_STYLE = new c_2(806842501, false, lambda2);
    }
}
