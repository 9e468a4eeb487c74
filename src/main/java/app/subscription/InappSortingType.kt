package app.subscription

import java.util.ArrayList
import Y9.a_2

/**
 * Passed to RemoteConfig.getOrDefault so iap_sorting is read as ArrayList<String>.
 */
class InappSortingType : a_2<ArrayList<String>>()
