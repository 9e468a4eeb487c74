/*
 * Four RelateGroup constants; their key field is "Statement" while getKey returns each one's own
 * name, so RELATE_THIRD yields "RelateThird".
 */
package app.fade;

public final class RelateChoice extends RelateGroup {
    public static final RelateChoice RELATE_FIRST = new RelateChoice("RelateFirst");
    public static final RelateChoice RELATE_FOURTH = new RelateChoice("RelateFourth");
    public static final RelateChoice RELATE_SECOND = new RelateChoice("RelateSecond");
    public static final RelateChoice RELATE_THIRD = new RelateChoice("RelateThird");

    public RelateChoice(String name) {
        super(name);
    }
}
