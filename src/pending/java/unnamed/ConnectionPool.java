/*
 * Fills the same fields in two different ways, one per constructor. The descriptor constructor
 * builds a bit mask over the descriptor's elements, keeping the first 64 bits in keepAliveNs and
 * any further bits in a long array stored as connections. The task-runner constructor sets a
 * keep-alive time, a queue, a cleanup task and a concurrent connection queue.
 * callAcquirePooledConnection scans that queue, and pruneAndGetAllocationCount reads keepAliveNs
 * as a duration.
 */
package unnamed;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionPool {
    public static final long[] EMPTY_WORDS = new long[0];
    public long keepAliveNs;
    public final Object runner;
    public final Object cleanupTask;
    public final Serializable connections;

    public ConnectionPool(SerialDescriptor descriptor, ElementSource source) {
        this.runner = descriptor;
        this.cleanupTask = source;
        int count = descriptor.getElementsCount();
        // Bits past the element count start out set
        if (count <= 64) {
            // For count 3, -1L << 3 leaves bits 0 to 2 clear and the rest set; at exactly 64 no
            // bit is spare, and Java masks shift counts, so -1L << 64 would stay -1.
            keepAliveNs = count != 64 ? -1L << count : 0L;
            this.connections = EMPTY_WORDS;
            return;
        }
        keepAliveNs = 0L;
        int size = count - 1 >>> 6;
        long[] words = new long[size];
        // For count 130, (130 - 1) >>> 6 gives two words for elements 64 to 191, and the shift by
        // 130 is masked to 2, so words[1] marks elements 130 upward as set.
        if ((count & 0x3f) != 0) {
            size--;
            words[size] = -1L << count;
        }
        this.connections = words;
    }

    public boolean callAcquirePooledConnection(Address address, RealCall call, ArrayList routes, boolean requireMultiplexed) {
        Iterator iterator = ((ConcurrentLinkedQueue) connections).iterator();
        while (iterator.hasNext()) {
            RealConnection connection = (RealConnection) iterator.next();
            synchronized (connection) {
                if (requireMultiplexed && connection.http2Connection == null) {
                    continue;
                }
                if (connection.isEligible(address, routes)) {
                    call.acquireConnection(connection);
                    return true;
                }
            }
        }
        return false;
    }

    public int pruneAndGetAllocationCount(RealConnection connection, long now) {
        ArrayList calls = connection.calls;
        int i = 0;
        while (i < calls.size()) {
            Reference reference = (Reference) calls.get(i);
            // i advances only past live calls, because removing at i moves the next entry into
            // that slot.
            if (reference.get() != null) {
                i++;
                continue;
            }
            CallReference callReference = (CallReference) reference;
            String message = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?";
            Platform.INSTANCE.logLeak(callReference.callStackTrace, message);
            calls.remove(i);
            connection.noNewExchanges = true;
            if (calls.isEmpty()) {
                // Backdating by the keep-alive time makes the empty connection look idle that long
                // already: with now 1000 and keep-alive 300, idleAtNs becomes 700.
                connection.idleAtNs = now - this.keepAliveNs;
                return 0;
            }
        }
        return calls.size();
    }

    public ConnectionPool(TaskRunner taskRunner) {
        // Five minutes in nanoseconds
        keepAliveNs = 300000000000L;
        runner = taskRunner.newQueue();
        String name = Strings.concat(new StringBuilder(), Util.okHttpName, " ConnectionPool");
        this.cleanupTask = new PoolTask(this, name, 2);
        connections = new ConcurrentLinkedQueue<>();
    }
}
