/*
 * Gathers static wrappers, each forwarding to a single newer Android framework call. Several take
 * an Object and cast it to LocaleManager or OnBackInvokedDispatcher, so passing anything else
 * throws ClassCastException. The back-callback pair that takes a DispatcherOwner does nothing when
 * the callback or the found dispatcher is null. The pair that takes a dispatcher object registers
 * or unregisters directly.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

public abstract class CompatApi {
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static LocaleList getApplicationLocales2(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    /**
     * Looks up the calling context's own package with no extra flags and throws
     * NameNotFoundException if the manager does not know it.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(String key, Bundle bundle) {
        // Uses the typed getParcelable overload, so the stored value is matched against
        // ParcelableType rather than returned untyped.
        return bundle.getParcelable(key, ParcelableType.class);
    }

    public static Object getParcelableExtraCompat(Intent intent, String key, Class type) {
        return intent.getParcelableExtra(key, type);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isSelectedChildViewEnabled(SelectableView selectableView) {
        return selectableView.isSelectedChildViewEnabled();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setApplicationLocales2(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }

    public static void setSelectedChildViewEnabled(SelectableView selectableView, boolean enabled) {
        selectableView.setSelectedChildViewEnabled(enabled);
    }

    /**
     * Returns quietly when there is no callback or the owner finds no dispatcher, so callers need
     * not check either case first.
     */
    public static final void registerBackCallback(DispatcherOwner dispatcherOwner, BackCallback backCallback) {
        OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher;
        if (backCallback == null || (onBackInvokedDispatcherFindOnBackInvokedDispatcher = dispatcherOwner.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        // Uses priority 1000000, the same as registerBackCallbackOn; among registered callbacks
        // the dispatcher offers a back event to higher priorities first.
        onBackInvokedDispatcherFindOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

    public static final void unregisterBackCallback(DispatcherOwner dispatcherOwner, BackCallback backCallback) {
        OnBackInvokedDispatcher onBackInvokedDispatcherFindOnBackInvokedDispatcher;
        // Applies the same null checks as registration, so unregistering a null callback has no
        // effect.
        if (backCallback == null || (onBackInvokedDispatcherFindOnBackInvokedDispatcher = dispatcherOwner.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        onBackInvokedDispatcherFindOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback);
    }

    /**
     * Unlike registerBackCallback, has no null checks and expects the argument itself to be a
     * dispatcher.
     */
    public static void registerBackCallbackOn(Object dispatcherOwner, BackCallback onBackInvokedCallback) {
        ((OnBackInvokedDispatcher) dispatcherOwner).registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static void unregisterBackCallbackOn(Object obj, BackCallback onBackInvokedCallback) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
