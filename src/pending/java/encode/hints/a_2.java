/*
 * Lists encoding option names: error correction, character set, size bounds, margin, PDF417,
 * Aztec, QR and GS1 settings.
 */
package encode.hints;

public enum a_2 {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE,
    MARGIN,
    PDF417_COMPACT,
    PDF417_COMPACTION,
    PDF417_DIMENSIONS,
    AZTEC_LAYERS,
    QR_VERSION,
    GS1_FORMAT;

    a_2() {
    }
}
