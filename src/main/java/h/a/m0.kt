package h.a

abstract class m0 : w() {
    /**
     * Unconfined uses count 2^32 each, others 1, e.g. two unconfined and one other give
     * 8589934593.
     */
    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Boolean = false

    @JvmField
    var g_3: h.a.a.c<i0<*>>? = null

    fun a(unconfined: Boolean) {
        // Returns while uses remain. A negative count fails only when d0.a is set.
        e -= b(unconfined)
        if (e > 0L) return
        if (d0.a && e != 0L) throw AssertionError()
        // f is set only by a non-unconfined increment in c.
        if (f) {
            // Shutdown of the loop, which is an n0 here
            val loop = this as n0
            m1.a.set(null)
            loop.isCompleted = true
            if (d0.a && !loop.isCompleted) throw AssertionError()
            // Retries whenever a compare-and-set loses. A null queue becomes p0.b, and a lone
            // Runnable moves into a new k_2 of capacity 8.
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    if (!n0.h_4.compareAndSet(loop, null, p0.b)) continue
                } else if (queue is h.a.a.k_2<*>) {
                    queue.a()
                } else if (queue !== p0.b) {
                    val newQueue = h.a.a.k_2<Runnable>(8, true)
                    newQueue.a(queue as Runnable)
                    if (!n0.h_4.compareAndSet(loop, queue, newQueue)) continue
                }
                break
            }
            // Calls u() until it returns a positive value.
            while (loop.u() <= 0L) {}
            val now = System.nanoTime()
            while (true) {
                // Hands every delayed task to a with the same timestamp and returns when none are
                // left.
                val delayed = loop._delayed as n0.b? ?: return
                val task = delayed.c() as n0.a? ?: break
                loop.a(now, task)
            }
        }
    }

    // Runs the first queued task, if any
    fun q(): Boolean {
        val queue = g_3 ?: return false
        var task: i0<*>? = null
        val head = queue.b
        // Head equal to tail means empty. The slot is cleared so the array keeps no finished task.
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            // Masking needs a power-of-two size: with 16 slots, head 15 wraps to 0.
            queue.b = (head + 1) and (elements.size - 1)
            task = element as i0<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    // Appends the task to the queue, doubling its array when it gets full
    fun a(task: i0<*>) {
        val queue = g_3 ?: h.a.a.c<i0<*>>().also { g_3 = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val newTail = (tail + 1) and (elements.size - 1)
        queue.c = newTail
        val head = queue.b
        // Tail meeting head means full. With 4 slots and head 2, slots 2..3 then 0..1 move to
        // 0..3, and head becomes 0, tail 4.
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            elements.copyInto(grown, destinationOffset = size - head, endIndex = head)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun b(unconfined: Boolean): Long = if (unconfined) 4294967296L else 1L

    fun c(unconfined: Boolean) {
        e += b(unconfined)
        if (!unconfined) f = true
    }

    /**
     * True once at least one unconfined use is counted.
     */
    fun p(): Boolean = e >= b(true)
}
