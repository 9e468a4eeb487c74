// Stand-in for the outside analytics SDK's plugin service interface and its implementation.
package app.pluginservice

interface PluginService

class PluginServiceImpl : PluginService
