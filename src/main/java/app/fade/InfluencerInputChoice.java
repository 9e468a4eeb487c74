/*
 * InfluencerGroup constant whose getKey gives "InfluencerInput" while its key field stays
 * "Statement".
 */
package app.fade;

public final class InfluencerInputChoice extends InfluencerGroup {
    public static final InfluencerInputChoice INFLUENCER_INPUT = new InfluencerInputChoice("InfluencerInput");

    public InfluencerInputChoice(String name) {
        super(name);
    }
}
