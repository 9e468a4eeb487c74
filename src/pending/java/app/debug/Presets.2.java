package app.debug;

import codec.AuthViewModel;
import compose.runtime.ComposableLambda;
import app.ui.compose.ScreenLambda;

/** More of class Presets (Presets.java): its composable presets. They wait here: presetA needs
 * codec.AuthViewModel (absent from the first commit), presetB..presetG need app.ui.compose.ScreenLambda
 * (pending); nothing reads any of them. */
public abstract class Presets {
    public static final ComposableLambda presetA = new ComposableLambda(-1495106403, false, new AuthViewModel(26, (byte) 0));
    public static final ComposableLambda presetB = new ComposableLambda(517293746, false, new ScreenLambda(13));
    public static final ComposableLambda presetC = new ComposableLambda(1778063484, false, new ScreenLambda(14));
    public static final ComposableLambda presetD = new ComposableLambda(1716150807, false, new ScreenLambda(15));
    public static final ComposableLambda presetE = new ComposableLambda(-1338666738, false, new ScreenLambda(16));
    public static final ComposableLambda presetF = new ComposableLambda(870457743, false, new ScreenLambda(17));
    public static final ComposableLambda presetG = new ComposableLambda(-1215385072, false, new ScreenLambda(18));
}
