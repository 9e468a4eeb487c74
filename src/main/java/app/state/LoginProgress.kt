package app.state

/*
 * The progress states LoginViewModel puts in its LiveData: a request running (Loading, Connected,
 * Syncing), done (Success), or not started for want of a network (Disconnected, Offline). The
 * e-mail flows end with true or false.
 */

/** A login or session request is running. */
object Loading

/** The request finished successfully. */
object Success

/** The network is up and the e-mail sign-in is running. */
object Connected

/** No network: the e-mail sign-in did not start. */
object Disconnected

/** The e-mail sign-up is running. */
object Syncing

/** No network: the e-mail sign-up did not start. */
object Offline
