package app.encoding

/** How an API client encodes request parameters; the backup (CP) signing client sends JSON. */
enum class ParamEncoding {
    JSON
}
