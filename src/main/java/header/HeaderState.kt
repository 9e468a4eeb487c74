package header

/** The state of a page header (ContentLambda passes it on; no member of it is called in the first commit). */
class HeaderState
