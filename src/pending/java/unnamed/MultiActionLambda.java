/*
 * Packs many small callbacks into one UnaryFunction. kind picks a branch, first and second are
 * captured values and p0 is the per-call input, each cast to the types that branch expects, so all
 * three must match the kind. Branches open an audio equalizer, drop cache or queue entries, insert
 * rows through DAO insert adapters, register back and animation handlers, draw paths and
 * highlights, fill lazy list and grid scopes, parse colour text, ask MediaStore to delete songs
 * and set semantics. Most return a shared unit value, insert branches return the adapter's result
 * and effect branches return an object for later disposal. Any throwable, checked or not, leaves
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mms.lastfm.Tags;

import player.phonograph.foundation.mediastore.MediastoreUrisKt;
import player.phonograph.model.Song;
import player.phonograph.model.playlist.Playlist;
import player.phonograph.plus.R;
import player.phonograph.service.MusicService;
import player.phonograph.ui.modules.playlist.dialogs.ClearPlaylistDialogActivity;

public final class MultiActionLambda implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            int kind = this.kind;
            // The counter i serves only the delete loop of kind 19; color and result are filled
            // only by kinds 8 and 16.
            int i = 0;
            ColorValue color = null;
            Object result = null;
            UnitValue unit = UnitValue.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    FragmentActivity activity = (FragmentActivity) first;
                    // The view is used here only as a Fragment, to look up the error strings.
                    Fragment fragment = (TintableView) second;
                    ((MenuItem) p0).getClass();
                    MusicService service = MusicServiceHolder.service;
                    int audioSessionId;
                    // Without a running service the session id is -1. A non-positive id only shows
                    // a long toast, yet the equalizer is still asked to open, and a failure there
                    // adds a short toast. Either way TRUE is returned.
                    if (service != null) {
                        PlaybackSession session = service.controller.session;
                        session.getClass();
                        AudioPlayerImpl player = (AudioPlayerImpl) session.player;
                        player.getClass();
                        audioSessionId = player.mediaPlayer.getAudioSessionId();
                    } else {
                        audioSessionId = -1;
                    }
                    if (audioSessionId <= 0) {
                        Toast.makeText(activity, fragment.getString(R.string.err_no_audio_ID), 1).show();
                    }
                    if (!PlatformUtils.openEqualizer(activity, audioSessionId)) {
                        Toast.makeText(activity, fragment.getString(R.string.err_no_equalizer), 0).show();
                    }
                    return Boolean.TRUE;
                }
                case 1: {
                    CacheLoader loader = (CacheLoader) first;
                    ResultEntry entry = (ResultEntry) second;
                    Throwable cause = (Throwable) p0;
                    // The throwable is not inspected, so the entry is removed whatever the cause,
                    // including null.
                    loader.remove(entry);
                    return unit;
                }
                case 2: {
                    PresenceChecker checker = (PresenceChecker) first;
                    List list = (List) second;
                    SqlConnection connection = (SqlConnection) p0;
                    connection.getClass();
                    // Kinds 2, 6 and 23 hand the whole list to insertAll on the given connection,
                    // while kinds 22 and 26 insert one record. A null connection fails at getClass
                    // before the adapter is reached.
                    return checker.insertAdapter.insertAll(connection, list);
                }
                case 3: {
                    ObserverHost host = (ObserverHost) first;
                    ObserverCallback callback = (ObserverCallback) second;
                    LaunchScope scope = (LaunchScope) p0;
                    // Returns a handle built from the host and a kind 6 action around the
                    // callback; nothing else happens at this point.
                    return new DisposeHandle(host, new KindedAction(6, callback));
                }
                case 4: {
                    PopupHost popup = (PopupHost) first;
                    PopupPositioner positioner = (PopupPositioner) second;
                    EffectScope scope = (EffectScope) p0;
                    // The new positioner is set before updatePosition so the update uses it; the
                    // returned disposable is built with argument 1 and nothing is undone here.
                    popup.setPositionProvider(positioner);
                    popup.updatePosition();
                    return new NoOpDisposable(1);
                }
                case 5: {
                    ComposableSlotFlag slot = (ComposableSlotFlag) first;
                    Modifier2 modifier = (Modifier2) second;
                    // The argument's modifier comes first and the captured one is chained after it
                    // with then, which fixes the order of elements in the combined modifier.
                    slot.setModifier(((Modifier2) p0).then(modifier));
                    return unit;
                }
                case 6: {
                    SongSyncer syncer = (SongSyncer) first;
                    List list = (List) second;
                    SqlConnection connection = (SqlConnection) p0;
                    connection.getClass();
                    return syncer.insertAdapter.insertAll(connection, list);
                }
                case 7: {
                    ViewSession session = (ViewSession) first;
                    JobHolder holder = (JobHolder) second;
                    CloseEvent event = (CloseEvent) p0;
                    // Cancels any pending handle and completes any job with unit, nulling both
                    // fields; a second close event finds them null and only nulls them again.
                    CancelHandle pending = session.pendingHandle;
                    if (pending != null) {
                        pending.cancel();
                    }
                    session.pendingHandle = null;
                    CoroutineJob job = holder.job;
                    if (job != null) {
                        job.complete(unit);
                    }
                    holder.job = null;
                    return unit;
                }
                case 8: {
                    BackHandlerRegistrar registrar = (BackHandlerRegistrar) first;
                    BackHandlerEntry entry = (BackHandlerEntry) second;
                    EffectScope scope = (EffectScope) p0;
                    NavigationDispatcher dispatcher = registrar.dispatcher;
                    // Prefers the registrar's own dispatcher. Failing that, the entry's back
                    // callback is wrapped in a navigation event handler and added to the owner's
                    // host dispatcher. With neither, throwIllegalState is called and null is
                    // returned. Otherwise a DisposeAction holding registrar and entry is returned.
                    if (dispatcher != null) {
                        NavigationDispatcher.addHandler(dispatcher, entry.eventHandler);
                    } else {
                        DispatcherOwner owner = registrar.owner;
                        if (owner == null) {
                            SwitchedDispatcher.throwIllegalState("Unreachable");
                            return result;
                        }
                        BackCallback callback = entry.callback;
                        callback.getClass();
                        NavigationHandler handler = callback.createNavigationEventHandler$activity(new NavigationCallbackInput(null, callback));
                        NavigationDispatcher.addHandler(owner.getNavigationHost().eventDispatcher, handler);
                    }
                    result = new DisposeAction(0, registrar, entry);
                    return result;
                }
                case 9: {
                    LaunchScope scope = (LaunchScope) first;
                    TitleDialogFragment dialog = (TitleDialogFragment) second;
                    CharSequence sequence = (CharSequence) p0;
                    // Only launches the suspend block with the dialog and the typed text,
                    // returning without waiting for it.
                    CoroutineLauncher.launch(scope, null, new SuspendBlock(dialog, sequence, null, 9), 3);
                    return unit;
                }
                case 10: {
                    PlacedElement element = (PlacedElement) first;
                    LayerHolder layerHolder = (LayerHolder) second;
                    // Places the element at the origin of the canvas with the holder's layer
                    // block.
                    DrawCanvas.placeWithLayer((DrawCanvas) p0, element, 0, 0, layerHolder.layerBlock, 4);
                    return unit;
                }
                case 11: {
                    PathWrapper path = (PathWrapper) first;
                    FillBrush brush = (FillBrush) second;
                    DelegatingDrawScope drawScope = (DelegatingDrawScope) p0;
                    // Content is drawn first so the path is painted over it; kind 12 does the same
                    // with the shape's path.
                    drawScope.drawContent();
                    DrawScopeExt.drawPath(drawScope, path, brush, 0.0F, null, null, 0, 60);
                    return unit;
                }
                case 12: {
                    OutlineShape shape = (OutlineShape) first;
                    FillBrush brush = (FillBrush) second;
                    DelegatingDrawScope drawScope = (DelegatingDrawScope) p0;
                    drawScope.drawContent();
                    DrawScopeExt.drawPath(drawScope, shape.path, brush, 0.0F, null, null, 0, 60);
                    return unit;
                }
                case 13: {
                    PendingRequestQueue queue = (PendingRequestQueue) first;
                    PendingRequest request = (PendingRequest) second;
                    Throwable cause = (Throwable) p0;
                    // The request leaves the queue whatever the throwable is.
                    queue.requests.remove(request);
                    return unit;
                }
                case 14: {
                    List list = (List) first;
                    Resources resources = (Resources) second;
                    RouteRegistry registry = (RouteRegistry) p0;
                    int stable = ClearPlaylistDialogActivity.$stable;
                    registry.getClass();
                    // Adds one item per playlist, keyed by the playlist's key, with its content
                    // built from the playlist and the resources.
                    for (Playlist playlist : (List<Playlist>) list) {
                        Long key = playlist.key;
                        ItemContent content = new ItemContent(2, playlist, resources);
                        RouteRegistry.item(registry, key, new ComposableBlock(190650414, true, content), 2);
                    }
                    return unit;
                }
                case 15: {
                    List list = (List) first;
                    Context context = (Context) second;
                    RouteRegistry registry = (RouteRegistry) p0;
                    int stable = ClearPlaylistDialogActivity.$stable;
                    registry.getClass();
                    int size = list.size();
                    // Unlike kind 14, items are added in one call: the count is the list size and
                    // the key and content functions look entries up in the list.
                    ItemKeyFunction keys = new ItemKeyFunction(list, 0);
                    ItemContentFunction content = new ItemContentFunction(list, context, 0);
                    registry.items(size, keys, new ComposableBlock(802480018, true, content));
                    return unit;
                }
                case 16: {
                    UnaryFunction onColor = (UnaryFunction) first;
                    ObservableState state = (ObservableState) second;
                    String s = (String) p0;
                    s.getClass();
                    // The raw text is stored before parsing, so the field keeps what was typed
                    // even when it is not a colour.
                    state.setValue(s);
                    // Parse "#AARRGGBB"-style hex input; non-positive or invalid values are ignored
                    Long parsed = StringParsing.toLongOrNull(16, StringUtils.removePrefix(s, "#"));
                    long longValue;
                    if (parsed != null) {
                        longValue = parsed;
                    } else {
                        // Text that does not parse becomes -1 and fails the positive test, as does
                        // 0. For example "#FF0000FF" loses its prefix, parses to 4278190335 and
                        // becomes a colour.
                        longValue = -1L;
                    }
                    if (longValue > 0L) {
                        long value = PlatformUtils.colorOf(longValue);
                        color = new ColorValue(value);
                        result = color;
                    }
                    // result is non-null only when a colour was built, so onColor is called once
                    // per valid input with its ARGB code.
                    if (result != null) {
                        long argb = ColorConversions.toArgb(color.value);
                        onColor.invoke(new ColorCode(argb));
                    }
                    return unit;
                }
                case 17: {
                    NoArgAction action = (NoArgAction) first;
                    ObservableState state = (ObservableState) second;
                    FocusInfo focus = (FocusInfo) p0;
                    focus.getClass();
                    // The focus flag is stored on every change, and the action runs on every event
                    // that reports no focus.
                    state.setValue(focus.isFocused());
                    if (!focus.isFocused()) {
                        action.invoke();
                    }
                    return unit;
                }
                case 18: {
                    InteractionState interaction = (InteractionState) first;
                    FillBrush brush = (FillBrush) second;
                    DelegatingDrawScope drawScope = (DelegatingDrawScope) p0;
                    drawScope.drawContent();
                    // The highlight rectangle is drawn over the content only while the element is
                    // focused or hovered.
                    if ((Boolean) interaction.focused.getValue() || (Boolean) interaction.hovered.getValue()) {
                        DrawScopeExt.drawRect(drawScope, brush, 0L, 0L, 0.0F, null, null, 0, 126);
                    }
                    return unit;
                }
                case 19: {
                    ArrayList list = (ArrayList) first;
                    Context context = (Context) second;
                    ((DialogInterface) p0).getClass();
                    // The capacity comes from the list size, and each song id is appended to the
                    // external audio content URI.
                    ArrayList<Uri> uris = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
                    int size = list.size();
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        long id = ((Song) item).id;
                        LazyValue externalUri = MediastoreUrisKt.externalAudioUri;
                        uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), id));
                    }
                    // The context must be an Activity. MediaStore.createDeleteRequest returns a
                    // pending intent whose sender is started with request code 0, so the system
                    // asks the user to confirm the deletion.
                    Activity activity = (Activity) context;
                    activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(),
                            uris).getIntentSender(), 0, null, 0, 0, 0);
                    return unit;
                }
                case 20: {
                    Tags tags = (Tags) first;
                    Context context = (Context) second;
                    GridContentScope grid = (GridContentScope) p0;
                    grid.getClass();
                    // Each tag becomes one grid interval of count 1, with a span function and its
                    // content block wrapped once more.
                    for (Tags.Tag tag : tags.getTag()) {
                        ItemContent content = new ItemContent(4, tag, context);
                        ComposableBlock block = new ComposableBlock(692774309, true, content);
                        IndexedFunction span = new IndexedFunction(22);
                        ItemWrapper wrapper = new ItemWrapper(block, 2);
                        ComposableBlock wrappedBlock = new ComposableBlock(1062451479, true, wrapper);
                        grid.intervals.addInterval(1, new GridInterval(null, span, null, wrappedBlock));
                    }
                    return unit;
                }
                case 21: {
                    String description = (String) first;
                    NoArgAction action = (NoArgAction) second;
                    Emitter emitter = (Emitter) p0;
                    PropertyRef[] properties = SemanticsDelegates.properties;
                    // Sets the description as a one-element list and a click action that wraps the
                    // captured action.
                    emitter.set(SemanticKeys.DESCRIPTION, Collections.singletonList(description));
                    ActionLambda lambda = new ActionLambda(4, action);
                    emitter.set(SemanticActionKeys.CLICK, new LabeledAction(null, lambda));
                    return unit;
                }
                case 22: {
                    EntityDao dao = (EntityDao) first;
                    EntityRecord record = (EntityRecord) second;
                    SqlConnection connection = (SqlConnection) p0;
                    connection.getClass();
                    return dao.insertAdapter.insert(connection, record);
                }
                case 23: {
                    EntityDao dao = (EntityDao) first;
                    ArrayList list = (ArrayList) second;
                    SqlConnection connection = (SqlConnection) p0;
                    connection.getClass();
                    return dao.insertAdapter.insertAll(connection, list);
                }
                case 24: {
                    CacheLoader loader = (CacheLoader) first;
                    KeyEntry entry = (KeyEntry) second;
                    Throwable cause = (Throwable) p0;
                    loader.remove(entry);
                    return unit;
                }
                case 25: {
                    CallbackScheduler scheduler = (CallbackScheduler) first;
                    PendingRunnable runnable = (PendingRunnable) second;
                    Throwable cause = (Throwable) p0;
                    // The runnable is taken off the handler whatever the throwable is, so it does
                    // not run later if it was still queued.
                    scheduler.handler.removeCallbacks(runnable);
                    return unit;
                }
                case 26: {
                    RecordDao dao = (RecordDao) first;
                    RecordItem record = (RecordItem) second;
                    SqlConnection connection = (SqlConnection) p0;
                    connection.getClass();
                    return dao.insertAdapter.insert(connection, record);
                }
                case 27: {
                    ScaleState scaleState = (ScaleState) first;
                    ReadableState offsetState = (ObservableState) second;
                    LayerProperties layer = (LayerProperties) p0;
                    layer.getClass();
                    // Both axes use the same scale.
                    layer.setScaleX(scaleState.getScale());
                    layer.setScaleY(scaleState.getScale());
                    // The offset packs x in the high 32 bits and y in the low 32 bits
                    layer.setTranslationX(Float.intBitsToFloat((int) (((PackedOffset) offsetState.getValue()).packedValue >> 32)));
                    // Example: packed 0x3F80000040000000 gives x bits 0x3F800000, which is 1.0f,
                    // and y bits 0x40000000, which is 2.0f.
                    layer.setTranslationY(Float.intBitsToFloat((int) (((PackedOffset) offsetState.getValue()).packedValue & 0xffffffffL)));
                    return unit;
                }
                case 28: {
                    AnimationStateHolder holder = (AnimationStateHolder) first;
                    TransitionSeekState seekState = (TransitionSeekState) second;
                    EffectScope scope = (EffectScope) p0;
                    // Adds the seek state and marks the holder running, then returns a
                    // DisposeAction that keeps both for disposal.
                    holder.states.add(seekState);
                    holder.running.setValue(Boolean.TRUE);
                    return new DisposeAction(1, holder, seekState);
                }
                default: {
                    PlacedElement top = (PlacedElement) first;
                    PlacedElement bottom = (PlacedElement) second;
                    DrawCanvas canvas = (DrawCanvas) p0;
                    canvas.getClass();
                    DrawCanvas.place(canvas, top, 0, 0);
                    // The second element goes directly below the first: with a top height of 48 it
                    // is placed at y 48.
                    DrawCanvas.place(canvas, bottom, 0, top.height);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is; the
        // RuntimeException return type lets the caller write throw.
        throw (T) thrown;
    }
}
