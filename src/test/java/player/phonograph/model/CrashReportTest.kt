/*
 * Checks that a CrashReport written to a Parcel and read back through CREATOR from position 0
 * equals the original, which needs equals to cover all three values given.
 */
package player.phonograph.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    @Test
    fun survivesParcelRoundTrip() {
        val report = CrashReport("Application crashed", 128, "java.lang.Error\n\tat A.b(A.kt:1)")
        val parcel = Parcel.obtain()
        report.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(report, CrashReport.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
