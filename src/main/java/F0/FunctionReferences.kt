@file:Suppress("ClassName")

package F0

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a no-argument method ([name] of [owner], called on [receiver]), as the
 * compiled code creates for `this::method`. [kind] tells the merged references apart; it is not
 * needed to call the method.
 */
class BoundMethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    private val method = owner.getMethod(name)

    override fun invoke(): Any? = method.invoke(boundReceiver)
}
