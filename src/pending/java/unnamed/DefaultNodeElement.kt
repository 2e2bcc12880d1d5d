package unnamed

/**
 * Element that creates its node with default arguments and never updates it.
 */
object DefaultNodeElement : gy2() {

    override fun e(): ay2 = ch1(0, 15, null)

    override fun g(node: ay2) {}

    /**
     * A fixed hash fits identity equality, since only one instance exists.
     */
    override fun hashCode(): Int = 1739042953

    override fun equals(other: Any?): Boolean = other === this
}
