package unnamed

suspend fun wk4<Any?>.produce(owner: b53, cursor: vn1) {
    val links = owner.f.c
    var next: Int = owner.f.e
    // Int.MAX_VALUE ends the chain. The next index is read before b runs.
    while (next != Int.MAX_VALUE) {
        // the index that follows is packed from bit 31 of each link
        val following: Int = (links[next] shr 31 and 0x7fffffffL).toInt()
        cursor.f = next
        b(owner.f.b[next])
        next = following
    }
}
