package app.audio;

public final class VolumeIconSpec extends IconSpec {

    /**
     * The icon id comes first and the title id second; the compiler cannot catch them swapped.
     */
    public static final VolumeIconSpec VOLUME_ICON = new VolumeIconSpec(2131231188, 2131952451);

    public VolumeIconSpec(int iconRes, int titleRes) {
        super(iconRes, titleRes);
    }
}
