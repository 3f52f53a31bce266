/*
 * Wraps a given Throwable in a new one built through a reflected constructor, where kind picks the
 * constructor shape: (message, cause), (cause), (message) then initCause, or no arguments then
 * initCause.
 */
package unnamed

import java.lang.reflect.Constructor

class ReflectiveThrowableWrapper(
    val kind: Int,
    val throwableConstructor: Any,
) : (Throwable) -> Throwable? {
    override fun invoke(argument: Throwable): Throwable? {
        // Any kind outside 0..3 throws before throwableConstructor is cast.
        if (kind !in 0..3) {
            throw NullPointerException()
        }
        val throwableConstructor = throwableConstructor as Constructor<*>
        return try {
            when (kind) {
                0 -> {
                    throwableConstructor.newInstance(argument.message, argument) as Throwable
                }
                1 -> {
                    throwableConstructor.newInstance(argument) as Throwable
                }
                // Kinds 2 and 3 attach the argument afterwards with initCause.
                2 -> {
                    (throwableConstructor
                        .newInstance(argument.message) as Throwable)
                        .apply { initCause(argument) }
                }
                else -> {
                    (throwableConstructor
                        .newInstance() as Throwable)
                        .apply { initCause(argument) }
                }
            }
        } catch (t: Throwable) {
            // A failure in construction, the cast or initCause gives null instead of throwing.
            null
        }
    }
}
