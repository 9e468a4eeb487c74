package app.serialization

import app.schema.Descriptor

/** How a serializable type's element names are looked up while decoding. */
class NamingConfig(@JvmField val ignoreCase: Boolean = false)

object SchemaValidator {
    /** Rejects a descriptor whose elements share a name (compared per config). */
    @JvmStatic
    fun validate(descriptor: Descriptor, config: NamingConfig) {
        val seen = HashSet<String>()
        for (index in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(index).let { if (config.ignoreCase) it.lowercase() else it }
            require(seen.add(name)) { "Element name '$name' appears twice in $descriptor" }
        }
    }
}
