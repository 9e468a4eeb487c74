package anchors

/** A position a draggable settles at. */
class DragAnchor(val offset: Float)
