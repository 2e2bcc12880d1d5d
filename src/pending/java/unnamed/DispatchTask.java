/*
 * Runs one operation on an Http2Session, chosen by kind. Kind 0 calls writer.ping with first,
 * second and true, and kind 1 removes first from pushRequests. Any other kind calls
 * writer.resetStream with first and second. An IOException from either write closes the session
 * with close(2, 2, e).
 */
package unnamed;

import java.io.IOException;

public final class DispatchTask extends QueueTask {
    public final int kind;
    public final Http2Session owner;
    public final int first;
    public final int second;

    public DispatchTask(String name, Http2Session owner, int first, int second, int kind) {
        super(name, true);
        this.kind = kind;
       this.owner = owner;
       this.first = first;
       this.second = second;
    }

    @Override
    public final long runOnce() {
       int kind = this.kind;
       Http2Session session = this.owner;
       int first = this.first;
       int second = this.second;

       switch(kind) {
       case 0:
          try {
             // Lets the IOException handler compile against an undeclared throw.
             if (false) {
                throw (IOException) null;
             }
             session.writer.ping(first, second, true);
          } catch (IOException e) {
             session.close(2, 2, e);
          }
          break;
       case 1:
          PushObserver observer = session.pushObserver;
          observer.getClass();
          if (second == 0) {
             // A second of 0 throws NullPointerException before pushRequests is touched.
             throw null;
          }
          // Locks the session object itself while editing pushRequests, so other code synchronized
          // on the session never sees the removal halfway done.
          synchronized(this.owner) {
             this.owner.pushRequests.remove(this.first);
          }
          break;
       default:
          try {
             if (false) {
                throw (IOException) null;
             }
             if (second == 0) {
                // As in kind 1, a second of 0 throws NullPointerException, here before any reset
                // is written.
                throw null;
             }

             session.writer.resetStream(first, second);
          } catch (IOException e) {
             session.close(2, 2, e);
          }
       }

       // Returns -1 for every kind.
       return -1;
    }
}
