/*
 * Packs many small one-argument functions into one class and picks the body by the id given at
 * construction. Each case casts the argument to the type it expects, so an id paired with the
 * wrong argument type fails with ClassCastException. Several cases run SQL on the albums or
 * artists tables. Others read composition locals, cancel jobs, set dialog flags, or return their
 * argument or Unit, and any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.List;

import player.phonograph.ui.views.BreadCrumbView;

public final class TaskDispatcher implements Function1 {
    public final int id;

    public TaskDispatcher(int id) {
        this.id = id;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original object is thrown, checked exceptions included.
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0:
                    AudioState audioState = (AudioState) obj;
                    // Returns false only for a non-null state whose focusState is 2; a null state
                    // or any other value gives true.
                    return Boolean.valueOf(!(audioState != null && audioState.focusState == 2));
                case 1:
                    SqlConnection db = (SqlConnection) obj;
                    SqlStatement statement = db.prepare("DELETE FROM albums");
                    try {
                        statement.step();
                        // The result comes from CoroutineResults.changes on the same connection,
                        // read right after step and before the statement closes.
                        return Integer.valueOf(CoroutineResults.changes(db));
                    } finally {
                        // Closing in finally releases the statement even when step throws.
                        statement.close();
                    }
                case 2:
                    SqlConnection connection = (SqlConnection) obj;
                    SqlStatement statement2 = connection.prepare("SELECT COUNT(*) from albums");
                    try {
                        // When step returns false there is no row and the count is 0; the long is
                        // cast to int, so a count above Integer.MAX_VALUE would wrap.
                        return Integer.valueOf(statement2.step() ? (int) statement2.getLong(0) : 0);
                    } finally {
                        statement2.close();
                    }
                case 3:
                    return Boolean.TRUE;
                case 4:
                    return Boolean.TRUE;
                case 5:
                    return PropertyValues.resolve((Property) obj);
                case 6:
                    return (PlaybackListener) obj;
                case 7:
                    CompositionLocalMap it = (CompositionLocalMap) obj;
                    // The configuration value is read but not used; only the context's resources
                    // are returned.
                    LocalReader.currentValue(it, AndroidLocals.LOCAL_CONFIGURATION);
                    return ((Context) LocalReader.currentValue(it, AndroidLocals.LOCAL_CONTEXT)).getResources();
                case 8:
                    return PropertyValues.resolve((Property) obj);
                case 9:
                    ((Emitter) obj).set(EventKeys.MARKER, Unit.INSTANCE);
                    return Unit.INSTANCE;
                case 10:
                    ((Emitter) obj).set(EventKeys.FLAG, Unit.INSTANCE);
                    return Unit.INSTANCE;
                case 11:
                    ViewHost host = (ViewHost) obj;
                    Handler handler = host.getHandler();
                    Tracker tracker = host.tracker;
                    // Posts the work to the host's handler, so it runs later on that handler's
                    // thread rather than inside this call.
                    handler.post(new MessageRunnable(4, tracker));
                    return Unit.INSTANCE;
                case 12:
                    return Unit.INSTANCE;
                case 13:
                    return Unit.INSTANCE;
                case 14:
                    // True for any node that is not a ScrollNode; a null node is not an instance
                    // either, so it also gives true.
                    return Boolean.valueOf(!((Node) obj instanceof ScrollNode));
                case 15:
                    SqlConnection db2 = (SqlConnection) obj;
                    SqlStatement statement3 = db2.prepare("DELETE FROM artists");
                    try {
                        statement3.step();
                        return Integer.valueOf(CoroutineResults.changes(db2));
                    } finally {
                        statement3.close();
                    }
                case 16:
                    SqlConnection connection2 = (SqlConnection) obj;
                    SqlStatement statement4 = connection2.prepare("SELECT COUNT(*) from artists");
                    try {
                        return Integer.valueOf(statement4.step() ? (int) statement4.getLong(0) : 0);
                    } finally {
                        statement4.close();
                    }
                case 17:
                    return (ListItem) obj;
                case 18:
                    DialogState settings = (DialogState) obj;
                    settings.visible = true;
                    settings.expanded = true;
                    settings.enabled = true;
                    return Unit.INSTANCE;
                case 19:
                    Job plus = (Job) obj;
                    MaterialDefaults.cancel(plus);
                    return Unit.INSTANCE;
                case 20:
                    ((Job) obj).cancel();
                    return Unit.INSTANCE;
                case 21:
                    return Unit.INSTANCE;
                case 22:
                    return (Long) obj;
                case 23:
                    TypeKey typeKey = (TypeKey) obj;
                    return ClassNameCache.toClass(typeKey);
                case 24:
                    ((DelegatingDrawScope) obj).drawContent();
                    return Unit.INSTANCE;
                case 25:
                    return BreadCrumbView.BreadCrumbAdapter.fromCrumbs((List) obj);
                case 26:
                    CompositionLocalMap it2 = (CompositionLocalMap) obj;
                    // Returns LeanbackProfile when the device reports the leanback software
                    // feature used by TV devices, and DefaultProfile.STANDARD otherwise.
                    return ((Context) LocalReader.currentValue(it2, AndroidLocals.LOCAL_CONTEXT)).getPackageManager().hasSystemFeature("android.software.leanback") ? LeanbackProfile.INSTANCE : DefaultProfile.STANDARD;
                case 27:
                    AbstractDispatcher.applyValue((Emitter) obj, 0);
                    return Unit.INSTANCE;
                case 28:
                    return Unit.INSTANCE;
                default:
                    // Every id not matched above, such as 29 or a negative value, only sets
                    // visible, while id 18 also sets expanded and enabled.
                    DialogState state = (DialogState) obj;
                    state.visible = true;
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
