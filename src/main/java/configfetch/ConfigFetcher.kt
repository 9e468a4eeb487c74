package configfetch

/** Something that can fetch the remote config again right away. */
interface ConfigFetcher {
    fun forceFetch()
}
