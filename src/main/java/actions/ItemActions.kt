package actions

/** The actions of a list item's menu. */
class ItemActions
