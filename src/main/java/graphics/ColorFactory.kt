package graphics

/** Colours given as ARGB numbers. */
object ColorFactory {
    /** The colour 0xAARRGGBB as the ARGB long the Color(Long) factory takes. */
    fun fromArgb(argb: Long): Long = argb and 0xFFFFFFFFL
}
