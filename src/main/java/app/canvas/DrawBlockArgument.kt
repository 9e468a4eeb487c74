package app.canvas

/**
 * The argument a draw block of app.habit3.DbActionBlock (kind 2) receives with its DrawScope. The first commit
 * names it only there, as a type; nothing in it is read.
 */
class DrawBlockArgument
