/*
 * Builds a notification action from an icon resource id, a title and a PendingIntent, and marks it
 * enabled and showing UI, with empty extras. When there is an icon, its type is resolved, and if
 * IconCompat holds -1 the type is read from the wrapped platform object. Only an icon of type 2
 * has its resource id copied into iconResId.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationActionCompat {
    public final PendingIntent actionIntent;
    public boolean enabled;
    public final Bundle extras;
    public IconCompat icon;
    public int iconResId = 0;
    public final boolean showsUi;
    public final CharSequence title;

    public NotificationActionCompat(int iconRes, String titleText, PendingIntent pendingIntent) {
        IconCompat iconCompat;
        Object iconObject;
        int type;
        // A zero resource id gives no icon, which also leaves iconResId at 0; a nonzero id is
        // passed to IconCompat.b.
        if (iconRes == 0) {
            iconCompat = null;
        } else {
            iconCompat = IconCompat.b(iconRes);
        }
        Bundle bundle = new Bundle();
        this.enabled = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            type = iconCompat.mType;
            // A type of -1 sends the lookup to the object in mObj1, through IconApi28 on API 28
            // and later.
            if (type == -1) {
                iconObject = iconCompat.mObj1;
                if (Build.VERSION.SDK_INT >= 28) {
                    type = IconApi28.getType(iconObject);
                } else {
                    // Below API 28, getType is called by reflection; each of the three failures is
                    // logged and leaves type at -1, so no resource id is copied.
                    try {
                        type = (Integer) iconObject.getClass().getMethod("getType", new Class[0]).invoke(iconObject, new Object[0]);
                    } catch (IllegalAccessException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    } catch (InvocationTargetException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    } catch (NoSuchMethodException e) {
                        Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
                        type = -1;
                    }
                }
            }
            if (type == 2) {
                this.iconResId = iconCompat.getResId();
            }
        }
        // The title is passed through limitCharSequenceLength instead of being stored as given.
        this.title = NotificationBuilder.limitCharSequenceLength(titleText);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.showsUi = true;
        this.enabled = true;
    }
}
