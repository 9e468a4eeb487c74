/*
 * InfluencerGroup constant whose getKey gives "InfluencerSuccess" while its key field stays
 * "Statement".
 */
package app.fade;

public final class InfluencerSuccessChoice extends InfluencerGroup {
    public static final InfluencerSuccessChoice INFLUENCER_SUCCESS = new InfluencerSuccessChoice("InfluencerSuccess");

    public InfluencerSuccessChoice(String name) {
        super(name);
    }
}
