/*
 * Moves entries that carry two floats packed into one Long through the queue in f. r offers
 * entries to it, s drains and merges whatever is queued, and q applies one entry plus the drained
 * rest. In each Long the first float sits in the high 32 bits and the second in the low 32 bits.
 */
package unnamed

class vc5(bg: bg4, pe: pe0, xt: xt0) : qs2(bg, pe, xt) {

    lateinit var g: nv4

    @JvmField
    val f: k20 = h00.a(Int.MAX_VALUE)

    fun r(ju: ju3): Boolean {
        val b = this.b as bg4
        val qu = db0.K0(ju.a)
        var i = false
        if (qu != null) {
            val list = qu.b()
            val size = list.size
            for (i1 in 0 until size) {
                val kr = list[i1]
                // flips the sign bit of both packed float components
                val l = kr.d xor (Long.MIN_VALUE or 0x80000000L)
                if (b.j(b.f(l)) != 0f) {
                    // the delta is always offered to the channel, whatever i already is
                    i = f.c(tc5(l, kr.a, false)) !is q60 || i
                }
            }
            val l = qu.l xor (Long.MIN_VALUE or 0x80000000L)
            // When ju.f is 12, the final entry is offered even if its value test gives zero, and
            // it is flagged true.
            val z = ju.f == 12
            if (b.j(b.f(l)) != 0f || z) {
                i = f.c(tc5(l, qu.b, z)) !is q60 || i
            }
        }
        return i || a
    }

    companion object {

        @JvmStatic
        suspend fun q(vc: vc5, bg: bg4, e: tc5) {
            val e1 = vc.e as us2
            val j1 = j44()
            j1.e = e
            val b = e.b
            // Example: if a is 0x3F80000040000000, the high half gives 1.0f and the low half gives
            // 2.0f.
            val a = e.a
            (e1.f as pk5).a(b, Float.fromBits((a shr 32).toInt()))
            (e1.g as pk5).a(b, Float.fromBits((a and 0xffffffffL).toInt()))

            // merges whatever is still queued into this delta
            val tc = s(vc.f)
            if (tc != null) {
                val b1 = tc.b
                val a1 = tc.a
                (e1.f as pk5).a(b1, Float.fromBits((a1 shr 32).toInt()))
                (e1.g as pk5).a(b1, Float.fromBits((a1 and 0xffffffffL).toInt()))
                j1.e = (j1.e as tc5).a(tc)
            }

            vc.p(t2(vc, bg, j1, null, 19))

            val c1 = vc.c as suspend (nk5) -> Unit
            val velocity = fd5.a((e1.f as pk5).c(Float.MAX_VALUE), (e1.g as pk5).c(Float.MAX_VALUE))
            c1(nk5(velocity))
        }

        @JvmStatic
        fun s(k: k20): tc5? {
            val az = az2(k, 1)
            var tc: tc5? = null
            val wk = oe1.d0(ej1(az, null, 2))

            while (wk.hasNext()) {
                var tc1 = wk.next() as tc5
                if (tc != null) {
                    tc1 = tc.a(tc1)
                }
                tc = tc1
            }
            return tc
        }
    }
}
