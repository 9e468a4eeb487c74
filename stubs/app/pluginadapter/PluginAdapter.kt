// Stand-in for the outside analytics SDK's plugin adapter interface and its implementation.
package app.pluginadapter

interface PluginAdapter

class PluginAdapterImpl : PluginAdapter
