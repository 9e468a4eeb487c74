/*
 * Holds one fixed array of thirteen integer constants, shared through a static field.
 */
package app.attrs;

public abstract class AttrIds {

    public static final int[] attrs = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968947, 2130968948, 2130968950, 2130968951, 2130968953};

}
