/*
 * Returns a value picked by the selector each time invoke runs. The values include default backup
 * and configuration objects, new state holders, SQLiteDatabase methods found by reflection,
 * serializer descriptors and plain constants. Selectors outside 0 to 28 fall back to "id:0", the
 * same result as 24.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Color;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import player.phonograph.model.backup.ExportedPathFilter;
import player.phonograph.model.backup.ExportedPlayingQueue;
import player.phonograph.model.coil.ImageSourceConfig;
import player.phonograph.model.pages.PagesConfig;

public final class DefaultValueProvider2 implements NoArgAction {
    public final int selector;

    public DefaultValueProvider2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Unit unit = Unit.a;
        switch (selector) {
            case 0:
                // Cases 0, 1, 2, 9 and 12 return the model classes' ready-made defaults for the
                // path filter, the playing queue, pages and the image source configuration.
                return ExportedPathFilter.createDefault();
            case 1:
                return ExportedPlayingQueue.createFirstDefault();
            case 2:
                return ExportedPlayingQueue.createSecondDefault();
            case 3:
                // reading the field makes sure its holder class is initialized
                TaskDispatcher dispatcher = DispatcherRegistry.instance;
                return ArrayUtils.wrap(DefaultScope.instance);
            case 4:
                return Boolean.FALSE;
            case 5:
                // Each call creates a new ParamValue around a mutable state that starts at null.
                return new ParamValue(UiHelpers3.createMutableState(null));
            case 6:
                // hidden SQLiteDatabase API, looked up reflectively
                try {
                    // getThreadSession is not public, so it is fetched with getDeclaredMethod and
                    // made accessible. Any Throwable, such as a missing method or refused access,
                    // yields null, so callers must accept null.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable t) {
                    return null;
                }
            case 7:
                try {
                    Method getThreadSession = (Method) MethodLookup.getThreadSessionMethod.getValue();
                    if (getThreadSession != null) {
                        Class<?> sessionClass = getThreadSession.getReturnType();
                        if (sessionClass != null) {
                            // The session class comes from getThreadSession's return type, and its
                            // four-parameter beginTransaction is looked up there. A null method, a
                            // null type or any failure yields null.
                            return sessionClass.getDeclaredMethod("beginTransaction",
                                    int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable t) {
                    return null;
                }
                return null;
            case 8:
                return UiHelpersKt.createJsonPrinter(new SwitchAction(4));
            case 9:
                PagesConfig.Companion companion = PagesConfig.Companion;
                return PagesConfig.DEFAULT_CONFIG;
            case 10:
                // Case 10 throws IllegalStateException on every call instead of returning a value.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 11:
                return new NoOpDelegate();
            case 12:
                return ImageSourceConfig.createDefault();
            case 13:
                DispatcherHolder dispatcherHolder = PreviewState.dispatcher;
                return EmptyHolder.value;
            case 14:
                ViewModelFactoryHelper sharedFactory = DefaultFactoryHolder.sharedFactory;
                return Boolean.FALSE;
            case 15:
                StateRecordHolder stateRecordHolder2 = SecondaryFactoryHolder.record;
                return null;
            case 16:
                StateRecordHolder stateRecordHolder3 = FlagHolder.record;
                return Boolean.TRUE;
            case 17:
            case 18:
                // Cases 17 and 18 share the Unit result.
                return unit;
            case 19:
                return NumberSerializer.descriptor;
            case 20:
                return b52.b;
            case 21:
                return y42.b;
            case 22:
                return f52.b;
            case 23:
                return g42.b;
            case 24:
                return "id:0";
            case 25:
                return "1D";
            case 26:
                // parseColor turns the hex string into an ARGB int, returned boxed as Integer.
                // Cases 27 and 28 likewise box a Long and a Float, so callers must cast to the
                // matching wrapper type.
                return Color.parseColor("#FF8F00");
            case 27:
                return 0L;
            case 28:
                return 22.0f;
            default:
                return "id:0";
        }
    }

    public DefaultValueProvider2(ProviderOwner owner, int selector) {
        this.selector = selector;
    }
}
