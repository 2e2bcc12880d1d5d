/*
 * Checks that a Delegated calls createDelegate again on every delegate call instead of keeping the
 * first result, by flipping a flag between two calls.
 */
package player.phonograph.model.repo.loader

import android.content.Context
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class DelegatedTest {

    @Test
    fun delegateIsPickedAgainOnEveryCall() {
        var useFirst = true
        val delegated = object : Delegated<String>() {
            override fun createDelegate(context: Context): String = if (useFirst) "first" else "second"
        }
        // A wrapper around null is enough because the override never reads the context.
        val context = ContextWrapper(null)
        assertEquals("first", delegated.delegate(context))
        useFirst = false
        assertEquals("second", delegated.delegate(context))
    }
}
