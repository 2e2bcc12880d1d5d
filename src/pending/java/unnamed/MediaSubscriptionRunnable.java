/*
 * Runnable with three behaviors chosen by kind, holding its inputs in four untyped fields whose
 * meaning depends on that kind. Kind 0 closes a menu view and may open a submenu. Kind 1 removes a
 * media-browser subscription registered for a client's messenger. Any other kind, including the 2
 * set by the View constructor, dispatches an animation start and then starts a ValueAnimator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MediaSubscriptionRunnable implements Runnable
{
    public final Object source;
    public final Object payload;
    public final Object callback;
    public final Object animator;
    public final int kind;

    /**
     * Parameter order differs from field order: animator comes first and kind last, so callers
     * must match the order the run branches expect.
     */
    public MediaSubscriptionRunnable(final Object animator, final Object source, final Object callback, final Object payload, final int kind) {
        this.kind = kind;
        this.animator = animator;
        this.source = source;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                // Dispatch happens before the animator starts, so the start dispatch runs before
                // the first animation frame.
                AnimationDispatcher.dispatchStart((View)this.source, (MediaPayload)this.callback, (ViewDelegate)this.payload);
                ((ValueAnimator)this.animator).start();
                return;
            }
            case 1:
            {
                final PlayerBridge bridge = (PlayerBridge)this.source;
                final String s = (String)this.callback;
                final Messenger messenger = (Messenger)bridge.value;
                final PlayerBridge serviceBridge = (PlayerBridge)this.animator;
                final SpanContext spanContext = (SpanContext)serviceBridge.value;
                // Client records are keyed by the IBinder of the messenger held in source, so an
                // unknown client ends with the warning below.
                final Subscription subscription = (Subscription)spanContext.callbacks.get(messenger.getBinder());
                if (subscription == null) {
                    Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=" + s);
                    return;
                }
                final IBinder iBinder = (IBinder)this.payload;
                final HashMap<String, List<SubscriptionHolder>> subscriptions = subscription.subscriptions;
                boolean b = false;
                Label_0233: {
                    // A null binder removes every subscription under id s; a non-null one removes
                    // only holders whose binder is that same object.
                    if (iBinder != null) {
                        final List list = subscriptions.get(s);
                        if (list != null) {
                            final Iterator<SubscriptionHolder> iterator = list.iterator();
                            boolean b2 = false;
                            while (true) {
                                b = b2;
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                // Compares by reference, not equals. For example, a list [A, B, A]
                                // with binder A becomes [B] and b becomes true.
                                if (iBinder != iterator.next().binder) {
                                    continue;
                                }
                                iterator.remove();
                                b2 = true;
                            }
                            // Drops the id from the map once its last holder is gone, so no empty
                            // list stays behind.
                            if (list.size() == 0) {
                                subscriptions.remove(s);
                            }
                            break Label_0233;
                        }
                        // If no list exists for s, b stays false and the warning below is logged.
                        break Label_0233;
                    }
                    if (subscriptions.remove(s) != null) {
                        b = true;
                    }
                }
                if (!b) {
                    Log.w("MBServiceCompat", "removeSubscription called for " + s + " which is not subscribed");
                }
                return;
            }
            case 0:
            {
                final Presenter presenter = (Presenter)((PresenterHolder)this.animator).presenter;
                final MenuItemImpl menuItemImpl = (MenuItemImpl)this.callback;
                MenuEntry menuView = (MenuEntry)this.source;
                if (menuView != null) {
                    // isOpening is true only while close(false) runs and is reset straight after.
                    presenter.isOpening = true;
                    menuView.menu.close(false);
                    presenter.isOpening = false;
                }
                // The callback is dispatched only for an enabled item that has a submenu.
                if (menuItemImpl.isEnabled() && menuItemImpl.hasSubMenu()) {
                    ((MenuCallback)this.payload).dispatch(menuItemImpl, null, 4);
                }
                return;
            }
        }
    }

    public MediaSubscriptionRunnable(final View view, final MediaPayload callback, final ViewDelegate payload,  final ValueAnimator valueAnimator) {
        this.kind = 2;
        this.source = view;
        this.callback = callback;
        this.payload = payload;
        this.animator = valueAnimator;
    }
}
