package unnamed

import kotlin.coroutines.coroutineContext

class ve1(
    @JvmField val f: le1,
    @JvmField val g: suspend me1.(Throwable?) -> Unit,
    @JvmField val e: Int,
) : le1 {

    override suspend fun g(k: me1) {
        // Only e == 0 selects completion mode; every other value selects exception mode.
        when (e) {
            // runs the handler once the upstream completes
            0 -> {
                try {
                    f.g(k)
                } catch (e1: Throwable) {
                    p81.j(bb5(e1), g, e1)
                    // The upstream exception still propagates after p81.j has run.
                    throw e1
                }
                val l = kc4(k, coroutineContext)
                try {
                    g.invoke(l, null)
                } finally {
                    l.releaseIntercepted()
                }
            }

            // runs the handler only for an exception of the upstream
            else -> {
                // The handler is skipped when F returns null.
                val e1 = oe1.F(f, k) ?: return
                g.invoke(k, e1)
            }
        }
    }
}
