package h.a

class f1 : h.a.a.g(), s0 {
    override fun b(): Boolean = true

    override fun c(): f1 = this

    // Describes the state and the a1 nodes of this list, e.g. "List{Active}[...]"
    fun a(state: String): String {
        val builder = StringBuilder()
        builder.append("List{").append(state).append("}[")
        var first = true
        var node = d() as h.a.a.i_2
        // Walks from d() until back at this list, which closes the cycle. Only a1 nodes are
        // printed, joined by ", ".
        while (node != this) {
            if (node is a1) {
                if (first) first = false else builder.append(", ")
                builder.append(node)
            }
            node = node.e()
        }
        builder.append("]")
        return builder.toString()
    }

    /**
     * The detailed form is used only while d0.b is set.
     */
    override fun toString(): String = if (d0.b) a("Active") else super.toString()
}
