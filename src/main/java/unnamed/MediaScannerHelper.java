/*
 * Queues batches of file paths and feeds them one batch at a time to Android's media scanner,
 * posting a progress notification while a batch's scan requests are issued. enqueueScan adds a
 * ScanTask and then starts it, leaves it behind the running task, or opens the scanner connection;
 * onMediaScannerConnected then starts the head task. Scan results arrive asynchronously in
 * onScanCompleted, which counts them against the head task. Once every path in that task is
 * accounted for, it removes the task, posts its finished callback to the main thread and starts
 * the next one. The connection object is the lock that guards the queue throughout.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

import kotlin.collections.ArrayDeque;

import player.phonograph.plus.R;

/**
 * 用于扫描媒体文件的工具类
 */
public final class MediaScannerHelper implements MediaScannerConnection.MediaScannerConnectionClient {

    public final Context context;

    public final MediaScannerConnection connection;

    public final BackgroundNotifier notificationChannel;

    /**
     * Pending scan tasks; the head element is the task that onScanCompleted credits each result
     * to.
     */
    public final ArrayDeque queue;

    public final String scannedFilesMessage;

    public final String scanErrorMessage;

    public final String notificationName;

    public MediaScannerHelper( final Context context ) {
        if ( context == null ) {
            throw new NullPointerException();
        }
        this.context = context;
        this.connection = new MediaScannerConnection( context, this );
        this.notificationChannel        = new BackgroundNotifier( "background_notification" );
        this.queue                      = new ArrayDeque( 0 );
        this.scannedFilesMessage        = context.getString( R.string.msg_scanned_files );
        this.scanErrorMessage           = context.getString( R.string.err_could_not_scan_files );
        this.notificationName           = context.getString( R.string.notification_background_name );
    }


    public final void enqueueScan( final String[] paths ) {
        if ( paths == null ) {
            throw new NullPointerException();
        }
        final ScanTask task = new ScanTask( paths );
        // Holding the connection lock keeps the queue check and the start decision atomic with
        // respect to the scanner callbacks, which lock the same object.
        synchronized ( this.connection ) {
            if ( this.connection.isConnected() ) {
                final boolean isEmpty = this.queue.isEmpty();
                // An empty queue on a live connection means nothing is running, so the task starts
                // right away; otherwise it waits at the tail until onScanCompleted reaches it.
                if ( isEmpty ) {
                    this.queue.addFirst( task );
                    ScanTask firstTask = (ScanTask) this.queue.first();
                    this.startScanTask( firstTask );
                }
                else {
                    this.queue.addLast( task );
                }
            }
            else {
                // Without a connection, the task goes to the head, ahead of anything already
                // queued, and onMediaScannerConnected starts it once connect() succeeds.
                this.queue.addFirst( task );
                this.connection.connect();
            }
        }

    }

    /**
     * Issues one scanFile request per path with a null MIME type, so the scanner picks the type
     * from the file. These calls return before scanning finishes, and the results come back
     * through onScanCompleted.
     */
    public final void startScanTask( final ScanTask task ) {
        final String[] files = task.paths;
        final int cancelId = task.id;
        Log.i( "MediaScanner", "Start scan task (" + cancelId + ")" );
        this.notifyProgress( 0, files, cancelId );
        int i = 0;

        String path;
        for ( int n = files.length; i < n; ++i ) {
            path = files[ i ];
            this.connection.scanFile( path, null );
            // Progress is refreshed on every 17th index: for 40 files it is posted at 0 (a second
            // time, after the initial post), 17 and 34.
            if ( i % 17 == 0 ) {
                this.notifyProgress( i, files, cancelId );
            }
        }

        // The notification is removed once all requests are issued, not when their results arrive.
        this.notificationChannel.cancel( context, cancelId );
    }

    /**
     * Fills the message with the progress and the total as its two arguments, e.g. 17 and 40. It
     * posts under cancelId, so later posts and the cancel act on the same notification.
     */
    public final void notifyProgress( final int progress, final String[] files, final int cancelId ) {
        Object[] p1 = new Object[] { progress, files.length };
        Object[] objs      = Arrays.copyOf( p1, p1.length );
        String   formatted = String.format( this.scannedFilesMessage, objs );
        this.notificationChannel.postProgress( context, this.notificationName, formatted, cancelId, progress, files.length );
    }

    @Override
    public final void onMediaScannerConnected() {
        Log.i( "MediaScanner", "MediaScannerConnected!" );
        synchronized ( this.connection ) {
        final ScanTask firstTask = (ScanTask) this.queue.firstOrNull();
        if ( firstTask == null ) {
            return;
        }
        this.startScanTask( firstTask );
        }
    }

    @Override
    public final void onScanCompleted( final String path, final Uri uri ) {
        // Callbacks with a null path are ignored and count toward no task.
        if ( path != null ) {
            synchronized ( this.connection ) {
            final ScanTask currentTask = (ScanTask) this.queue.first();
            // A null Uri means the scanner could not handle the path, so it counts as a failure.
            if ( uri == null ) {
                currentTask.failedPaths.add( path );
            }
            else {
                ++currentTask.scannedCount;
            }

            // The task ends when successes plus failures reach its path count, e.g. 2 scanned plus
            // 1 failed for 3 paths.
            if ( currentTask.scannedCount + currentTask.failedPaths.size() >= currentTask.paths.length ) {
                synchronized ( this.queue ) {
                    // The finished task is removed before the next one starts, so first() in later
                    // callbacks sees the new head. Its finished runnable is posted to the main
                    // looper so it runs on the UI thread.
                    final ScanTask task = (ScanTask) this.queue.removeFirst();
                    ( new Handler( Looper.getMainLooper() ) )
                            .post( task.finished( this ) );
                    Log.i( "MediaScanner", "Scan completed for task (" + task.id + ")!" );
                    final ScanTask nextTask = (ScanTask) this.queue.firstOrNull();
                    if ( nextTask == null ) {
                        return;
                    }
                    this.startScanTask( nextTask );
                }
            }
            }
        }
    }
}
