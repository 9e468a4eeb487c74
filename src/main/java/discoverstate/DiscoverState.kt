package discoverstate

/** The discover list's state. */
class DiscoverState
