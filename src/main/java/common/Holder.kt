package common

/** A numbered slot for one value the owner keeps between calls. */
class Holder(val id: Int) {
    var value: Any? = null
}
