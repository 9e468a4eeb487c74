/*
 * The three hole shapes that ClipView's onDraw chooses between.
 */
package app.clip;

public enum ClipType {
    CIRCLE,
    RECTANGLE,
    PALACE
}
