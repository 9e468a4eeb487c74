package app.audio;

public final class RepeatIconSpec extends IconSpec {

    /**
     * Both arguments are int, so swapping icon and title still compiles.
     */
    public static final RepeatIconSpec REPEAT_ICON = new RepeatIconSpec(2131231185, 2131953177);

    public RepeatIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
