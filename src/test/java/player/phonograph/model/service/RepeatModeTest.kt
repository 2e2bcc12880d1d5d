package player.phonograph.model.service

import org.junit.Assert.assertEquals
import org.junit.Test

class RepeatModeTest {

    @Test
    fun cycleOrderAndStoredValuesStayFixed() {
        // cycling moves to the next ordinal; the value is persisted in the settings
        assertEquals(
            listOf(RepeatMode.NONE, RepeatMode.REPEAT_QUEUE, RepeatMode.REPEAT_SINGLE_SONG),
            RepeatMode.entries
        )
        assertEquals(listOf(0, 1, 2), RepeatMode.entries.map { it.value })
    }
}
