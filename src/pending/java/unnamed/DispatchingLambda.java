/*
 * Packs many unrelated one-argument callbacks into one Function1. caseId picks the branch in
 * invoke, and first and second take whatever types that branch casts them to, so each case number
 * must be paired with matching captures and argument type. Branches cover grid measurement, layout
 * placement and drawing, menu and dialog actions, database inserts, queue shuffling and worker
 * shutdown. The lambda's own fields never change after construction, though many branches mutate
 * the objects they capture.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import player.phonograph.model.Song;
import player.phonograph.plus.R;

public final class DispatchingLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 runs the default drag-scroll branch.
     */
    public final int caseId;

    /**
     * Captured object whose type depends on caseId; the general constructor takes it before first.
     */
    public final Object second;
    public final Object first;

    /**
     * Fixes case 1, single-item measurement.
     */
    public DispatchingLambda(LaneCalculator laneCalculator, MeasuredItemFactory measuredItemFactory) {
        this.caseId = 1;
        this.first = laneCalculator;
        this.second = measuredItemFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Case 0 expands a row index into one (lane, constraints) pair per item. Lanes count
            // up from the row's first lane while the offset accumulates spans: spans 1 and 2
            // starting at lane 3 give lane 3 measured at offset 0 with span 1, then lane 4 at
            // offset 1 with span 2.
            case 0:
                int i = 0;
                SpanTable spanTable = (SpanTable) this.second;
                RowSpec rowSpec = spanTable.getRowSpec((Integer) obj);
                int lane = rowSpec.a;
                List list = rowSpec.b;
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                // running start offset of the current item within the row
                int offset = 0;
                while (i < size) {
                    int itemSpan = (int) ((SpanEntry) list.get(i)).a;
                    arrayList.add(new PairValue(Integer.valueOf(lane), new Constraints(((LaneCalculator) this.first).measure(offset, itemSpan))));
                    lane++;
                    offset += itemSpan;
                    i++;
                }
                return arrayList;
            // Case 1 measures item obj across its table span from offset 0 and passes the result
            // to the factory with the factory's own index.
            case 1:
                LaneCalculator laneCalculator = (LaneCalculator) this.first;
                MeasuredItemFactory measuredItemFactory = (MeasuredItemFactory) this.second;
                int intValue = ((Integer) obj).intValue();
                SpanTable spanTable2 = laneCalculator.table;
                int count = spanTable2.count;
                int span = spanTable2.getSpan(intValue);
                return measuredItemFactory.measureItem(intValue, laneCalculator.measure(0, span), 0, span, measuredItemFactory.index);
            // Case 2 stops tracking the captured key by removing it from the tracker's sink, then
            // returns a TrackingAction bound to tracker and key; the event argument is not read.
            case 2:
                ObjectTracker objectTracker = (ObjectTracker) this.second;
                Object trackedKey = this.first;
                EventArgs eventArgs = (EventArgs) obj;
                objectTracker.sink.remove(trackedKey);
                return new TrackingAction(2, objectTracker, trackedKey);
            // Case 3 builds an ObjectTracker from the captured source and listener and the map
            // passed in.
            case 3:
                return new ObjectTracker((TrackerSource) this.second, (Map) obj, (TrackerListener) this.first);
            // Case 4 places each node matching the column's keys at the offset its action
            // supplies, or at 0 when the action is null; a null match list places nothing.
            case 4:
                List list2 = (List) this.second;
                ColumnSpec columnSpec = (ColumnSpec) this.first;
                ArrayList collectMatching = CompositionKeyGenerator.collectMatching(list2, columnSpec.keys);
                if (collectMatching != null) {
                    int matchCount = collectMatching.size();
                    for (int pairIndex = 0; pairIndex < matchCount; pairIndex++) {
                        PairValue pairValue = (PairValue) collectMatching.get(pairIndex);
                        LayoutNode layoutNode = (LayoutNode) pairValue.first;
                        NoArgAction noArgAction = (NoArgAction) pairValue.second;
                        DrawCanvas.placeNode((DrawCanvas) obj, layoutNode, noArgAction != null ? ((IntPair2) noArgAction.invoke()).a : 0L);
                    }
                }
                return Unit.INSTANCE;
            // Case 5 runs the captured item provider first, then shows a ComposeSectionView in the
            // activity's fragment manager, and returns TRUE.
            case 5:
                ItemProvider itemProvider = (ItemProvider) this.second;
                FragmentActivity sectionActivity = (FragmentActivity) this.first;
                ((MenuItem) obj).getClass();
                itemProvider.invoke();
                new ComposeSectionView().show(sectionActivity.getSupportFragmentManager(), null);
                return Boolean.TRUE;
            // Case 6 opens a list dialog of seven further actions.
            case 6:
                ContextHolder contextHolder = (ContextHolder) this.first;
                FragmentActivity moreActivity = (FragmentActivity) this.second;
                ((MenuItem) obj).getClass();
                // Each entry pairs a label with its action; the first five labels come from the
                // activity, the last two from the holder's context.
                PairValue[] pairValueArr = new PairValue[7];
                String string = moreActivity.getString(R.string.label_database_maintenance);
                MenuClickAction menuClickAction = new MenuClickAction(moreActivity, 5);
                pairValueArr[0] = new PairValue(string, menuClickAction);
                String string2 = moreActivity.getString(R.string.action_grant_storage_permission);
                MenuClickAction menuClickAction2 = new MenuClickAction(moreActivity, 6);
                pairValueArr[1] = new PairValue(string2, menuClickAction2);
                String string3 = moreActivity.getString(R.string.label_app_info);
                MenuClickAction menuClickAction3 = new MenuClickAction(moreActivity, 7);
                pairValueArr[2] = new PairValue(string3, menuClickAction3);
                String string4 = moreActivity.getString(R.string.action_reboot);
                MenuClickAction menuClickAction4 = new MenuClickAction(moreActivity, 8);
                pairValueArr[3] = new PairValue(string4, menuClickAction4);
                String string5 = moreActivity.getString(R.string.action_search_online);
                MenuClickAction menuClickAction5 = new MenuClickAction(moreActivity, 9);
                pairValueArr[4] = new PairValue(string5, menuClickAction5);
                Context holderContext = (Context) contextHolder.context;
                String string6 = holderContext.getString(R.string.action_view_external_files);
                MenuClickAction menuClickAction6 = new MenuClickAction(moreActivity, 10);
                PairValue externalFilesEntry = new PairValue(string6, menuClickAction6);
                String string7 = holderContext.getString(R.string.action_exit);
                DispatchedAction dispatchedAction = new DispatchedAction(0, contextHolder, moreActivity);
                PairValue exitEntry = new PairValue(string7, dispatchedAction);
                pairValueArr[5] = externalFilesEntry;
                pairValueArr[6] = exitEntry;
                List asList = Arrays.asList(pairValueArr);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(moreActivity);
                alertDialogBuilder.setTitle(R.string.action_more);
                // Titles keep list order, so the nth row shown matches the nth entry of asList,
                // the list handed to MenuItemsListener.
                ArrayList titles = new ArrayList(CollectionUtils.sizeOrDefault(asList, 10));
                Iterator it = asList.iterator();
                while (it.hasNext()) {
                    titles.add((String) ((PairValue) it.next()).first);
                }
                CharSequence[] charSequenceArr = (CharSequence[]) titles.toArray(new String[0]);
                MenuItemsListener menuItemsListener = new MenuItemsListener(asList, 1);
                // Items and click listener are set on the builder's controller before the dialog
                // is created.
                AlertController alertController = (AlertController) alertDialogBuilder.controller;
                alertController.items = charSequenceArr;
                alertController.onClick = menuItemsListener;
                alertDialogBuilder.create().show();
                return Boolean.TRUE;

            // Case 7 registers two elements named key and value, taking the key descriptor from
            // second and the value descriptor from first.
            case 7:
                KSerializer kSerializer = (KSerializer) this.second;
                KSerializer valueSerializer = (KSerializer) this.first;
                ElementRegistry elementRegistry = (ElementRegistry) obj;
                elementRegistry.getClass();
                ElementRegistry.register(elementRegistry, "key", kSerializer.getDescriptor());
                ElementRegistry.register(elementRegistry, "value", valueSerializer.getDescriptor());
                return Unit.INSTANCE;
            // Case 8 writes one metadata row on the given connection, replacing any row it
            // conflicts with.
            case 8:
                MetadataDao metadataDao = (MetadataDao) this.second;
                AccessTimeMetadata accessTimeMetadata = (AccessTimeMetadata) this.first;
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                databaseConnection.getClass();
                LruCache2 lruCache2 = metadataDao.cache;
                StatementCursor compileStatement = databaseConnection.compileStatement("INSERT OR REPLACE INTO `metadata` (`key`,`value`) VALUES (?,?)");
                try {
                    lruCache2.bindEntity(compileStatement, accessTimeMetadata);
                    compileStatement.step();
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        MutableStateFactory.closeQuietly(compileStatement, error);
                    }
                }
                MutableStateFactory.closeQuietly(compileStatement, null);
                return Unit.INSTANCE;
            // Case 9 appends obj paired with the captured converter to the registry entries;
            // duplicates are kept.
            case 9:
                KeyedRegistry keyedRegistry = (KeyedRegistry) this.second;
                ValueConverter2 valueConverter2 = (ValueConverter2) this.first;
                keyedRegistry.entries.add(new KeyedValue(obj, valueConverter2));
                return Unit.INSTANCE;
            // Case 10 marks the config as progress with mode 1, encodes second as the name and
            // first as the title, and turns on flags 16 and 2.
            case 10:
                ProgressConfig progressConfig = (ProgressConfig) obj;
                progressConfig.getClass();
                progressConfig.tag = "progress";
                progressConfig.mode = 1;
                progressConfig.encodedName = ProgressConfig.encode((String) this.second);
                progressConfig.encodedTitle = ProgressConfig.encode((String) this.first);
                progressConfig.setFlag(16, true);
                progressConfig.setFlag(2, true);
                return Unit.INSTANCE;
            // Case 11 places the node at x 0 and y distance, both in pixels; reversed uses
            // placeAnimated, otherwise place.
            case 11:
                DrawCanvas drawCanvas = (DrawCanvas) obj;
                SlideInAnimation slideInAnimation = (SlideInAnimation) this.second;
                LayoutNode slideInNode = (LayoutNode) this.first;
                if (slideInAnimation.reversed) {
                    DrawCanvas.placeAnimated(drawCanvas, slideInNode, drawCanvas.toPx(0.0f), drawCanvas.toPx(slideInAnimation.distance));
                } else {
                    DrawCanvas.place(drawCanvas, slideInNode, drawCanvas.toPx(0.0f), drawCanvas.toPx(slideInAnimation.distance));
                }
                return Unit.INSTANCE;
            // Case 12 gets both coordinates in one long, x in the high 32 bits and y in the low
            // 32: 10 shifted left 32 plus 20 gives x 10, y 20.
            case 12:
                DrawCanvas offsetCanvas = (DrawCanvas) obj;
                OffsetAnimation offsetAnimation = (OffsetAnimation) this.second;
                LayoutNode offsetNode = (LayoutNode) this.first;
                long packedOffset = ((IntPair2) offsetAnimation.offsetFunction.invoke(offsetCanvas)).a;
                boolean animated = offsetAnimation.animated;
                int x = (int) (packedOffset >> 32);
                // The mask keeps the low 32 bits and the int cast restores their sign, so a
                // negative y survives.
                int y = (int) (packedOffset & 4294967295L);
                // Animated offsets use placeAt; others use placeAtWithDefaults, passing null and
                // 12.
                if (animated) {
                    DrawCanvas.placeAt(offsetCanvas, offsetNode, x, y);
                } else {
                    DrawCanvas.placeAtWithDefaults(offsetCanvas, offsetNode, x, y, null, 12);
                }
                return Unit.INSTANCE;
            // Case 13 mirrors case 11 but places from start to end rather than from 0 to distance.
            case 13:
                DrawCanvas slideOutCanvas = (DrawCanvas) obj;
                SlideOutAnimation slideOutAnimation = (SlideOutAnimation) this.second;
                LayoutNode slideOutNode = (LayoutNode) this.first;
                boolean reversed = slideOutAnimation.reversed;
                float start = slideOutAnimation.start;
                if (reversed) {
                    DrawCanvas.placeAnimated(slideOutCanvas, slideOutNode, slideOutCanvas.toPx(start), slideOutCanvas.toPx(slideOutAnimation.end));
                } else {
                    DrawCanvas.place(slideOutCanvas, slideOutNode, slideOutCanvas.toPx(start), slideOutCanvas.toPx(slideOutAnimation.end));
                }
                return Unit.INSTANCE;
            // Case 14 passes the result's value and the container's current state value to the
            // captured two-argument function.
            case 14:
                DispatchResult dispatchResult = (DispatchResult) obj;
                ((Function2) this.second).invoke(dispatchResult.value, ((ContainerHolder) this.first).getState().value);
                return Unit.INSTANCE;
            // Case 15 raises the canvas's measuring flag only while the captured list is placed,
            // then reads the observable state's value.
            case 15:
                DrawCanvas placementCanvas = (DrawCanvas) obj;
                ListPlacement listPlacement = new ListPlacement(3, (ArrayList) this.first);
                placementCanvas.measuring = true;
                listPlacement.place(placementCanvas);
                placementCanvas.measuring = false;
                ((ObservableState) this.second).getValue();
                return Unit.INSTANCE;

            // Case 16 launches a FragmentRefreshJob for the entered text in the dialog holder's
            // scope and returns without waiting for it.
            case 16:
                String input = (String) obj;
                DialogHolder dialogHolder = (DialogHolder) this.second;
                FragmentActivity refreshActivity = (FragmentActivity) this.first;
                input.getClass();
                ScopedResource scope = CompositionKeyGenerator.getScope(dialogHolder);
                CoroutineDispatcher coroutineDispatcher = WidgetDefaults.coverPolicy;
                BuildersKt.launch$default(scope, DefaultScope.context, new FragmentRefreshJob(dialogHolder, refreshActivity, input, null, 0), 2);
                return Unit.INSTANCE;
            // Cases 17 and 18 insert one pinned entity or a list through the repository's DAO on
            // the given connection and return the DAO's result.
            case 17:
                PinnedPlaylistEntity pinnedPlaylistEntity = (PinnedPlaylistEntity) this.first;
                PlaylistRepository playlistRepository = (PlaylistRepository) this.second;
                DatabaseConnection entryConnection = (DatabaseConnection) obj;
                entryConnection.getClass();
                return playlistRepository.dao.insertEntry(entryConnection, pinnedPlaylistEntity);
            case 18:
                PlaylistRepository entriesRepository = (PlaylistRepository) this.second;
                ArrayList entries = (ArrayList) this.first;
                DatabaseConnection entriesConnection = (DatabaseConnection) obj;
                entriesConnection.getClass();
                return entriesRepository.dao.insertEntries(entriesConnection, entries);
            // Case 19 fills a menu item titled with the queue-history label at order 0, whose
            // click runs DispatchFunction 6 on the host.
            case 19:
                MenuBuilder menuBuilder = (MenuBuilder) obj;
                ContextHolder historyContextHolder = (ContextHolder) this.second;
                ResumeAwareHost resumeAwareHost = (ResumeAwareHost) this.first;
                menuBuilder.getClass();
                menuBuilder.setTitle(((Context) historyContextHolder.context).getString(R.string.label_playing_queue_history));
                menuBuilder.setOrder(0);
                DispatchFunction dispatchFunction = new DispatchFunction(6, resumeAwareHost);
                menuBuilder.add(new ClickAction(14, dispatchFunction));
                return Unit.INSTANCE;
            // Case 20 asks for confirmation before cleaning; the dialog appears only when the
            // activity is a FragmentActivity, yet TRUE is returned either way, and OK runs
            // DialogClickListener 3 on it.
            case 20:
                MenuItem menuItem = (MenuItem) obj;
                ActivityBase cleanActivity = (ActivityBase) this.second;
                Context context = (ActivityBase) this.first;
                menuItem.getClass();
                if (cleanActivity instanceof FragmentActivity) {
                    AlertDialogBuilder cleanDialogBuilder = new AlertDialogBuilder(cleanActivity);
                    cleanDialogBuilder.setTitle(R.string.action_clean);
                    cleanDialogBuilder.setCancelable();
                    cleanDialogBuilder.setPositiveButton(context.getString(android.R.string.ok), new DialogClickListener(3, cleanActivity));
                    cleanDialogBuilder.setNegativeButton(context.getString(android.R.string.cancel), new SettingsClickListener(5));
                    Dialog dialog = cleanDialogBuilder.create();
                    dialog.setOnShowListener(new DialogShowListener(0));
                    dialog.show();
                }
                return Boolean.TRUE;
            // Case 21 inserts playlist songs through one reused statement and returns one id per
            // entry in input order; a null entry is not inserted and records -1, so [a, null, b]
            // gives [id of a, -1, id of b].
            case 21:
                ArrayList songEntries = (ArrayList) this.first;
                RangeEmitter rangeEmitter = (RangeEmitter) this.second;
                DatabaseConnection songsConnection = (DatabaseConnection) obj;
                songsConnection.getClass();
                LruCache2 songsAdapter = rangeEmitter.buffer;
                ListBuilder insertedIds = CollectionsKt.createListBuilder();
                int index = 0;
                // nullif binds a zero playlist_song_id as NULL instead of 0.
                StatementCursor songsStatement = songsConnection.compileStatement("INSERT OR REPLACE INTO `playlist_songs` (`playlist_song_id`,`_id`,`playlist_id`,`position`,`path`) VALUES (nullif(?, 0),?,?,?,?)");
                try {
                    int entryCount = songEntries.size();
                    while (index < entryCount) {
                        Object entry = songEntries.get(index);
                        index++;
                        if (entry != null) {
                            songsAdapter.bindEntity(songsStatement, entry);
                            songsStatement.step();
                            // Reset lets the same compiled statement run again for the next entry.
                            songsStatement.reset();
                            // The id is read right after this entry's insert, before the next
                            // insert changes it.
                            insertedIds.add(Long.valueOf(CoroutineResults.getLastInsertRowId(songsConnection)));
                        } else {
                            insertedIds.add(Long.valueOf(-1L));
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        MutableStateFactory.closeQuietly(songsStatement, error);
                    }
                }
                MutableStateFactory.closeQuietly(songsStatement, null);
                return CollectionsKt.build(insertedIds);
            // Case 22 forwards every touch to the listener, but only a down event (masked action
            // 0) sets Dispatching or NotDispatching from its answer; later events leave that state
            // alone.
            case 22:
                MotionEvent motionEvent = (MotionEvent) obj;
                TouchListenerHolder touchListenerHolder = (TouchListenerHolder) this.first;
                CallbackHolder callbackHolder = (CallbackHolder) this.second;
                if (motionEvent.getActionMasked() == 0) {
                    callbackHolder.state = ((Boolean) ((ListenerHost) touchListenerHolder.getListener()).onTouch(motionEvent)).booleanValue()
                            ? TouchResult.Dispatching
                            : TouchResult.NotDispatching;
                } else {
                    ((ListenerHost) touchListenerHolder.getListener()).onTouch(motionEvent);
                }
                return Unit.INSTANCE;
            // Case 23 rebuilds the queues for the shuffle mode. Ordinal 0 restores the original
            // order and keeps the current song by finding it there; ordinal 1 shuffles the playing
            // queue around the captured queue's position and starts at 0; others reach the
            // unreachable path.
            case 23:
                QueuesAndPosition queuesAndPosition = (QueuesAndPosition) obj;
                ShuffleMode shuffleMode = (ShuffleMode) this.second;
                PlaybackQueue playbackQueue = (PlaybackQueue) this.first;
                queuesAndPosition.getClass();
                List playingQueue = queuesAndPosition.playingQueue;
                List originalPlayingQueue = queuesAndPosition.originalPlayingQueue;
                int ordinal = shuffleMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        return new QueuesAndPosition(0, ShuffleUtils.shuffle(playbackQueue.position, playingQueue), originalPlayingQueue);
                    }
                    SwitchedDispatcher.throwUnreachable();
                    return null;
                }
                // If the current song sits at original index 4 the restored queue starts at 4; a
                // song not found gives -1, reset to 0.
                int indexOf = originalPlayingQueue.indexOf((Song) playingQueue.get(queuesAndPosition.currentSongPosition));
                if (indexOf < 0) {
                    indexOf = 0;
                }
                return new QueuesAndPosition(indexOf, originalPlayingQueue, originalPlayingQueue);
            // Case 24 posts DispatchedAction 6 with the new queue to the application setup, then
            // runs the captured callback, in that order.
            case 24:
                PlaybackQueue newQueue = (PlaybackQueue) obj;
                newQueue.getClass();
                ApplicationSetup applicationSetup = (ApplicationSetup) this.second;
                applicationSetup.getClass();
                applicationSetup.post(new DispatchedAction(6, applicationSetup, newQueue), true);
                ((NoArgAction) this.first).invoke();
                return Unit.INSTANCE;
            // Case 25 draws a 2 dp ring at radius DEFAULT_OFFSET minus half the stroke, keeping
            // the outer edge at DEFAULT_OFFSET: with a 2 px stroke and 10 px offset the centerline
            // sits at 9 px. A second circle with the default stroke, sized by the width state, is
            // drawn only when that width is above 0.
            case 25:
                DrawScope drawScope = (DrawScope) obj;
                StateReader stateReader = (StateReader) this.second;
                StateReader widthReader = (StateReader) this.first;
                float px = drawScope.toPx(2.0f);
                DrawScope.drawCircleDefaults$default(drawScope, ((ColorValues) stateReader.getValue()).color, drawScope.toPx(Dimens.DEFAULT_OFFSET) - (px / 2.0f), 0L, new StrokeStyle(px, 0.0f, 0, 0, 30), 108);
                if (FloatWrapper.compare(((FloatWrapper) widthReader.getValue()).value, 0.0f) > 0) {
                    DrawScope.drawCircleDefaults$default(drawScope, ((ColorValues) stateReader.getValue()).color, drawScope.toPx(((FloatWrapper) widthReader.getValue()).value) - (px / 2.0f), 0L, StrokeDefaults.DEFAULT, 108);
                }
                return Unit.INSTANCE;
            // Case 26 stores obj as the holder's result, then notifies the callback if there is
            // one.
            case 26:
                ResultHolder resultHolder = (ResultHolder) this.second;
                ResultCallback callback = (ResultCallback) this.first;
                resultHolder.setResult(obj);
                if (callback != null) {
                    callback.onResult(obj);
                }
                return Unit.INSTANCE;
            // Case 27 keeps the captured failure as the primary error under the lock, adds the
            // cause as suppressed only when both exist and the cause is not a cancellation,
            // records the failure (possibly null) and sets the state to ShutDown.
            case 27:
                Throwable cause = (Throwable) obj;
                WorkerController workerController = (WorkerController) this.second;
                Throwable failure = (Throwable) this.first;
                synchronized (workerController.lock) {
                    if (failure != null && cause != null) {
                        if (cause instanceof CancellationException) {
                            cause = null;
                        }
                        if (cause != null) {
                            AppUtils2.addSuppressedCompat(failure, cause);
                        }
                    }
                    workerController.failure = failure;
                    StateFlowImpl stateFlowImpl = workerController.stateFlow;
                    WorkerState workerState = WorkerState.ShutDown;
                    stateFlowImpl.getClass();
                    stateFlowImpl.updateState(null, workerState);
                }
                return Unit.INSTANCE;

            // Case 28 publishes a new ElementState from the captured source and the passed value
            // into the holder's state.
            case 28:
                ElementState elementState = new ElementState((ElementSource) this.first, (ElementValue) obj);
                ((ElementStateHolder) this.second).state.setValue(elementState);
                return Unit.INSTANCE;
            // Default branch: the drag position becomes an offset along the configured axis, with
            // a different selector for horizontal than otherwise, combined with direction -1 when
            // reversed or 1 otherwise, and dispatched with code 1.
            default:
                DragEvent dragEvent = (DragEvent) obj;
                ScrollDispatcher scrollDispatcher = (ScrollDispatcher) this.second;
                ScrollConfig scrollConfig = (ScrollConfig) this.first;
                float direction = dragEvent.reversed ? -1.0f : 1.0f;
                long position = dragEvent.position;
                scrollDispatcher.dispatch(1, LongPair.withDirection(scrollConfig.orientation == Orientation.Horizontal ? LongPair.computeOffset(position, 0.0f, 1) : LongPair.computeOffset(position, 0.0f, 2), direction));
                return Unit.INSTANCE;

        }
    }

    /**
     * Arguments go second before first, opposite to the field order; captures must follow it.
     */
    public DispatchingLambda(int caseId, Object second, Object first) {
        this.caseId = caseId;
        this.second = second;
        this.first = first;
    }
}
