package app.component

/**
 * Not in the first commit: only ServiceFactory selector 13 names it (its constructor), and no
 * first-commit code builds that selector or calls a member of it.
 */
class DefaultComponent
