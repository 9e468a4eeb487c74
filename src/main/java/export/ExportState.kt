package export

/** The state of a data export (ContentLambda passes it on; no member of it is called in the first commit). */
class ExportState
