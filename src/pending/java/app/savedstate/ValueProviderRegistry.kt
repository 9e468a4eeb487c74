/*
 * Keeps the values restored from a previous save together with the providers registered since, and
 * merges both into one map when saving. Each key maps to a list so that several callers can share
 * a key. takeRestored hands out restored entries one at a time, and saveAll records one value per
 * provider in registration order.
 */
package app.savedstate

import app.collections.KeyValueMap
import app.savedstate.ComposeHandle

class ValueProviderRegistry(restored: Map<String, List<Any?>>?, val canBeSaved: (Any) -> Boolean) : ComposeKey {
 /**
  * A null or empty input becomes null, which lets saveAll return early.
  */
 val restoredValues: KeyValueMap<String, List<Any?>>?= if (restored.isNullOrEmpty()) null else KeyValueMap<String, List<Any?>>(restored.size).apply { putAll(restored) }
 var valueProviders: KeyValueMap<String, MutableList<() -> Any?>>?= null

 override fun canSave(value: Any): Boolean {
  return canBeSaved(value)
 }

 override fun saveAll(): Map<String, List<Any?>> {
  val restored = restoredValues
  if (restored == null && valueProviders == null) {
   return emptyMap()
  }
  val result = HashMap<String, List<Any?>>((restored?.size ?: 0) + (valueProviders?.size ?: 0))
  // Restored entries that nobody has taken yet are kept. Provider results for the same key replace
  // them in the loop below.
  restored?.forEach { key, list ->
   result[key] = list
  }
  valueProviders?.forEach { key, providerList ->
   if (providerList.size == 1) {
    val saved = providerList[0].invoke()
    if (saved != null) {
     check(canSave(saved)) { SaveableUtils.unsupportedTypeMessage(saved) }
     result[key] = listOf(saved)
    }
   }else {
    val list = ArrayList<Any?>(providerList.size)
    for (i in 0 until providerList.size) {
     val saved = providerList[i].invoke()
     if (saved != null) {
      check(canSave(saved)) { SaveableUtils.unsupportedTypeMessage(saved) }
     }
     list.add(saved)
    }
    result[key] = list
   }
  }
  return result
 }

 override fun takeRestored(key: String): Any? {
  val restored = restoredValues
  val list = restored?.remove(key)
  if (!list.isNullOrEmpty()) {
   // Keep the remaining values for the next consumer of the same key
   if (list.size > 1 && restored != null) {
    // For example, with [x, y] stored under "a", the first call returns x and leaves [y], and the
    // second returns y and leaves no entry.
    restored[key] = list.subList(1, list.size)
   }
   return list[0]
  }
  return null
 }

 override fun registerProvider(key: String, valueProvider: () -> Any?): RegistryEntry {
  // A blank key throws IllegalArgumentException.
  require(key.isNotBlank()) { "Registered key is empty or blank" }
  val map = valueProviders ?: KeyValueMap<String, MutableList<() -> Any?>>().apply {
   valueProviders = this
  }
  var list = map[key]
  if (list == null) {
   list = ArrayList()
   map[key] = list
  }
  list.add(valueProvider)
  return ComposeHandle(map, key, valueProvider, 16)
 }

}
