/*
 * Suspend pointer block with two modes chosen by the constructor: mode 0 waits for drag movement
 * within a timeout and classifies the gesture, and mode 1 waits for a later down event.
 */
package unnamed

class RawSwipeSTimeout : suspend (PointerScope) -> Any {
    val mode: Int
    val timeoutMillis: Long
    val id: Any

    constructor(timeoutMillis: Long, tracker: DragTracker) {
        mode = 0
        this.timeoutMillis = timeoutMillis
        id = tracker
    }

    constructor(down: PointerChange) {
        mode = 1
        timeoutMillis = 0L
        id = down
    }

    override suspend fun invoke(p1: PointerScope): Any {

        if (mode==0){
            val f = id as DragTracker
            val m10 = PointerCallback(24,f)
            val b = PointerTimeouts.runWithTimeout(p1,timeoutMillis,m10)
            // the masked offset equals this constant when it is unspecified
           return if(b!=null&&(f.offset and 9223372034707292159L)!=9205357640488583168L)
                GestureOutcome.Drag
            else {
                val it = p1.owner.currentEvent.changes.first()
                // A released pointer is consumed and reported as Up; a pointer that is still
                // pressed yields Cancel.
                if(PointerChecks.isReleased(it)) {
                    it.consume()
                    GestureOutcome.Up
                }
                else
                    GestureOutcome.Cancel
            }
        }
        else{

            val down = id as PointerChange
            val downTime = down.uptimeMillis
            p1.viewConfig()
            // waits for a down at least 40 ms after the given one
            val deadline = 40L + downTime
            var b: PointerChange
            do {
                b = PointerGestures.awaitDown(p1, 3)
            } while (b.uptimeMillis < deadline)
            return b
        }
    }
}
