package h.a

abstract class b<in T>(
    parentContext: m.m.e,
    active: Boolean = true
) : b1(active), x0, m.m.c<T>, a0 {

    /**
     * Parent context without this coroutine.
     */
    @JvmField
    val g_3: m.m.e = parentContext

    // The parent context combined with this coroutine
    @JvmField
    val f_3: m.m.e = parentContext.plus(this)

    // Hands the exception to the handling of this coroutine's context
    final override fun d(exception: Throwable) {
        i.s.v.a(f_3, exception)
    }

    final override fun e(state: Any?) {
        if (state is p_2) {
            // Cause and handled flag are read but not acted on
            val cause = state.a
            val handled = state.a()
        }
    }

    // Debug name, prefixed by the name found in the context if there is one
    override fun l(): String {
        val coroutineName = v.a(f_3) ?: return i.s.v.b(this as Any)
        return "\"$coroutineName\":${i.s.v.b(this as Any)}"
    }

    final override fun a(result: Any?) {
        // n() gives the second argument, 0 unless a subclass overrides it.
        b(i.s.v.f(result), n())
    }

    override fun b(): Boolean = super.b()

    final override fun c(): m.m.e = f_3

    override fun h(): m.m.e = f_3

    final override fun m() {
        // p is a no-op hook for subclasses.
        p()
    }

    open fun n(): Int = 0

    // Links this coroutine to the x0 element of the parent context
    fun o() {
        // Looks up g_3 rather than f_3, which also holds this coroutine.
        a(g_3[x0.d])
    }

    open fun p() {}
}
