/*
 * QueueSongHelper that holds two event lists, completed and pending, each created empty.
 */
package unnamed;

public final class EventQueueHolder extends QueueSongHelper {
   public final EventList completedEvents = new EventList();
   public final EventList pendingEvents = new EventList();
}
