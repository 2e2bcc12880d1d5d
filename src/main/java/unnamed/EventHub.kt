package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Events an activity broadcasts to its pages. */
enum class ActivityEvent {
    /** Reload the shown library data. */
    Refresh,
}

/** The [events] of one activity; emitting does not wait for slow collectors (one is buffered). */
class EventHub {
    val events = MutableSharedFlow<ActivityEvent>(extraBufferCapacity = 1)
}
