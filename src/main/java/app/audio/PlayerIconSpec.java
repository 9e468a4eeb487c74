package app.audio;

public final class PlayerIconSpec extends IconSpec {

    /**
     * Shared instance; the public constructor still allows other icon/title pairs.
     */
    public static final PlayerIconSpec PLAYER_ICON = new PlayerIconSpec(2131231190, 2131952929);

    public PlayerIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
