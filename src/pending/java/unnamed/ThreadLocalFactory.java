/*
 * Gives each thread its own value, created on first use and chosen by kind. Kind 0 is a dispatcher
 * context for the thread's Choreographer and Looper, kind 1 is an HTTP date formatter, and any
 * other kind is a Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch(this.kind) {
            case 0: {
                Object companion = ChoreographerDispatcher.COMPANION;
                Choreographer c = Choreographer.getInstance();

                Looper looper = Looper.myLooper();
                DispatcherContext context;
                // Without a Looper the error helper is called, and if it returns, the context
                // stays null.
                if(looper != null) {
                    Handler handler = ColorHost.createHandler(looper);
                    ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(c, handler);
                    context = MaterialDefaults.combine(dispatcher, dispatcher.frameClock);
                }
                else {
                    SwitchedDispatcher.throwIllegalState("no Looper on this thread");
                    context = null;
                }
                return context;
            }
            case 1: {
                // The formatter is non-lenient, uses the US locale and is fixed to GMT, so day and
                // month names do not depend on the device locale. Each thread gets its own because
                // SimpleDateFormat keeps mutable state.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(HttpDates.GMT);

                return format;
            }
            default: {
                return new Random();
            }
        }
    }
}
