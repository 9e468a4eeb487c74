package ui

/** The accepted codes as InfluencerCodeScreen reads them (`wrapper?.codes`): the response's "code" list. */
val InfluencerResponse.codes: List<String> get() = code
