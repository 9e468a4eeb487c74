package app.session

import remoteconfig.RemoteConfigReader

/** The server environment the app talks to. */
class Environment {
    /** Base URL of the app server (remote config App/Server/BP/BaseUrl). */
    fun getBaseURL(): String = RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl")
}

fun AccountManager.getEnvironment(): Environment = Environment()
