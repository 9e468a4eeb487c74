package app.rating

import Y9.a_2

/**
 * Passed to RemoteConfig.getTyped so the remote timing list is read as List<String>.
 */
class StringListTypeToken: a_2<List<String>>()
