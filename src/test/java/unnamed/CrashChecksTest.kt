/*
 * Sets Robolectric's process name to check that CrashChecks.isRecursivelyCrashed is false for the
 * plain package process and true for the one with the :crash suffix.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

@RunWith(RobolectricTestRunner::class)
class CrashChecksTest {

    @Test
    fun onlyTheCrashScreenProcessCountsAsRecursive() {
        val context = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName("player.phonograph.plus")
        assertFalse(CrashChecks.isRecursivelyCrashed(context))
        ShadowApplication.setProcessName("player.phonograph.plus:crash")
        assertTrue(CrashChecks.isRecursivelyCrashed(context))
    }
}
