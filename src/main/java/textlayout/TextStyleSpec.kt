package textlayout

/** A text style. */
class TextStyleSpec
