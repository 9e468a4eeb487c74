/*
 * Holds groups of integer attribute identifiers, one public static array per set, in an abstract
 * class that only carries these constants. Sets 00, 04, 08, 09, 13, 16, 17, 21 and 22 are empty,
 * so they hold no entries at all.
 */
package app.res.styleable;

public abstract class StyleableAttrs {
    public static final int[] styleableSet00 = {};
    public static final int[] styleableSet01 = {16842931};
    public static final int[] styleableSet02 = {16843071};
    /**
     * Every non-empty set lists its values in ascending order, so keep any new value in that
     * ascending position.
     */
    public static final int[] styleableSet03 = {2130968667, 2130968674, 2130968842, 2130969212, 2130969812, 2130969977};
    public static final int[] styleableSet04 = {};
    public static final int[] styleableSet05 = {16843033, 2130969775, 2130969960, 2130969961};
    public static final int[] styleableSet06 = {16843074, 2130969952, 2130969953, 2130969954};
    public static final int[] styleableSet07 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] styleableSet08 = {};
    public static final int[] styleableSet09 = {};
    public static final int[] styleableSet10 = {2130968627};
    public static final int[] styleableSet11 = {16843016, 2130968783, 2130968784, 2130968785};
    public static final int[] styleableSet12 = {16843015, 2130968742, 2130968752, 2130968753};
    public static final int[] styleableSet13 = {};
    public static final int[] styleableSet14 = {16843436, 16843437};
    public static final int[] styleableSet15 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleableSet16 = {};
    public static final int[] styleableSet17 = {};
    public static final int[] styleableSet18 = {16843126, 16843465, 2130969591};
    public static final int[] styleableSet19 = {2130969593, 2130969600};
    public static final int[] styleableSet20 = {16842930, 16843126, 16843131, 16843362, 2130969636};
    public static final int[] styleableSet21 = {};
    public static final int[] styleableSet22 = {};
    /**
     * Values can repeat across sets, so the sets are not disjoint. For example, 16843126 appears
     * in both set 18 and set 20, and 16842960 appears in set 15 and set 25.
     */
    public static final int[] styleableSet23 = {16842752, 16842970, 2130969595, 2130969598, 2130969925};
    public static final int[] styleableSet24 = {16842964, 2130968676, 2130968677};
    public static final int[] styleableSet25 = {16842960, 16842994, 16842995};
}
