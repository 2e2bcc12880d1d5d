/*
 * Does nothing while u is null; otherwise passes a the interaction unchanged for variant 2,
 * wrapped in jx3 for 0 or 1, and in lx3 otherwise.
 */
package unnamed

public suspend fun c3.invokeBranch(interaction: kx3, variant: Int) {
    val sink = u
    if (sink != null) {
        val input = when (variant) {
            0, 1 -> jx3(interaction)
            2 -> interaction
            else -> lx3(interaction)
        }
        sink.a(input)
    }
}
