package selection

/** A list's selection model. */
class SelectionModel
