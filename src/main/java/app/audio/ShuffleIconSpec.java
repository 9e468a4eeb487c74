package app.audio;

public final class ShuffleIconSpec extends IconSpec {

    /**
     * Shared constant; equality is by identity, since no equals override exists.
     */
    public static final ShuffleIconSpec SHUFFLE_ICON = new ShuffleIconSpec(2131231186, 2131953486);

    public ShuffleIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
