package summary

/** A summary of a statistics period (ContentLambda passes it on; no member of it is called in the first commit). */
class SummaryState
