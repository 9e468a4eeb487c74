package app.layout

/** The layout coordinates of a measured node. */
class MeasuredItem(val packedSize: Long, val packedPosition: Long)
