/*
 * Packs many unrelated one-argument callbacks into one Function1, with the behaviour fixed by the
 * integer kind chosen at construction. invoke casts its argument to the type that kind expects, so
 * an argument of the wrong type throws ClassCastException. Any throwable from a branch passes
 * through rethrow unchanged. Several kinds run SQL on a DatabaseImpl: bulk DELETEs that return a
 * change count, and SELECTs that map each row to an entity list, with the statement cursor closed
 * in finally either way. The other kinds build Compose-style values, restore saved state from
 * lists, drive playback, or filter the activities that can process text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import player.phonograph.service.MusicService;

public final class AppTaskDispatcher implements Function1 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which expects a List.
     */
    public final int kind;

    /**
     * This constructor always sets kind 25, whose branch throws StateException once the argument
     * passes its null check.
     */
    public AppTaskDispatcher(FactoryToken token) {
        this.kind = 25;
    }

    public AppTaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Wraps every branch so that checked exceptions thrown inside still reach the caller,
        // through rethrow.
        try {
            switch (this.kind) {
                case 0: {
                    CursorHolder holder = (CursorHolder) o;
                    // The cursor is stepped only when one is present, so a holder without a cursor
                    // is a no-op.
                    if (holder.hasCursor()) {
                        holder.cursor.step();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    CompositionLocalMap locals = (CompositionLocalMap) o;
                    int version = PlatformLocals.version;
                    LocalKey contextKey = CompositionLocals.LOCAL_CONTEXT;
                    locals.getClass();
                    // Context, density and the root position watcher come from composition locals.
                    // A layout state is built only when the watcher exists; otherwise the branch
                    // returns null.
                    Context context = (Context) LocalsUtil.get(locals, contextKey);
                    Density density = (Density) LocalsUtil.get(locals, DensityLocals.LOCAL_DENSITY);
                    CallbackBridge rootPositionWatcher = (CallbackBridge) LocalsUtil.get(locals, AutofillServiceConnection.ROOT_POSITION_WATCHER);
                    ComposeLayoutState state = null;
                    if (rootPositionWatcher != null) {
                        state = new ComposeLayoutState(context, density, rootPositionWatcher.offset, rootPositionWatcher.watcher);
                    }
                    return state;
                }
                case 2: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    // Each ComposableSlotFlag branch acts only while the flag reports valid, so an
                    // invalid flag returns Unit without side effects.
                    if (sa.isValid()) {
                        ComposableSlotFlag.invalidateLayout(sa, false, 7);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        ComposableSlotFlag.invalidateMeasure(sa, false, 7);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        sa.requestRemeasure();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        sa.setDirty(false);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        sa.setDirty(false);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        sa.setNeedsLayout(false);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ComposableSlotFlag sa = (ComposableSlotFlag) o;
                    if (sa.isValid()) {
                        sa.setNeedsLayout(false);
                    }
                    return Unit.INSTANCE;
                }
                case 9:
                    // Returns a boxed Boolean that is true when the checked value is not empty.
                    return !((ValidityCheck) o).isEmpty();
                case 10: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    // Removes every row of favorite_playlists. The value from
                    // MathUtils.changes(db) is captured after the single step and before finally
                    // closes the cursor, and it becomes the result.
                    StatementCursor c = db.prepare("DELETE FROM favorite_playlists");
                    int changes;
                    try {
                        c.step();
                        changes = MathUtils.changes(db);
                    } finally {
                        c.close();
                    }
                    return changes;
                }
                case 11: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    // Rows come newest first by DATE_ADDED. Column indices are resolved once by
                    // name, so the loop does not depend on column order.
                    StatementCursor c = db.prepare("SELECT * from favorite_playlists order by DATE_ADDED DESC");
                    ArrayList arrayList;
                    try {
                        int columnIndexOrThrow = ComposeHelpers.getColumnIndexOrThrow(c, "primary_id");
                        int columnIndexOrThrow2 = ComposeHelpers.getColumnIndexOrThrow(c, "type");
                        int columnIndexOrThrow3 = ComposeHelpers.getColumnIndexOrThrow(c, "sub_id");
                        int columnIndexOrThrow4 = ComposeHelpers.getColumnIndexOrThrow(c, "location");
                        int columnIndexOrThrow5 = ComposeHelpers.getColumnIndexOrThrow(c, "title");
                        int columnIndexOrThrow6 = ComposeHelpers.getColumnIndexOrThrow(c, "date_added");
                        arrayList = new ArrayList<>();
                        // An empty table produces an empty list, never null.
                        while (c.step()) {
                            // The type column is read as a long and narrowed to int. The
                            // constructor order is primary_id, type, sub_id, location, title,
                            // date_added.
                            PinnedPlaylistEntity entity = new PinnedPlaylistEntity(c.getLong(columnIndexOrThrow), (int) c.getLong(columnIndexOrThrow2), c.getLong(columnIndexOrThrow3), c.getText(columnIndexOrThrow4), c.getText(columnIndexOrThrow5), c.getLong(columnIndexOrThrow6));
                            arrayList.add(entity);
                        }
                    } finally {
                        c.close();
                    }
                    return arrayList;
                }
                case 12: {
                    ListenerScope scope = (ListenerScope) o;
                    AppTaskDispatcher shared = DispatcherHolder.DEFAULT;
                    return Unit.INSTANCE;
                }
                case 13: {
                    ((MenuItem) o).getClass();
                    // Pauses playback only if a service is bound, then always submits QueueTask
                    // kind 6 to the queue controller and returns Boolean.TRUE.
                    PlayerRemote remote = PlayerRemote.INSTANCE;
                    MusicService service = PlayerRemote.musicService;
                    if (service != null) {
                        service.pause();
                    }
                    QueueController queue = PlayerRemote.queueController();
                    queue.getClass();
                    queue.execute(new QueueTask(6, queue), true);
                    return Boolean.TRUE;
                }
                case 14: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    StatementCursor c3 = db.prepare("SELECT * from playlists");
                    ArrayList arrayList2;
                    try {
                        int columnIndexOrThrow7 = ComposeHelpers.getColumnIndexOrThrow(c3, "playlist_id");
                        int columnIndexOrThrow8 = ComposeHelpers.getColumnIndexOrThrow(c3, "playlist_name");
                        int columnIndexOrThrow9 = ComposeHelpers.getColumnIndexOrThrow(c3, "date_added");
                        int columnIndexOrThrow10 = ComposeHelpers.getColumnIndexOrThrow(c3, "date_modified");
                        arrayList2 = new ArrayList<>();
                        while (c3.step()) {
                            long id = c3.getLong(columnIndexOrThrow7);
                            String name = c3.getText(columnIndexOrThrow8);
                            long dateAdded = c3.getLong(columnIndexOrThrow9);
                            long dateModified = c3.getLong(columnIndexOrThrow10);
                            // Playlist takes id, dateAdded, dateModified, name, which is not the
                            // order in which the columns are read above.
                            arrayList2.add(new Playlist(id, dateAdded, dateModified, name));
                        }
                    } finally {
                        c3.close();
                    }
                    return arrayList2;
                }
                case 15: {
                    AttachableView view = (AttachableView) o;
                    // The view is refreshed only while it is attached to a window.
                    if (view.isAttachedToWindow()) {
                        view.refresh();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    MediaSource mediaSource = (MediaSourceScope) o;
                    mediaSource.getClass();
                    // z is true only when the source id equals "home". Both the enter and exit
                    // filters receive it; the filters differ in their first argument (0 against 1)
                    // and their steps in kind (2 against 3).
                    boolean z = ObjectUtils.equals(mediaSource.getId(), "home");
                    FilterSpec enterFilter = new FilterSpec(0, z);
                    OffsetConverter converter = OffsetConverters.DEFAULT;
                    Map thresholds = VisibilityThresholds.THRESHOLDS;
                    MotionSpec enterMotion = MotionSpecs.create(1, new IntPair2(4294967297L));
                    Step enterStep = new Step(2, enterFilter);
                    Object emptyEnter = EnterTransitionSpec.EMPTY;
                    SlideSettings enterSlide = new SlideSettings(enterStep, enterMotion);
                    // Only the slide slot of the settings is filled. Enter and exit share the same
                    // motion construction and the same final argument, 125.
                    TransitionSettings enterSettings = new TransitionSettings(null, enterSlide, null, null, null, 125);
                    EnterTransitionSpec enter = new EnterTransitionSpec(enterSettings);
                    FilterSpec exitFilter = new FilterSpec(1, z);
                    MotionSpec exitMotion = MotionSpecs.create(1, new IntPair2(4294967297L));
                    Step exitStep = new Step(3, exitFilter);
                    Object emptyExit = ExitTransitionSpec.EMPTY;
                    SlideSettings exitSlide = new SlideSettings(exitStep, exitMotion);
                    TransitionSettings exitSettings = new TransitionSettings(null, exitSlide, null, null, null, 125);
                    ExitTransitionSpec exit = new ExitTransitionSpec(exitSettings);
                    return new TransitionPair(enter, exit);
                }
                case 17: {
                    Context context = (Context) o;
                    // Asks the package manager for every activity that handles PROCESS_TEXT on
                    // plain text.
                    List<ResolveInfo> infos = context.getPackageManager()
                            .queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT")
                            .setType("text/plain"), 0);
                    // The list is presized to the query size, since at most that many entries are
                    // kept.
                    ArrayList filtered = new ArrayList<>(infos.size());
                    int size = infos.size();
                    for (int i = 0; i < size; i++) {
                        ResolveInfo info = infos.get(i);
                        // Activities of this app are always kept. From other packages, unexported
                        // activities are dropped, and so are those whose required permission this
                        // context does not hold (checkSelfPermission returns 0,
                        // PERMISSION_GRANTED, when granted).
                        if (!context.getPackageName().equals(info.activityInfo.packageName)) {
                            ActivityInfo activityInfo = info.activityInfo;
                            if (!activityInfo.exported) {
                                continue;
                            }
                            String permission = activityInfo.permission;
                            if (permission != null && context.checkSelfPermission(permission) != 0) {
                                continue;
                            }
                        }
                        filtered.add(info);
                    }
                    return filtered;
                }
                case 18: {
                    KeyframeBuilder builder = (KeyframeBuilder) o;
                    // Sets the duration and adds two keyframes; only the first keyframe gets the
                    // default easing.
                    builder.durationMillis = 1332;
                    builder.at(0.0F, 0).easing = EasingCurves.DEFAULT;
                    builder.at(290.0F, 666);
                    return Unit.INSTANCE;
                }
                case 19: {
                    KeyframeBuilder builder = (KeyframeBuilder) o;
                    builder.durationMillis = 1332;
                    builder.at(0.0F, 666).easing = EasingCurves.DEFAULT;
                    // The second keyframe reads durationMillis, which is set to 1332 two lines
                    // above, so it follows any change to that duration.
                    builder.at(290.0F, builder.durationMillis);
                    return Unit.INSTANCE;
                }
                case 20: {
                    SemanticsReceiver receiver = (SemanticsReceiver) o;
                    RoleType role = RoleType.DEFAULT;
                    PropertyRef[] properties = SemanticsProperties.PROPERTIES;
                    SemanticsKey key = SemanticsKeys.PRIMARY;
                    PropertyRef property = SemanticsProperties.PROPERTIES[1];
                    key.getClass();
                    // Only the primary key and the default role reach the receiver.
                    receiver.set(key, role);
                    return Unit.INSTANCE;
                }
                case 21: {
                    ((SelectionState) o).getClass();
                    Bounds empty = Bounds.EMPTY;
                    // Ignores the incoming state apart from its null check and returns a new one
                    // with index -1 and empty bounds on both sides.
                    return new SelectionState(-1, empty, empty);
                }
                case 22: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    // Same pattern as the favorite_playlists delete, here on linkage_artist_song.
                    StatementCursor c = db.prepare("DELETE FROM linkage_artist_song");
                    int changes;
                    try {
                        c.step();
                        changes = MathUtils.changes(db);
                    } finally {
                        c.close();
                    }
                    return changes;
                }
                case 23: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    // Same pattern, on linkage_artist_album.
                    StatementCursor c = db.prepare("DELETE FROM linkage_artist_album");
                    int changes;
                    try {
                        c.step();
                        changes = MathUtils.changes(db);
                    } finally {
                        c.close();
                    }
                    return changes;
                }
                case 24: {
                    DatabaseImpl db = (DatabaseImpl) o;
                    db.getClass();
                    // Same pattern, on linkage_genre_song.
                    StatementCursor c = db.prepare("DELETE FROM linkage_genre_song");
                    int changes;
                    try {
                        c.step();
                        changes = MathUtils.changes(db);
                    } finally {
                        c.close();
                    }
                    return changes;
                }
                case 25: {
                    ((TaskContext) o).getClass();
                    // This kind always throws; there is no successful path.
                    throw new StateException(0);
                }
                case 26: {
                    Map map = (Map) o;
                    return new SavedStateMap(map);
                }
                case 27:
                    // Identity: the argument is returned as is.
                    return o;
                case 28: {
                    List values = (List) o;
                    // Needs at least four elements. A slot that is FALSE or null becomes null; any
                    // other slot goes through the span converter's restore. For example, [FALSE,
                    // s, null, FALSE] gives LinkStyles(null, restore(s), null, null).
                    Object first = values.get(0);
                    Function1 restore = (Function1) Converters.span.restore;
                    Boolean no = Boolean.FALSE;
                    SpanStyle firstStyle = ObjectUtils.equals(first, no) || first == null ? null : (SpanStyle) restore.invoke(first);
                    Object second = values.get(1);
                    SpanStyle secondStyle = ObjectUtils.equals(second, no) || second == null ? null : (SpanStyle) restore.invoke(second);
                    Object third = values.get(2);
                    SpanStyle thirdStyle = ObjectUtils.equals(third, no) || third == null ? null : (SpanStyle) restore.invoke(third);
                    Object fourth = values.get(3);
                    SpanStyle fourthStyle = ObjectUtils.equals(fourth, no) || fourth == null ? null : (SpanStyle) restore.invoke(fourth);
                    return new LinkStyles(firstStyle, secondStyle, thirdStyle, fourthStyle);
                }
                default: {
                    // Expects [text, savedRanges]. The ranges are null when element 1 is FALSE or
                    // null, and a null text fails its null check with NullPointerException.
                    List values = (List) o;
                    Object second = values.get(1);
                    StateConverter converter = Converters.ranges;
                    List ranges = ObjectUtils.equals(second, Boolean.FALSE) || second == null ? null : (List) ((Function1) converter.restore).invoke(second);
                    String text = (String) values.get(0);
                    text.getClass();
                    return new AnnotatedEntry(ranges, text);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
