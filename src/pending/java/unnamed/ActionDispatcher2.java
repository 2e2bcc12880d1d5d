/*
 * Packs a case number and up to three captured objects into one am1 implementation, so that many
 * small callbacks can share one class. The h method switches on caseIndex, casts firstArg,
 * secondArg and thirdArg to the types that branch expects, and combines them with its single
 * input. The branches cover file-explorer navigation, song menus, coroutine launches,
 * text-highlight drawing, scroll bookkeeping, list routes, focus search, cursor reads and cache
 * collection. Each branch relies on the constructor having stored objects of matching types in
 * matching slots; a mismatch shows up as a ClassCastException only when h runs. Fields are final,
 * so any state changes land on the captured objects.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import mms.lastfm.AlbumResult;
import mms.lastfm.ArtistResult;

import player.phonograph.mechanism.explorer.MediaPaths;
import player.phonograph.model.Album;
import player.phonograph.model.Artist;
import player.phonograph.model.Song;
import player.phonograph.plus.R;
import player.phonograph.ui.views.BreadCrumbView;

public final class ActionDispatcher2 implements am1 {

    /**
     * Chooses the branch of h: 0 through 28 each have their own case, and any other value falls
     * through to the default branch.
     */
    public final int caseIndex;

    /**
     * Captured objects whose meaning depends on caseIndex; case 20 uses secondArg directly as a
     * map key, so its equals and hashCode matter there.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * General constructor; the caller must pass objects whose runtime types match the casts in the
     * case that caseIndex selects.
     */
    public ActionDispatcher2(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        super();

        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes caseIndex at 9, so the two g44 values and the FloatTransfer land in the slots that
     * case 9 casts.
     */
    public ActionDispatcher2(g44 firstArg, FloatTransfer secondArg, g44 thirdArg, Marker marker) {
        super();

        this.caseIndex = 9;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes caseIndex at 7 and stores the qj0, Job2 and AnimationHolder in the slots that case 7
     * reads; the AnchorRef is not stored.
     */
    public ActionDispatcher2(qj0 firstArg, AnchorRef anchor, Job2 secondArg, AnimationHolder thirdArg) {
        super();

        this.caseIndex = 7;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    // caseIndex selects which lambda body this instance runs
    @Override
    public final Object h(Object input) {
        // breakClose is only changed in case 7. common stays null and is what cases 13 and 20
        // return if their error helper returns normally.
        boolean breakClose = false;
        Object common = null;

        Object first = this.firstArg;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        Object argument = input;
        int index = this.caseIndex;
        // Most branches return this unit value. Others return Boolean.TRUE or FALSE, a list, a wk,
        // a ResultValue or a TrackRecord, so callers must handle the result per case.
        lh5 unit = lh5.a;

        switch (index) {
            case 0: {
                FileExplorerFragment fragment = (FileExplorerFragment) first;
                MediaPaths.ActualMediaPath location = (MediaPaths.ActualMediaPath) second;
                BreadCrumbView view = (BreadCrumbView) third;
                // The root path and the string that db0.O0 builds from the input list are joined
                // by plain concatenation; the result becomes the File that is resolved against the
                // breadcrumb view's context before the fragment switches to it.
                String s = location.root.path;
                Context context = view.getContext();
                String joined = db0.O0((List) argument, "/", "/", null, null, 60);
                fragment.onSwitch(UiHelpers3.resolveMediaPath(context, new File(s.concat(joined))));
                return unit;
            }
            case 1: {
                // Titles are read from first, while the actions receive third. Both are cast to
                // Context, so they may be different objects.
                Context resources = (Context) first;
                Song song = (Song) second;
                Context context = (Context) third;
                MenuEvent event = (MenuEvent) argument;
                String string = resources.getString(R.string.action_share);
                Menu menu = event.menu;
                // Each of the five blocks repeats the same steps: build an item from the event
                // host, attach a ClickAction(6, …) that wraps a SongMenuItemAction, then add the
                // item to event.menu with its id, group, order and title.
                ActionBuilder mi = CompositionHelper.createMenuItem(0, (ContextHolder) ((MenuEvent) argument).host);
                // The last SongMenuItemAction argument tells the five actions apart: 1 for share,
                // 2 for the tag editor, 0 for ringtone, 7 for the black list and 8 for delete.
                SongMenuItemAction action = new SongMenuItemAction(song, context, 1);
                ClickAction item = new ClickAction(6, action);
                mi.setAction(item);
                // The position an item takes in the menu comes from mi.getOrder(), not from the
                // order of these add calls.
                UiHelpersKt.applyToMenuItem(menu.add(mi.getItemId(), mi.getGroupId(), mi.getOrder(), string), mi);
                String tagEditorTitle = resources.getString(R.string.action_tag_editor);
                Menu tagEditorMenu = event.menu;
                ActionBuilder tagEditorItem = CompositionHelper.createMenuItem(0, (ContextHolder) ((MenuEvent) argument).host);
                SongMenuItemAction tagEditorAction = new SongMenuItemAction(song, context, 2);
                ClickAction tagEditorClick = new ClickAction(6, tagEditorAction);
                tagEditorItem.setAction(tagEditorClick);
                UiHelpersKt.applyToMenuItem(tagEditorMenu.add(tagEditorItem.getItemId(), tagEditorItem.getGroupId(), tagEditorItem.getOrder(), tagEditorTitle), tagEditorItem);
                String ringtoneTitle = resources.getString(R.string.action_set_as_ringtone);
                Menu ringtoneMenu = event.menu;
                ActionBuilder ringtoneItem = CompositionHelper.createMenuItem(0, (ContextHolder) ((MenuEvent) argument).host);
                SongMenuItemAction ringtoneAction = new SongMenuItemAction(song, context, 0);
                ClickAction ringtoneClick = new ClickAction(6, ringtoneAction);
                ringtoneItem.setAction(ringtoneClick);
                UiHelpersKt.applyToMenuItem(ringtoneMenu.add(ringtoneItem.getItemId(), ringtoneItem.getGroupId(), ringtoneItem.getOrder(), ringtoneTitle), ringtoneItem);
                String blackListTitle = resources.getString(R.string.action_add_to_black_list);
                Menu blackListMenu = event.menu;
                ActionBuilder blackListItem = CompositionHelper.createMenuItem(0, (ContextHolder) ((MenuEvent) argument).host);
                SongMenuItemAction blackListAction = new SongMenuItemAction(song, context, 7);
                ClickAction blackListClick = new ClickAction(6, blackListAction);
                blackListItem.setAction(blackListClick);
                UiHelpersKt.applyToMenuItem(blackListMenu.add(blackListItem.getItemId(), blackListItem.getGroupId(), blackListItem.getOrder(), blackListTitle), blackListItem);
                String deleteTitle = resources.getString(R.string.action_delete_from_device);
                Menu deleteMenu = event.menu;
                ActionBuilder deleteItem = CompositionHelper.createMenuItem(0, (ContextHolder) ((MenuEvent) argument).host);
                SongMenuItemAction deleteAction = new SongMenuItemAction(song, context, 8);
                ClickAction deleteClick = new ClickAction(6, deleteAction);
                deleteItem.setAction(deleteClick);
                UiHelpersKt.applyToMenuItem(deleteMenu.add(deleteItem.getItemId(), deleteItem.getGroupId(), deleteItem.getOrder(), deleteTitle), deleteItem);
                return unit;
            }
            case 2: {
                ActionResource owner = (ActionResource) first;
                ActionResource target = (ActionResource) second;
                Album album = (Album) third;
                // The coroutine captures target and the album, but it is passed with the scope
                // that Dispatchers2.getScope derives from owner, so the owner's scope governs the
                // work.
                AlbumActionCoroutine coroutine = new AlbumActionCoroutine(target, album, null);
                uj3.e0(Dispatchers2.getScope(owner), null, coroutine, 3);
                // TRUE is returned as soon as the work has been handed off, before it finishes.
                return Boolean.TRUE;
            }
            case 3: {
                androidx.fragment.app.a0 fragmentManager = (androidx.fragment.app.a0) first;
                FragmentHolder holder = (FragmentHolder) second;
                LifecycleState containerState = (LifecycleState) third;
                // Looks up the fragment currently attached to the holder's container id.
                androidx.fragment.app.q fragment = fragmentManager.D(holder.getContainer().getId());
                // The transaction is built only when a fragment is present, fragmentManager.Q() is
                // false, and containerState is CREATED or later. If any check fails, nothing
                // changes, yet ResultValue(0) is still returned.
                if (fragment != null && !fragmentManager.Q() && containerState.compareTo(LifecycleState.CREATED) >= 0) {
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    transaction.o = true;
                    transaction.g(fragment, containerState);
                    transaction.l();
                }
                return new ResultValue(0);
            }
            case 4: {
                ComposeHolder holder = (bm5) first;
                sa2 node = (sa2) second;
                bm5 viewHolder = (bm5) third;
                w40 canvas = ((j01) argument).H().l();
                // 8 is View.GONE, so a hidden view skips drawing entirely and isDrawing is never
                // set.
                if (holder.view.getVisibility() == 8) {
                    return unit;
                }
                // isDrawing is true only while the view draws into the canvas and is reset
                // afterwards; if draw throws, the reset is skipped because there is no finally.
                holder.isDrawing = true;
                OwnerRef invalidate = node.r;
                // Drawing happens only when node.r is an AndroidOwner. Otherwise the flag is still
                // toggled on and off, but nothing is drawn.
                AndroidOwner owner = invalidate instanceof AndroidOwner ? (AndroidOwner) invalidate : null;
                if (owner != null) {
                    Canvas sharedCanvas = wd.a;
                    Canvas internalCanvas = ((CanvasWrapper) canvas).nativeCanvas;
                    owner.getAndroidViewsHandler$ui().getClass();
                    // The view draws into the platform Canvas taken from the CanvasWrapper, not
                    // into the w40 wrapper itself.
                    viewHolder.draw(internalCanvas);
                }
                holder.isDrawing = false;
                return unit;
            }
            case 5: {
                ActionResource activity = (ActionResource) first;
                Context context = (ActionResource) second;
                Artist artist = (Artist) third;
                // The duration argument 0 is Toast.LENGTH_SHORT. The message is taken from
                // second's resources, while the toast uses first as its context.
                Toast.makeText(activity, context.getResources().getString(R.string.state_updating), 0).show();
                activity.getClass();
                // TaskHost.sharedInstance is created lazily from the first activity that reaches
                // this case; later calls reuse it, even from a different activity.
                TaskHost host = TaskHost.sharedInstance;
                if (host == null) {
                    host = new TaskHost(activity);
                    TaskHost.sharedInstance = host;
                }
                long id = artist.getId();
                String name = artist.getName();
                name.getClass();
                mk0 scope = ArrayUtils.toCoroutineScope(Dispatchers2.getDefault());
                yr0 dispatcher = ww0.a;
                // The artist id and name are read before the launch, so the coroutine works on the
                // values from the moment of the click.
                uj3.e0(scope, DefaultScope.dispatcher, new ArtistCoroutine(host, id, name, activity, null), 2);
                return Boolean.TRUE;
            }
            case 6: {
                am1 callback = (am1) first;
                ObservableState title1 = (ObservableState) second;
                ObservableState artist2 = (ObservableState) third;
                TrackUpdate state = (TrackUpdate) argument;
                // title1 always takes the new update. The artist comparison is made before artist2
                // is overwritten, which is why the order of these lines matters.
                title1.setValue(state);
                boolean sameArtist = ArrayUtils.isSame((String) artist2.getValue(), state.info.text);
                TrackInfo info = state.info;
                artist2.setValue(info.text);
                // The callback fires only when the artist text actually changed. For example, "A"
                // to "A" stays silent, while "A" to "B" calls the callback with "B".
                if (!sameArtist) {
                    callback.h(info.text);
                }
                return unit;
            }
            case 7: {
                qj0 state = (qj0) first;
                Job2 job = (Job2) second;
                AnimationHolder holder = (AnimationHolder) third;
                float valueToOffset = (Float) argument;
                // When state.u is set, the sign factor is +1; otherwise it is -1. The same sign is
                // applied to the offset passed in and to the amount reported back, so the
                // comparison below is made in the caller's direction.
                if (state.u) {
                    breakClose = true;
                }
                float delta = (breakClose ? 1.0F : -1.0F) * valueToOffset;
                BaseAnimationSpec spec = state.t;
                // The delta is converted to an offset through state.t, scrolled with the holder's
                // spec, and the consumed offset is converted back to a float through state.t
                // again.
                long offset = spec.reverse(spec.toOffset(delta));
                BaseAnimationSpec targetSpec = holder.spec;
                float consumed = (breakClose ? 1.0F : -1.0F) * spec.toFloat(spec.reverse(targetSpec.scrollBy(targetSpec.scope, offset, 1)));
                // If less than the requested amount was consumed, the animation job is cancelled.
                // For example, a request of 10 with 6 consumed cancels the job, while 10 with 10
                // consumed does not.
                if (Math.abs(consumed) < Math.abs(valueToOffset)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + valueToOffset + ")";
                    CancellationException exception = new CancellationException(message);
                    exception.initCause(null);
                    job.cancel(exception);
                }
                return unit;
            }
            case 8: {
                WidgetHelper helper = WidgetHelper.instance;
                LayoutState layoutState = (LayoutState) first;
                // Of the update, only its packed selection range is used here.
                long updateTrack = ((TrackUpdate) second).selection;
                ColorIndexer indexer = (ColorIndexer) third;
                j01 draw = (j01) argument;
                LayoutResult result = layoutState.getLayoutResult();
                // No layout result yet means nothing is drawn for this frame.
                if (result == null) {
                    return unit;
                }
                w40 canvas = draw.H().l();
                // Two packed ranges from the layout state are read each frame; at most one of the
                // three ranges is painted, checked in the order shown.
                long previousHoverCells = ((SizeHolder) layoutState.primaryRange.getValue()).packedValue;
                long activeHoverCells = ((SizeHolder) layoutState.secondaryRange.getValue()).packedValue;
                LayoutPart part = result.part;
                m03 mLayout = part.painter;
                TextLayoutParams textLayoutInput = part.params;
                PaintHolder mPaint = layoutState.paint;
                long mTextSelectionColor = layoutState.highlightColor;
                boolean pickScrim = false;

                // A non-empty primary range wins and is painted in the highlight colour. Each
                // range's start and end go through indexer.mapOffset first, and equal mapped ends
                // paint nothing.
                if (!SizeHolder.isEmpty(previousHoverCells)) {
                    mPaint.setColor(mTextSelectionColor);
                    int lineStart = indexer.mapOffset(SizeHolder.start(previousHoverCells));
                    int lineEnd = indexer.mapOffset(SizeHolder.end(previousHoverCells));
                    if (lineStart != lineEnd) {
                        canvas.g(part.getPath(lineStart, lineEnd), mPaint);
                    }
                } else if (!SizeHolder.isEmpty(activeHoverCells)) {
                    // A style colour of 16L is treated as absent and replaced by
                    // ColorValue.unspecified.
                    long styleColor = textLayoutInput.style.getColor();
                    ColorValue colorValue = new ColorValue(styleColor);
                    if (styleColor == 16L) {
                        colorValue = null;
                    }

                    long baseColor;
                    if (colorValue != null) {
                        baseColor = colorValue.value;
                    } else {
                        baseColor = ColorValue.unspecified;
                    }

                    // The secondary range is painted in the text colour at a fifth of its alpha.
                    // For example, alpha 1.0 becomes 0.2, and alpha 0.5 becomes 0.1.
                    mPaint.setColor(ColorValue.withAlpha(baseColor, ColorValue.alpha(baseColor) * 0.2F));
                    int lineStart = indexer.mapOffset(SizeHolder.start(activeHoverCells));
                    int lineEnd = indexer.mapOffset(SizeHolder.end(activeHoverCells));
                    if (lineStart != lineEnd) {
                        canvas.g(part.getPath(lineStart, lineEnd), mPaint);
                    }
                } else if (!SizeHolder.isEmpty(updateTrack)) {
                    mPaint.setColor(mTextSelectionColor);
                    int lineStart = indexer.mapOffset(SizeHolder.start(updateTrack));
                    int lineEnd = indexer.mapOffset(SizeHolder.end(updateTrack));
                    if (lineStart != lineEnd) {
                        canvas.g(part.getPath(lineStart, lineEnd), mPaint);
                    }
                }

                // Clipping applies only when the layout part reports that it needs it and the
                // overflow value is not 3.
                if (part.needsClipping() && textLayoutInput.overflow != 3) {
                    pickScrim = true;
                }

                if (pickScrim) {
                    long size = part.size;
                    // Integer width/height packed as float bits for the clip rectangle
                    int width = (int) (size >> 32);
                    // part.size holds the integer width in its high 32 bits and the height in its
                    // low 32 bits. Both are converted to float bits and repacked; for example,
                    // width 100 and height 40 become the bits of 100.0f and 40.0f, which bound the
                    // rectangle that starts at 0L.
                    int height = (int) (size & 4294967295L);
                    long packedSize = (long) Float.floatToRawIntBits((float) width) << 32
                            | (long) Float.floatToRawIntBits((float) height) & 4294967295L;
                    // canvas.l() runs before the clip shape is applied, and the finally block
                    // below calls canvas.i() under the same pickScrim condition.
                    w24 clipShape = ListConverter.rectOf(0L, packedSize);
                    canvas.l();
                    w40.k(canvas, clipShape);
                }

                ku4 style = textLayoutInput.style.spanStyle;
                ShadowSpec shadow = style.m;
                ForegroundStyle foreground = style.a;
                // A missing shadow, decoration or draw mode falls back to ShadowSpec.none,
                // DecorationSpec.none and Defaults.drawMode, so the text draw calls never receive
                // null for these.
                if (shadow == null) {
                    shadow = ShadowSpec.none;
                }

                DecorationSpec lineDecoration = style.n;
                DecorationSpec decoration;
                if (lineDecoration == null) {
                    decoration = DecorationSpec.none;
                } else {
                    decoration = lineDecoration;
                }

                DrawMode drawMode = style.o;
                if (drawMode == null) drawMode = Defaults.drawMode;

                try {
                    // A brush foreground is drawn with its alpha, and any other foreground with
                    // its colour. When the foreground is the same object as WidgetHelper.instance,
                    // alpha 1.0 and ColorValue.unspecified are used instead.
                    FillBrush brush = foreground.getBrush();
                    if (brush != null) {
                        m03.j(mLayout, canvas, brush, (foreground != helper ? foreground.getAlpha() : 1.0F), decoration, shadow, drawMode);
                    } else {
                        long color = foreground != helper ? foreground.getColor() : ColorValue.unspecified;
                        m03.i(mLayout, canvas, color, decoration, shadow, drawMode);
                    }
                } finally {
                    if (pickScrim) {
                        canvas.i();
                    }
                }

                return unit;
            }
            case 9: {
                g44 prevOffset = (g44) first;
                FloatTransfer consumeScrolledDelta = (FloatTransfer) second;
                g44 velocity = (g44) third;

                StateHolder scrolledBy = (StateHolder) argument;
                // The delta is the animated value minus the value stored on the previous call. For
                // example, 30 after 20 gives 10.
                float delta = ((Number) scrolledBy.valueState.getValue()).floatValue() - prevOffset.e;
                float scroll = consumeScrolledDelta.consume(delta);
                // The stored value is updated to the current one whether or not the delta was
                // fully consumed, so the next call measures only new movement.
                prevOffset.e = ((Number) scrolledBy.valueState.getValue()).floatValue();
                velocity.e = ((Number) scrolledBy.animation.converter.h(scrolledBy.velocity)).floatValue();
                // Unconsumed movement above half a pixel cancels the animation. With a delta of
                // 10, a consume result of 9.8 keeps it running, while a result of 9 cancels it.
                if (Math.abs(delta - scroll) > 0.5F) {
                    scrolledBy.cancel();
                }

                return unit;
            }
            case 10: {
                SpanSet spans = (SpanSet) first;
                Context context = (Context) second;

                CoroutineHost host = (CoroutineHost) third;
                ActionSink sink = (ActionSink) argument;
                List items = spans.items;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    SpanItem child = (SpanItem) items.get(i);

                    if (child instanceof TextSpanItem) {
                        TextSpanItem textItem = (TextSpanItem) child;
                        // The icon slot is filled only when iconRes is not 0; otherwise null is
                        // passed, and the entry has a label and a click action without an icon.
                        ActionSink.addItem(sink, new LambdaDispatcher3(15, textItem), textItem.iconRes == 0 ? null : new qe0(-1930700965, true, new ColorLambda(0, textItem)), new DispatchLambda3(14, textItem, host), 6);
                    } else if (child instanceof ActionSpanItem) {
                        // Classification actions are added only on API 28 and later with a
                        // non-null context; otherwise these items are skipped without any entry or
                        // separator.
                        if (Build.VERSION.SDK_INT >= 28 && context != null) {
                            ActionSpanItem item = (ActionSpanItem) child;
                            int actionIndex = item.actionIndex;
                            TextClassification classification = item.classification;
                            Drawable icon = item.icon;
                            // A negative actionIndex adds one entry for the whole classification,
                            // dispatched with context. Any other value picks the RemoteAction at
                            // that position in classification.getActions().
                            if (actionIndex < 0) {
                                ActionSink.addItem(sink, new WrappedFunction(3, classification), icon != null ? new qe0(-1123224187, true, new IconLambda(icon, 0)) : null, new DispatchedAction(25, context, classification), 6);
                            } else {
                                RemoteAction remoteAction = (RemoteAction) classification.getActions().get(actionIndex);
                                ActionSink.addItem(sink, new WrappedFunction(4, remoteAction), icon != null ? new qe0(1106162332, true, new IconLambda(icon, 1)) : null, new ActionLambda(26, remoteAction), 6);
                            }
                        }
                    } else if (child instanceof OtherSpanItem) {
                        // Span items of any other type add nothing.
                        sink.entries.add(SpanActions.separator);
                    }
                }

                return unit;
            }
            case 11: {
                ValueUpdater updater = (ValueUpdater) first;
                AnimatedStateNode node = (AnimatedStateNode) second;
                of3 orientation = (of3) third;
                long speed = ((ty0) argument).a;
                // reverseDirection flips the vector by multiplying it by -1. For example, a packed
                // speed of (3, 5) becomes (-3, -5).
                long speedVec = node.reverseDirection ? LongPair.times(speed, (-1.0F)) : LongPair.times(speed, (+1.0F));
                FloatConverter converter = FloatConverters.instance;

                // By default the high 32 bits are used; for the vertical orientation the low 32
                // bits are used instead. The chosen half is reinterpreted as float bits before it
                // is applied.
                int truncated = (int) (speedVec >> 32);
                if (orientation == of3.Vertical) {
                    truncated = (int) (speedVec & 4294967295L);
                }

                updater.applyOffset(Float.intBitsToFloat(truncated));
                return unit;
            }
            case 12: {
                String label = (String) first;
                DrawerStateHolder holder = (DrawerStateHolder) second;
                im0 scope = (im0) third;
                Emitter emitter = (Emitter) argument;
                Lens[] lenses = StateKeyTable.lenses;
                StateKey key = EventKey.label;
                Lens lens = StateKeyTable.lenses[2];
                key.getClass();
                // The label is always emitted under EventKey.label.
                emitter.emit(key, label);
                // The dismiss event, which carries a CloseSessionAction for the holder and scope,
                // is added only while the drawer is currently Open.
                if (holder.state.currentValue.getValue() == SessionState2.Open) {
                    CloseSessionAction closeAction = new CloseSessionAction(holder, scope);
                    emitter.emit(StateKeys.dismiss, new EventPayload(null, closeAction));
                }

                return unit;
            }
            case 13: {
                FocusNode current = (FocusNode) first;
                FocusSearchState state = (FocusSearchState) second;
                am1 callback = (am1) third;
                FocusNode node = (FocusNode) argument;
                boolean invalidDestination;
                if (ArrayUtils.isSame(node, current)) {
                    invalidDestination = true;
                } else {
                    invalidDestination = false;
                }

                // Landing back on the starting node returns FALSE without calling the callback.
                if (invalidDestination) {
                    return Boolean.FALSE;
                } else {
                    // Landing on the search root is reported as an illegal state; every other node
                    // is handed to the callback, whose Boolean becomes the result.
                    if (ArrayUtils.isSame(node, state.root)) {
                        SwitchedDispatcher.throwIllegalState("Focus search landed at the root.");
                        return common;
                    } else {
                        boolean found = (Boolean) callback.h(node);
                        return found;
                    }
                }
            }
            case 14: {
                String key = (String) first;
                ContextHolder supplier = (ContextHolder) second;
                GenreStore provider = (GenreStore) third;
                ReaderSource source = (ReaderSource) argument;
                source.getClass();
                // The cursor is opened for the key before the try, so a failure to open it skips
                // the finally and never calls close.
                StatementCursor cursor = source.openReader(key);

                ArrayList list;
                try {
                    ((DispatchFunction) supplier.binder).dispatch(cursor);
                    list = new ArrayList();

                    // Each successful step adds one genre; zero rows give an empty list, not null.
                    while (cursor.step()) {
                        provider.getClass();
                        list.add(GenreStore.readGenre(cursor));
                    }
                } finally {
                    // close runs even if reading a row throws.
                    cursor.close();
                }

                return list;
            }
            case 15: {
                MiniPlayerHolder owner = (MiniPlayerHolder) first;
                LifecycleSubject subject = (LifecycleSubject) second;
                am1 callback = (am1) third;
                // A new CacheState is made per call and shared between the kg2 observer and the
                // returned wk.
                CacheState cache = new CacheState();
                kg2 observer = new kg2(0, cache, subject, callback);
                // The observer is registered on the owner's lifecycle before the wk is returned,
                // so the wk holds the same owner and observer that were registered.
                owner.getLifecycle().a(observer);
                return new wk(owner, observer, cache, 1);
            }
            case 16: {
                ItemProvider provider = (ItemProvider) first;
                MiniPlayerHolder lifecycleOwner = (androidx.fragment.app.v) second;
                androidx.fragment.app.v fragment = (androidx.fragment.app.v) third;

                // The provider is invoked synchronously before the coroutine is launched on the
                // lifecycle owner's scope.
                provider.invoke();
                LifecycleJob job = FocusUtils.getOrCreateScope(lifecycleOwner.getLifecycle());
                yr0 dispatcher = ww0.a;
                uj3.e0(job, DefaultScope.dispatcher, new FragmentCoroutine(fragment, null, 0), 2);
                return Boolean.TRUE;
            }
            case 17: {
                StateReader origin = (ObservableState) first;
                StateReader reader = (StateReader) second;
                StateReader supplier = (StateReader) third;

                // The same reader value drives both scaleX and scaleY, so the target always scales
                // uniformly. Alpha comes from third, and the packed origin comes from first.
                float scale = ((Number) reader.getValue()).floatValue();
                SliderTarget target = (SliderTarget) argument;
                target.setScaleX(scale);
                target.setScaleY(((Number) reader.getValue()).floatValue());
                target.setAlpha(((Number) supplier.getValue()).floatValue());
                target.setOrigin(((OriginValue) origin.getValue()).packedValue);
                return unit;
            }
            case 18: {
                Set keys = (Set) first;
                SetHolder holder = (SetHolder) second;
                CacheState cache = (CacheState) third;
                // Only arguments that are in keys are looked up; a missing scope entry adds
                // nothing.
                if (keys.contains(argument)) {
                    Object entry = holder.scopes.get(argument);
                    if (entry != null) {
                        if (entry instanceof g53) {
                            g53 entrySet = (g53) entry;
                            Object[] elements = entrySet.b;
                            long[] metadata = entrySet.a;
                            // lastIndex is the metadata length minus 2, so a metadata array of
                            // length 1 gives -1 and scans nothing.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;

                                // Each metadata word covers 8 slots; a low byte under 0x80 marks a filled slot
                                while (true) {
                                    long group = metadata[groupIndex];
                                    // A word is skipped when this mask test equals the constant,
                                    // which has the same bits as 0x8080808080808080L.
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // The shift is 0 while groupIndex is below lastIndex,
                                        // which gives 8 slots. It is 1 when they are equal, which
                                        // gives 7. For example, with lastIndex 2, words 0 and 1
                                        // scan 8 slots and word 2 scans 7.
                                        int slots = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((0xffL & group) < 128L) {
                                                // Word g, slot s maps to element index g*8+s. For
                                                // example, word 1, slot 3 reads elements[11].
                                                CacheEntry cacheEntry = (CacheEntry) elements[(groupIndex << 3) + slot];
                                                // The result list is created lazily, so cache.value
                                                // stays null when nothing matches.
                                                if (cache.value == null) {
                                                    cache.value = new ArrayList<>();
                                                }

                                                ((List) cache.value).add(cacheEntry);
                                            }

                                            group >>= 8;
                                        }

                                        // Scanning fewer than 8 slots only happens on the last
                                        // word, so the method returns there.
                                        if (slots != 8) {
                                            return unit;
                                        }
                                    }

                                    if (groupIndex == lastIndex) {
                                        return unit;
                                    }

                                    ++groupIndex;
                                }
                            }
                        } else {
                            // A non-g53 entry is treated as a single CacheEntry and added
                            // directly.
                            CacheEntry cacheEntry = (CacheEntry) entry;
                            if (cache.value == null) {
                                cache.value = new ArrayList<>();
                            }

                            ((List) cache.value).add(cacheEntry);
                        }
                    }
                }

                return unit;
            }
            case 19: {
                List queues = (List) first;
                Context context = (Context) second;
                am1 callback = (am1) third;
                RouteRegistry registry = (RouteRegistry) argument;
                for (PlaybackQueue queue : (List<PlaybackQueue>) queues) {
                    // Each queue gets its own route built from the same context and callback, in
                    // list order.
                    RouteContent content = new RouteContent(context, queue, callback, 7);
                    RouteRegistry.addRoute(registry, null, new qe0(-1143848642, true, content), 3);
                }

                return unit;
            }
            case 20: {
                SlotRegistry registry = (SlotRegistry) first;
                CacheKeyHolder value = (CacheKeyHolder) third;
                KeyMap previous = registry.activeKeys;
                // Each key may be registered once. A new key is moved from pendingKeys into
                // activeKeys and wrapped in a wk.
                if (!previous.containsKey(second)) {
                    registry.pendingKeys.remove(second);
                    previous.put(second, value);
                    return new wk(registry, second, value, 2);
                } else {
                    // A repeated key is reported with a message made of the "Key " prefix, the key
                    // and " was used multiple times ".
                    WindowInsetsListener.throwIllegalArgumentWithPrefix(second, " was used multiple times ", "Key ");
                    return common;
                }
            }
            case 21: {
                AlbumResult result = (AlbumResult) first;
                Context context = (Context) second;
                am1 callback = (am1) third;
                RouteRegistry registry = (RouteRegistry) argument;
                List album = result.getAlbum();
                album.getClass();
                // The route has one item per album, and both the IndexGetter and the ItemBuilder
                // use the same list.
                registry.putRoute(album.size(), new IndexGetter(album, 1), new qe0(802480018, true, new ItemBuilder(album, context, callback, 0)));
                return unit;
            }
            case 22: {
                ArtistResult result = (ArtistResult) first;
                Context context = (Context) second;
                am1 callback = (am1) third;
                RouteRegistry registry = (RouteRegistry) argument;
                List artist = result.getArtist();
                artist.getClass();
                // Mirrors case 21 for artists, with variant 2 for the IndexGetter and 1 for the
                // ItemBuilder.
                registry.putRoute(artist.size(), new IndexGetter(artist, 2), new qe0(802480018, true, new ItemBuilder(artist, context, callback, 1)));
                return unit;
            }
            case 23: {
                StateChecker checker = (StateChecker) first;
                ItemKey key = (ItemKey) second;
                FlagHolder flag = (FlagHolder) third;
                SelectableItem item = (SelectableItem) argument;
                // The item is consumed and the flag set only when the check passes; the flag is
                // never reset here.
                if (checker.check(item.itemId, key)) {
                    item.consume();
                    flag.value = true;
                }

                return unit;
            }
            case 24: {
                im0 scope = (im0) first;
                TagEditor editor = (TagEditor) second;
                IntParcelable target = (IntParcelable) third;
                boolean enabled = (Boolean) argument;
                // The scope, the editor and the launch argument 2 match case 25. This variant
                // takes an IntParcelable target, while case 25 takes an om1 result callback.
                TagEditorCoroutine task = new TagEditorCoroutine(editor, enabled, target, null, 2);
                yr0 dispatcher = ww0.a;
                uj3.e0(scope, DefaultScope.dispatcher, task, 2);
                return unit;
            }
            case 25: {
                im0 scope = (im0) first;
                TagEditor editor = (TagEditor) second;
                om1 onResult = (om1) third;
                boolean enabled = (Boolean) argument;
                TagEditorCoroutine task = new TagEditorCoroutine(editor, onResult, enabled, null);
                yr0 dispatcher = ww0.a;
                uj3.e0(scope, DefaultScope.dispatcher, task, 2);
                return unit;
            }
            case 26: {
                im0 scope = (im0) first;
                DataSource source = (DataSource) second;
                ObservableState state = (ObservableState) third;
                // The coroutine is passed with a null second argument and 3, unlike the 2 and
                // DefaultScope.dispatcher used in cases 24 and 25.
                uj3.e0(scope, null, new SuspendActionLambda(source, state, null, 3), 3);
                return unit;
            }
            case 27: {
                List items = (List) first;
                am1 showTextInput = (am1) second;
                om1 handleTextInputResult = (om1) third;
                RouteRegistry registry = (RouteRegistry) argument;
                registry.getClass();

                // A non-empty list adds one route per item followed by the footer route; an empty
                // list adds only the empty route.
                if (!items.isEmpty()) {
                    int size = items.size();
                    IndexGetter getter = new IndexGetter(items, 4);
                    qe0 content = new qe0(802480018, true, new ItemBuilder(items, showTextInput, handleTextInputResult));
                    registry.putRoute(size, getter, content);
                    RouteRegistry.addRoute(registry, null, RoomCoroutines.footer, 3);
                } else {
                    RouteRegistry.addRoute(registry, null, RoomCoroutines.empty, 3);
                }

                return unit;
            }
            case 28: {
                FlagHolder transitionTo = (FlagHolder) first;
                TrackRecord previous = (TrackRecord) second;
                ku4 highlightStyle = (ku4) third;
                TrackRecord current = (TrackRecord) argument;
                TrackRecord highlightRecord;
                // When the flag is clear, the incoming record is returned unchanged.
                if (!transitionTo.value) {
                    highlightRecord = current;
                } else {
                    Object item = current.item;
                    int end = current.end;
                    int start = current.start;
                    TrackRecord replaced = current;
                    // A ku4 record whose start and end equal the previous record's gets the
                    // highlight style, or a default ku4 if none was given. Records that differ
                    // keep their own item.
                    if (item instanceof ku4 && start == previous.start && end == previous.end) {
                        ku4 style = highlightStyle;
                        if (highlightStyle == null) {
                            style = new ku4(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }

                        replaced = new TrackRecord(style, start, end);
                    }

                    highlightRecord = replaced;
                }

                // The flag is updated after it has been read, so it affects the next call: a call
                // whose argument equals previous arms the replacement for the record that follows.
                transitionTo.value = previous.equals(argument);
                return highlightRecord;
            }
            default: {
                TaskHost host = (TaskHost) first;
                am1 onSort = (am1) second;
                CacheState nextView = (CacheState) third;
                // The listener is read from nextView before the edit commands are applied, and it
                // is skipped when null.
                Listener listener = (Listener) nextView.value;
                TrackUpdate value = host.applyEditCommands((List) argument);

                if (listener != null) {
                    listener.onUpdate(null, value);
                }

                // onSort always receives the updated value, even when no listener is present.
                onSort.h(value);
                return unit;
            }
        }
    }
}
