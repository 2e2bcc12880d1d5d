/*
 * Runs one of many small two-argument callbacks behind a single NoArgAction: caseIndex picks the
 * branch in invoke, and arg0 and arg1 are cast to the types that branch expects. Branches cover
 * playback controls, dialog confirmations, MusicBrainz entity clicks, selection-handle positioning
 * and opening links. Most return Unit.INSTANCE, but some return what they build: a posted flag, a
 * descriptor, a PackedOffset or a date formatter. The action keeps no state of its own between
 * calls, since its fields are final and invoke only reads them.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.textclassifier.TextClassification;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import mms.musicbrainz.MusicBrainzArtist;
import mms.musicbrainz.MusicBrainzRecording;
import mms.musicbrainz.MusicBrainzRelease;
import mms.musicbrainz.MusicBrainzReleaseGroup;

import player.phonograph.model.PlayRequest;
import player.phonograph.model.metadata.ConventionalMusicMetadataKey;
import player.phonograph.model.metadata.InteractiveAction$Edit$RemoveTag;
import player.phonograph.service.MusicService;
import player.phonograph.ui.modules.setting.SettingsActivity;

public final class DispatchedAction implements NoArgAction {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value falls
     * to the default date-formatter branch.
     */
    public final int caseIndex;
    /**
     * The type and meaning of both arguments depend on caseIndex; a mismatch fails with
     * ClassCastException at the cast in invoke.
     */
    public final Object arg0;
    public final Object arg1;

    /**
     * Builds the link-opening action of case 28 from a track record and a launcher; scope is not
     * stored.
     */
    public DispatchedAction(LinkScope scope, TrackRecord record, IntentLauncher launcher) {
        caseIndex = 28;
        this.arg0 = record;
        this.arg1 = launcher;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        // Packed pair of NaN floats, used when no position is known.
        long offset = 9205357640488583168L;
        // Stays null until a branch assigns it, so the returns that follow the error helper calls
        // hand back null.
        Object result = null;
        // Request code used by case 25 when the classification has no text.
        int fallbackCode = 0;
        switch (index) {
            case 0: {
                ExitActionHolder holder = (ExitActionHolder) this.arg0;
                FragmentActivity activity = (FragmentActivity) this.arg1;
                Context context = (Context) holder.context;
                // The component makes the intent explicit, so it is delivered to MusicService.
                Intent intent = new Intent("player.phonograph.plus.exit_or_stop");
                intent.setComponent(new ComponentName(context, MusicService.class));
                PendingIntent service = PendingIntent.getService(context, 0, intent, 335544320);
                // Returns the Boolean from Handler.post, which is true when the task was queued on
                // the main looper, rather than Unit.
                return new Handler(Looper.getMainLooper()).post(new MainThreadTask(7, service, activity));
            }
            case 1: {
                LifecycleHost fragment = (PageFragment) this.arg0;
                // The page index is read once here, so the launched PageScrollTask uses the page
                // that is current at the time of the call.
                int pageIndex = ((PageState) ((MutableValue) this.arg1).getValue()).index;
                CoroutineLauncher.launch(FocusUtils.getOrCreateScope(fragment.getLifecycle()), null,
                        new PageScrollTask(fragment, pageIndex, null, 2), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                PendingCounter pending = (PendingCounter) this.arg0;
                Completion completion = (Completion) this.arg1;
                // Completion fires only when the counter reads exactly zero; any other count skips
                // it, and nothing here retries later.
                if (((AtomicCounter) pending.counter).get() == 0) {
                    completion.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TagEditorDialog dialog = (TagEditorDialog) this.arg0;
                TagEditor tag = (TagEditor) this.arg1;
                LifecycleTaskScope scope = FocusUtils.getOrCreateScope(dialog.getLifecycle());
                TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                // The edit runs on the shared background dispatcher inside the dialog's lifecycle
                // scope, and the dialog is dismissed right after launch without waiting for the
                // edit to finish.
                CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, new EditorCoroutine(tag, null, 0), 2);
                dialog.dismissInternal(false, false, false);
                return Unit.INSTANCE;
            }
            case 4: {
                PlayRequestHost request = (PlayRequestHost) this.arg0;
                MutexLock item = (MutexLock) this.arg1;
                // The chosen position comes from selectedIndex, which is read again after playback
                // starts in order to set the flag.
                int position = item.selectedIndex();
                Context ctx = request.getContext();
                // ApplicationSetup is resolved from the context's own scope when the context is an
                // ActionResource; any other context falls back to the root scope of the global
                // Koin application.
                ActionResource requesterResource = ctx instanceof ActionResource ? (ActionResource) ctx : null;
                ApplicationSetup application;
                if (requesterResource != null) {
                    application = (ApplicationSetup) KoinResolver.resolve(ApplicationSetup.class,
                            CommonHelpers.scopeOf(requesterResource), null);
                } else {
                    KoinApp koinApp = KoinGlobal.application;
                    // Without a started global application the error helper is called, and no
                    // playback starts.
                    if (koinApp == null) {
                        Errors.illegalState("KoinApplication has not been started");
                        return result;
                    }
                    application = (ApplicationSetup) KoinResolver.resolve(ApplicationSetup.class,
                            (KoinScope) ((KoinCore) koinApp.koin).rootScope, null);
                }
                PlayRequest playRequest = request.playRequest;
                // playRequest must be set before this branch runs; a null value throws.
                if (playRequest == null) {
                    Checks.throwUninitialized("playRequest");
                    throw null;
                }
                PlayRequestStarter.start(application, playRequest, position);
                // positionChosen is set only for an index above zero, so picking the first entry
                // (index 0) leaves the flag as it was.
                if (item.selectedIndex() > 0) {
                    request.positionChosen = true;
                }
                request.dismissInternal(false, false, false);
                result = Unit.INSTANCE;
                return result;
            }
            case 5: {
                StateListener listener = (StateListener) this.arg0;
                StateValue value = (StateValue) this.arg1;
                // A null listener makes this a no-op that still returns Unit.
                if (listener != null) {
                    listener.onChanged(value);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ApplicationSetup player = (ApplicationSetup) this.arg0;
                PlaybackQueue newQueue = (PlaybackQueue) this.arg1;
                // The old queue and its position are captured before the swap so that the posted
                // runnable receives both of them.
                PlaybackQueue oldQueue = player.queue;
                player.syncQueue();
                int oldPosition = oldQueue.position;
                // The player keeps newQueue.copy() rather than the argument, and the saved
                // position is read from that stored queue.
                player.queue = newQueue.copy();
                player.handler.post(new QueueChangedRunnable(oldQueue, player, oldPosition, true));
                PlaybackPrefs prefs = PlaybackPrefs.INSTANCE;
                PlaybackPrefs.savePosition(player.queue.position);
                return Unit.INSTANCE;
            }
            case 7: {
                ApplicationSetup player = (ApplicationSetup) this.arg0;
                RepeatMode repeatMode = (RepeatMode) this.arg1;
                PlaybackQueue queue = player.queue;
                synchronized (queue.repeatMode) {
                    RepeatMode next;
                    if (repeatMode == null) {
                        // No explicit mode given: cycle to the next one.
                        int ordinal = queue.repeatMode.ordinal();
                        // Cycles by ordinal when no mode is given: 0 goes to REPEAT_QUEUE, 1 to
                        // REPEAT_SINGLE_SONG and 2 to NONE; any other ordinal throws.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new UnexpectedValueException();
                                }
                                next = RepeatMode.NONE;
                            } else {
                                next = RepeatMode.REPEAT_SINGLE_SONG;
                            }
                        } else {
                            next = RepeatMode.REPEAT_QUEUE;
                        }
                    } else {
                        next = repeatMode;
                    }
                    queue.repeatMode = next;
                }
                // The posted task receives the argument as it was passed, which is null when the
                // mode was cycled.
                player.handler.post(new PlayerTask(13, player, repeatMode));
                return Unit.INSTANCE;
            }
            // Forwards the queue to the listener unchanged.
            case 8: {
                ((Action1) this.arg0).invoke((PlaybackQueue) this.arg1);
                return Unit.INSTANCE;
            }
            case 9: {
                HashedSet set = (HashedSet) this.arg0;
                ElementSink sink = (ElementSink) this.arg1;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // lastGroup is the index of the final metadata word that is scanned; with fewer
                // than two words nothing is visited.
                int lastGroup = metadata.length - 2;
                // Visit every occupied slot of the open-addressing table, one 8-slot group at a time.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group that passes the mask test is skipped whole; any other group is
                        // scanned one control byte at a time.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Each full group has 8 slots and the last has 7. Example: with
                            // lastGroup 2 at group 0, ~(0-2) is 1 and 1>>>31 is 0, giving 8; at
                            // group 2, ~0 is -1 and -1>>>31 is 1, giving 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // The low byte is the current slot's control byte; values below
                                // 128 mark an occupied slot, whose element sits at group*8 + slot,
                                // and the shift then moves the next slot's byte down.
                                if ((0xffL & word) < 128L) {
                                    sink.accept(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            // Only the last group is short, so reaching it ends the scan.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                ConfirmDialog dialog = (ConfirmDialog) this.arg0;
                // true launches ActivityTask with mode 0 and false with mode 1; in both cases the
                // dialog closes right after launch without waiting.
                if ((Boolean) ((MutableValue) this.arg1).getValue()) {
                    FragmentActivity activity = dialog.requireActivity();
                    TaskScope scope = ActivityScopes.scopeOf(activity);
                    TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                    CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, new ActivityTask(activity, null, 0), 2);
                    dialog.dismissInternal(false, false, false);
                } else {
                    FragmentActivity activity = dialog.requireActivity();
                    TaskScope scope = ActivityScopes.scopeOf(activity);
                    TaskDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                    CoroutineLauncher.launch(scope, BackgroundDispatcher.shared, new ActivityTask(activity, null, 1), 2);
                    dialog.dismissInternal(false, false, false);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                String name = (String) this.arg0;
                CompositeSerializer serializer = (CompositeSerializer) this.arg1;
                // Returns a descriptor with an empty node array, whose elements are filled in by a
                // builder block over the serializer.
                return DescriptorFactory.buildDescriptor(name, DescriptorKind.DEFAULT, new DescriptorNode[0],
                        new DescriptorBuilderBlock(serializer, 0));
            }
            case 12: {
                Action1 listener = (Action1) this.arg0;
                MusicBrainzEntry entry = (MusicBrainzEntry) this.arg1;
                String name = entry.name;
                String sortName = entry.sortName;
                String disambiguation = entry.disambiguation;
                // A null name, sortName or disambiguation becomes an empty string; the id is
                // passed unchanged.
                listener.invoke(new EntryAction(entry.id, name == null ? "" : name, sortName == null ? "" : sortName,
                        disambiguation != null ? disambiguation : ""));
                return Unit.INSTANCE;
            }
            case 13: {
                Action1 listener = (Action1) this.arg0;
                RelationTarget target = (RelationTarget) this.arg1;
                listener.invoke(new OpenRelationAction(target.entityType, target.entityId));
                return Unit.INSTANCE;
            }
            case 14: {
                Action1 listener = (Action1) this.arg0;
                MusicBrainzRecording recording = (MusicBrainzRecording) this.arg1;
                // Cases 14 to 17 share one pattern: each wraps its MusicBrainz entity type and the
                // entity's id in an EntityAction for the listener.
                listener.invoke(new EntityAction(MusicBrainzEntityType.Recording, recording.getId()));
                return Unit.INSTANCE;
            }
            case 15: {
                Action1 listener = (Action1) this.arg0;
                MusicBrainzRelease release = (MusicBrainzRelease) this.arg1;
                listener.invoke(new EntityAction(MusicBrainzEntityType.Release, release.getId()));
                return Unit.INSTANCE;
            }
            case 16: {
                Action1 listener = (Action1) this.arg0;
                MusicBrainzArtist artist = (MusicBrainzArtist) this.arg1;
                listener.invoke(new EntityAction(MusicBrainzEntityType.Artist, artist.getId()));
                return Unit.INSTANCE;
            }
            case 17: {
                Action1 listener = (Action1) this.arg0;
                MusicBrainzReleaseGroup releaseGroup = (MusicBrainzReleaseGroup) this.arg1;
                listener.invoke(new EntityAction(MusicBrainzEntityType.ReleaseGroup, releaseGroup.getId()));
                return Unit.INSTANCE;
            }
            case 18:
                ((LayoutCache) this.arg0).cachedValue = LayoutHelpers.measure((TextLayoutInput) this.arg1, Measurer.INSTANCE);
                return Unit.INSTANCE;
            case 19: {
                SelectionController controller = (SelectionController) this.arg0;
                // The packed handle size is read from state and passed through to
                // HandlePositions.compute.
                long size = ((PackedSize) ((MutableValue) this.arg1).getValue()).packed;
                // With no selection, no dragged handle or a mapping of -1, offset keeps its NaN
                // default.
                SelectionRange selection = controller.currentSelection();
                if (selection != null) {
                    HandleKind handle = controller.draggingHandle();
                    int mapped;
                    if (handle == null) {
                        mapped = -1;
                    } else {
                        // The switch map turns the handle into 1, which uses the selection start,
                        // 2, which uses the end, or 3, which is rejected as a cursor.
                        mapped = SelectionHandleMappings.$EnumSwitchMapping$0[handle.ordinal()];
                    }
                    if (mapped != -1) {
                        if (mapped != 1) {
                            if (mapped != 2) {
                                if (mapped != 3) {
                                    Errors.unreachable();
                                    return result;
                                }
                                Errors.illegalState("SelectionContainer does not support cursor");
                                return result;
                            }
                            offset = HandlePositions.compute(controller, size, selection.end);
                        } else {
                            offset = HandlePositions.compute(controller, size, selection.start);
                        }
                    }
                }
                result = new PackedOffset(offset);
                return result;
            }
            case 20: {
                SettingsActivity settings = (SettingsActivity) this.arg0;
                Context context = (Context) this.arg1;
                // Offers every MIME type; the picked document goes to DispatchedCallback case 4
                // together with the settings activity and the context.
                settings.documentPicker.launch(new OpenDocumentRequest(new String[]{"*/*"}, null, 6),
                        new DispatchedCallback(4, settings, context));
                return Unit.INSTANCE;
            }
            case 21: {
                ((Action1) this.arg0).invoke((Context) this.arg1);
                return Unit.INSTANCE;
            }
            case 22: {
                String value = (String) this.arg0;
                ((MutableValue) this.arg1).setValue(value);
                return Unit.INSTANCE;
            }
            case 23: {
                ((Action1) this.arg0).invoke((String) this.arg1);
                return Unit.INSTANCE;
            }
            case 24: {
                Action1 listener = (Action1) this.arg0;
                ConventionalMusicMetadataKey key = (ConventionalMusicMetadataKey) this.arg1;
                listener.invoke(new InteractiveAction$Edit$RemoveTag(key));
                return Unit.INSTANCE;
            }
            case 25: {
                Context context = (Context) this.arg0;
                TextClassification classification = (TextClassification) this.arg1;
                String text = classification.getText();
                // The request code is the text's hashCode, or 0 when there is no text, so equal
                // texts share one request code; the PendingIntent is handed straight to
                // PendingIntentHelper.send.
                PendingIntentHelper.send(PendingIntent.getActivity(context, text != null ? text.hashCode() : fallbackCode,
                        classification.getIntent(), 201326592));
                return Unit.INSTANCE;
            }
            case 26: {
                TaskScope scope = (TaskScope) this.arg0;
                Action1 callback = (Action1) this.arg1;
                // Launches a DeferredTask holding the callback in the given scope.
                CoroutineLauncher.launch(scope, null, new DeferredTask(0, null, callback), 1);
                return Unit.INSTANCE;
            }
            case 27: {
                FieldSelectionController controller = (FieldSelectionController) this.arg0;
                // The upper 32 bits of this packed size, read as an int, give the width that the
                // snap test halves.
                long size = ((PackedSize) ((MutableValue) this.arg1).getValue()).packed;
                PackedOffset dragPosition = controller.dragPosition();
                // A missing drag position, empty or missing visible text, no handle, or a missing
                // layout state, layout result or annotated text each leave offset at its NaN
                // default.
                if (dragPosition != null) {
                    long rawPosition = dragPosition.packedOffset;
                    AnnotatedText visible = controller.visibleText();
                    if (visible != null && visible.text.length() != 0) {
                        HandleKind handle = (HandleKind) controller.draggingHandle.getValue();
                        int mapped;
                        if (handle == null) {
                            mapped = -1;
                        } else {
                            mapped = FieldHandleMappings.$EnumSwitchMapping$0[handle.ordinal()];
                        }
                        if (mapped != -1) {
                            long selectionEdge;
                            // Mappings 1 and 2 take the upper 32 bits of the packed selection and
                            // mapping 3 takes the lower 32 bits; any other value is treated as
                            // unreachable.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    Errors.unreachable();
                                    return result;
                                }
                                long selection = controller.currentValue().selection;
                                int emptyMarker = TextSpan.EMPTY;
                                selectionEdge = selection & 0xffffffffL;
                            } else {
                                long selection = controller.currentValue().selection;
                                int emptyMarker = TextSpan.EMPTY;
                                selectionEdge = selection >> 32;
                            }
                            int edgeOffset = (int) selectionEdge;
                            LayoutState state = controller.layoutState;
                            if (state != null) {
                                LayoutResult layout = state.layoutResult();
                                if (layout != null) {
                                    LayoutState currentState = controller.layoutState;
                                    if (currentState != null) {
                                        AnnotatedText layoutText = (AnnotatedText) currentState.textDelegate.annotated;
                                        if (layoutText != null) {
                                            // The edge offset is mapped into transformed text and
                                            // clamped to 0..length; for example, a mapped 12 in a
                                            // 10-character text becomes 10.
                                            int transformed = Ranges.clampInt(controller.offsetMapping.toTransformed(edgeOffset), 0,
                                                    layoutText.text.length());
                                            // x is the float stored in the upper 32 bits of the
                                            // drag position after the layout translates it.
                                            float x = Float.intBitsToFloat((int) (layout.translate(rawPosition) >> 32));
                                            LayoutSnapshot snapshot = layout.snapshot;
                                            LineMetrics lines = snapshot.lines;
                                            int line = lines.lineForOffset(transformed);
                                            float left = snapshot.lineLeft(line);
                                            float right = snapshot.lineRight(line);
                                            // Clamping uses min and max of the edges, so it works
                                            // whichever of left and right is larger.
                                            float clampedX = Ranges.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                            // Snap to the line only while the pointer stays within half the handle width.
                                            if (PackedSize.isEqual(size, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                // Example: a width of 40 gives a half of 20. With a
                                                // right edge at 100, x 115 snaps to 100, while x 130
                                                // (a gap of 30) keeps the NaN default. A zero size
                                                // always snaps. Y is the line's middle, so top 10
                                                // and bottom 30 give 20.
                                                float top = lines.lineTop(line);
                                                float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                // Packs clampedX into the upper 32 bits and centerY
                                                // into the lower 32 bits, the same layout from which
                                                // x was read.
                                                offset = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = new PackedOffset(offset);
                return result;
            }
            case 28: {
                TrackRecord record = (TrackRecord) this.arg0;
                IntentLauncher launcher = (IntentLauncher) this.arg1;
                ResourceSource resource = (ResourceSource) record.resource;
                // Only URL resources open anything; any other resource kind returns Unit with no
                // effect.
                if (resource instanceof UrlResource) {
                    try {
                        String url = ((UrlResource) resource).url;
                        // When no activity can view the URL, the IllegalArgumentException thrown
                        // below is caught by the outer catch and dropped, so the failure is
                        // silent, as is any IllegalArgumentException raised while parsing or
                        // starting.
                        try {
                            launcher.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (ActivityNotFoundException notFound) {
                            throw new IllegalArgumentException(StringHelpers.concat("Can't open ", url, "."), notFound);
                        }
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any caseIndex outside 0..28, negatives included, lands here and returns a new
                // SimpleDateFormat built from the pattern and locale.
                String pattern = (String) this.arg0;
                Locale locale = (Locale) this.arg1;
                return new SimpleDateFormat(pattern, locale);
            }
        }
    }

    /**
     * General constructor; the caller must pair caseIndex with arguments of the types that case
     * casts to.
     */
    public DispatchedAction(int caseIndex,
                            Object arg0,
                            Object arg1) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
