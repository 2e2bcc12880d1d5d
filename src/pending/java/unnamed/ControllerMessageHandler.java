/*
 * A Handler callback that completes a request on its CallbackHolder when a message with what 0
 * arrives for it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ControllerMessageHandler implements Handler.Callback {
    public final CallbackHolder controller;

    public ControllerMessageHandler(CallbackHolder callbackHolder) {
        this.controller = callbackHolder;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other message codes return false, so the handler's own handling can still deal with
        // them.
        if (message.what != 0) {
            return false;
        }
        CallbackHolder callbackHolder = this.controller;
        Request request = (Request) message.obj;
        // The check runs under the holder's lock. A request that is neither current nor pending
        // has already been replaced, so it is dropped, but the message still counts as handled.
        synchronized (callbackHolder.lock) {
            if (((Request) callbackHolder.current) == request || ((Request) callbackHolder.pending) == request) {
                callbackHolder.finish(request, 2);
            }
            return true;
        }
    }
}
