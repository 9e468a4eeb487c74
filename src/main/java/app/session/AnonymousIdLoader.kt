package app.session

import launchinfo.LaunchInfoStore

/** The default id sent with the anonymous login: the install id (AccountManager.init may set another supplier). */
class AnonymousIdLoader : suspend () -> String {
    override suspend fun invoke(): String = LaunchInfoStore.installId
}
