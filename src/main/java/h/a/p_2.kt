package h.a

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds an exception a and whether it was handled.
 */
open class p_2(
    @JvmField val a: Throwable,
    handled: Boolean = false
) {
    /**
     * Must stay a volatile Int named "_handled", or newUpdater in b throws at class load.
     */
    @Volatile
    @JvmField
    var _handled: Int = if (handled) 1 else 0

    fun a(): Boolean = _handled != 0

    override fun toString(): String = "${i.s.v.b(this)}[$a]"

    companion object {
        @JvmField
        val b: AtomicIntegerFieldUpdater<p_2> = AtomicIntegerFieldUpdater.newUpdater(p_2::class.java, "_handled")
    }
}
