package app.node

/** A node of a traversable node tree (DispatchLambda branch 11 visits them). */
open class TreeNode
