// Stand-in for the outside analytics SDK's registries: what the app registers at start-up is kept
// here (factories by channel, interceptors, listeners, service and adapter bindings).
package app.registry

import app.channel.ChannelKey
import app.plugin.PluginInterceptor
import app.plugin.PluginListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Creates the plugin of a channel. */
class PluginFactory(@Suppress("unused") private val kind: Int)

object FactoryRegistry {
    val factories: MutableMap<ChannelKey, PluginFactory> = ConcurrentHashMap()
}

object InterceptorRegistry {
    val interceptors: MutableList<PluginInterceptor> = CopyOnWriteArrayList()
}

object ListenerRegistry {
    val listeners: MutableList<PluginListener> = CopyOnWriteArrayList()
}

/** Interface to implementation classes of the plugin's services and adapters. */
object ServiceBindings {
    val services: MutableMap<Class<*>, Class<*>> = ConcurrentHashMap()
    val adapters: MutableMap<Class<*>, Class<*>> = ConcurrentHashMap()
}
