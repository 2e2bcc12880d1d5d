/*
 * Default-value factory keyed by an integer code. invoke switches on that code and returns the
 * chosen value: constants, collections, settings objects, URIs, preference entries, handlers,
 * scopes or serializers. Several branches build a new object on every call. Two codes throw
 * instead of returning.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import java.util.Collections;

import player.phonograph.model.notification.NotificationActionsConfig;

public final class DefaultValueProvider implements NoArgAction {

    /**
     * Picks the switch branch; any code outside 0 to 28 falls to the default branch, which builds
     * a JSON printer.
     */
    public final int type;

    public DefaultValueProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Collections.singleton("feat.");
            case 1:
                return 30;
            case 2:
                return 18.0F;
            case 3:
                return 5.0F;
            case 4:
                return "3W";
            case 5:
                return "internal_database";
            case 6:
                return 202;
            case 7:
                return -1;
            case 8:
                return CollectionUtils2.collectionOf(new String[] { ";", ", ", " & " });
            case 9:
                // Read at call time, so each invoke returns the current wall-clock milliseconds
                // rather than a fixed value.
                return System.currentTimeMillis();
            case 10:
                return new ComposableSlotFlag(3);
            case 11:
                return new IntPairValue(0, 0);
            case 12:
                return new IntPairState(0,0);
            case 13:
                return new IntArrayPair(new int[] {0}, new int[] {0});
            case 14:
                // Codes 14 and 18 never return a value; they throw IllegalStateException whose
                // message names the absent composition local.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
                return null;
            case 16:
                return null;
            case 17:
                return ComposerSlotKeys.DEFAULT;
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                return Settings2.newInstance();
            case 20:
                return Settings2.defaultInstance();
            case 21:
                // On API 29 and up the URI is built from MediaStore.AUTHORITY_URI; older versions
                // parse the string directly. Both give the external/audio/albumart path under the
                // media authority.
                return Build.VERSION.SDK_INT >= 29 ? MediaStore.AUTHORITY_URI.buildUpon().appendPath("external").appendPath("audio").appendPath("albumart").build() : Uri.parse("content://media/external/audio/albumart");
            case 22:
                return new ResultPair2(new PreferenceKey2("image_cache"), new DefaultValueProvider2(4));
            case 23:
                return new PreferenceEntry("internal_database", "standard");
            case 24:
                // Each invoke for code 24 starts a new HandlerThread and returns a Handler on its
                // looper. That thread keeps running until its looper is quit, so the caller owns
                // it.
                final var handlerThread = new HandlerThread("worker");
                handlerThread.start();
                return new Handler(handlerThread.getLooper());
            case 25:
                final TaskScope scope = ArrayUtils.scopeOf(CoroutineSingletons2.dispatcher);
                ArrayUtils.cancel(scope, null);
                return scope;
            case 26:
                return new SerializedValue(NoticeTextSerializer.INSTANCE, 0);
            case 27:
                return NotificationActionsConfig.a();
            case 28:
                return NotificationActionsConfig.Item.a();
            default:
                return UiHelpersKt.createJsonPrinter(new JsonSettingsBlock(28));
        }
    }
}
