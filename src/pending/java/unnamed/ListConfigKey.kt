/*
 * Holds seven settings and uses them to build or refresh a WakeWordRecognizer. e() constructs a
 * new recognizer from them, and g() passes the same values into an existing one through
 * updateState. Equality and hash cover all seven fields.
 */
package unnamed

private class ListConfigKey(
    private val key: KeyData?,
    private val type: AnchorType?,
    private val ascending: Boolean,
    private val reverse: Boolean,
    private val query: String?,
    private val sortOrder: s84?,
    private val filter: ActionCallback


) : gy2<WakeWordRecognizer>() {

    override fun e(): WakeWordRecognizer {
        return WakeWordRecognizer(
            key, type, ascending, reverse, query, sortOrder, filter
        )
    }

    override fun g(node: WakeWordRecognizer) {
        node.updateState(key, type, ascending, reverse, query, sortOrder, filter)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as ListConfigKey
        // filter is compared by identity, so a newly created callback makes two keys unequal even
        // if it behaves the same.
        return key == other.key && type == other.type && ascending == other.ascending &&
            reverse == other.reverse && query == other.query && sortOrder == other.sortOrder &&
            filter === other.filter
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, and each step multiplies by 31 before adding the next field's
        // hash.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + ascending.hashCode()
        result = 31 * result + reverse.hashCode()
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + filter.hashCode()
        return result
    }
}
