/*
 * Runs one of many small deferred actions, chosen by caseId, each on the two operands captured at
 * construction. The actions include handing songs to the create-playlist screen, refreshing
 * accessibility bounds after a scroll value moves, storing values into holders, searching a slot
 * table for an object, opening URLs, indexing alternative serial names, walking modifier chains,
 * and finding external lyrics files. invoke casts first and second to the types its case expects.
 * It returns either the object held in the local unit or a result built by that case. Cases share
 * only the locals set up at the top of invoke, and an operand of the wrong type for its caseId
 * fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import mms.lastfm.LastFmAlbum;
import mms.lastfm.Tags;

import player.phonograph.model.lyrics.AbsLyrics;
import player.phonograph.model.lyrics.LyricsSource;
import player.phonograph.ui.modules.playlist.dialogs.AddToPlaylistDialogActivity;
import player.phonograph.ui.modules.playlist.dialogs.CreatePlaylistDialogActivity;

/**
 * Implements NoArgAction, so one instance can be passed around as a parameterless callback whose
 * behaviour and operands are fixed when it is constructed.
 */
public final class DispatchLambda3 implements NoArgAction {

    /**
     * Selects the branch in invoke: 0 to 28 have their own cases, and every other value runs the
     * lyrics-file lookup in default.
     */
    public final int caseId;
    /**
     * The meaning depends on caseId: an activity, holder, link, descriptor, file or action, cast
     * in each case before use.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the operands in their natural order; the Context-taking constructor further down
     * stores its arguments in the opposite order.
     */
    public DispatchLambda3(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Map emptyMap = a51.e;
        // Serves as the fallback list for case 12 and the default case, and is replaced only when
        // those searches find something.
        List defaultList = PlayingQueue.EMPTY;
        // Stays null unless case 12 finds the object it is looking for; result is also what case 9
        // returns when it builds nothing.
        SlotPosition match = null;
        Object result = null;
        lh5 unit = lh5.a;
        // Copied into locals once so that every case reads the same two operands.
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            case 0:
                {
                // Moves the songs of the add-to-playlist dialog into the create-playlist dialog,
                // then finishes the current activity so the user continues in the new one.
                AddToPlaylistDialogActivity activity =
                        (AddToPlaylistDialogActivity) first;
                Context context = (Context) second;
                int actionCode = AddToPlaylistDialogActivity.actionCode;
                AddToPlaylistDialogActivity.Model state = activity.model();
                // The Context operand must be a FragmentActivity, or this cast fails before any
                // intent is built.
                androidx.fragment.app.FragmentActivity host =
                        (androidx.fragment.app.FragmentActivity) context;
                List songs = state.getParameter().songs;
                Intent intent =
                        new Intent(host, CreatePlaylistDialogActivity.class);
                intent.putExtra("user_action", 31);
                // Copied into an ArrayList, which Intent accepts as a Serializable extra whatever
                // kind of list the model holds.
                intent.putExtra("songs", new ArrayList(songs));
                host.startActivity(intent);
                // finish comes after startActivity, so the new dialog is already launching when
                // this one closes.
                host.finish();
                return unit;
                }
            case 1:
                // The key-event result is returned as-is instead of the object held in unit.
                return AndroidOwner.handleKeyEvent((AndroidOwner) first, (KeyEvent) second);
            case 2:
                {
                    ChainLink link = (ChainLink) first;
                    AccessibilityBridge layout =
                            (AccessibilityBridge) second;
                    ValueKey prev =
                            link.prev;
                    ValueKey next =
                            link.next;
                    Float minValue =
                            link.prevValue;
                    Float maxValue =
                            link.nextValue;
                    // Change of the previous-side value since it was last recorded, or zero when
                    // either the key or the recorded value is missing. For example, a provider
                    // reading 12.5 against a recorded 10.0 gives 2.5.
                    float prevDelta = prev != null && minValue != null
                            ? ((Number) prev.valueProvider.invoke()).floatValue() - minValue.floatValue()
                            : 0.0f;
                    // Computed the same way as prevDelta, for the next-side value.
                    float nextDelta;
                    if (next != null) {
                        nextDelta = maxValue != null
                                ? ((Number) next.valueProvider.invoke()).floatValue() - maxValue.floatValue()
                                : 0.0f;
                    } else {
                        nextDelta = 0.0f;
                    }
                    // Bounds are refreshed and the node is reported only when at least one side
                    // actually moved; with both deltas at zero, only the recorded values are
                    // updated below.
                    if (prevDelta != 0.0f || nextDelta != 0.0f) {
                        int id = layout.resolveId(link.id);
                        NodeEntry startEntry = (NodeEntry) layout.currentNodes().get(layout.startId);
                        if (startEntry != null) {
                            // An IllegalStateException while setting bounds is swallowed, so a
                            // start node that cannot report its bounds does not stop the end node
                            // or the changed node from being handled.
                            try {
                                NodeInfoWrapper startInfo =
                                        layout.startInfo;
                                if (startInfo != null) {
                                    Rect bounds =
                                            layout.boundsOf(startEntry);
                                    startInfo.info.setBoundsInScreen(bounds);
                                }
                            } catch (IllegalStateException ex) {
                            }
                        }

                        NodeEntry endEntry = (NodeEntry) layout.currentNodes().get(layout.endId);
                        if (endEntry != null) {
                            try {
                                NodeInfoWrapper endInfo =
                                        layout.endInfo;
                                if (endInfo != null) {
                                    Rect bounds =
                                            layout.boundsOf(endEntry);
                                    endInfo.info.setBoundsInScreen(bounds);
                                }
                            } catch (IllegalStateException ex) {
                            }
                        }

                        // Invalidating the view makes it redraw with the updated bounds before the
                        // changed node is reported.
                        layout.view.invalidate();
                        // The ranges are stored and onNodeChanged is called only when the resolved
                        // id still maps to an entry that has both a node and an element.
                        NodeEntry entry = (NodeEntry) layout.currentNodes().get(id);
                        if (entry != null) {
                            SemanticsEntry entryInfo =
                                    entry.node;
                            if (entryInfo != null) {
                                ComposableSlotFlag node =
                                        entryInfo.element;
                                if (node != null) {
                                    if (prev != null) {
                                        layout.prevRanges.put(id, prev);
                                    }
                                    if (next != null) {
                                        layout.nextRanges.put(id, next);
                                    }
                                    layout.onNodeChanged(node);
                                }
                            }
                        }
                    }

                    // The recorded values are always overwritten with the current ones, even when
                    // nothing moved, so the next call measures its delta from this point.
                    if (prev != null) {
                        link.prevValue = (Float) prev.valueProvider.invoke();
                    }
                    if (next != null) {
                        link.nextValue = (Float) next.valueProvider.invoke();
                    }
                    return unit;
                }
            case 3:
                ((CacheState) first).value = ((NoArgAction) second).invoke();
                return unit;
            case 4:
                {
                    ((ValueSink) first).send(second);
                    return unit;
                }
            case 5:
                ((CallbackHolder) first).callback = (NoArgAction) second;
                return unit;
            case 6:
                {
                LayoutCache holder = (LayoutCache) first;
                DelegatingDrawScope scope =
                        (DelegatingDrawScope) second;
                // Rebuilds the cached object from the factory using the draw scope's current size
                // and layout direction, and passes the scope itself along.
                holder.cached = holder.factory.create(scope.drawScope.size(), scope.getLayoutDirection(), scope);
                return unit;
                }
            case 7:
                {
                    EditorState value = (EditorState) first;
                    ObservableState state = (ObservableState) second;
                    // The state is written only when the selection or the composition differs. A
                    // change limited to the text, with both unchanged, is not stored here.
                    if (!SelectionRange.rangeEquals(value.selection, ((EditorState) state.getValue()).selection) || !ArrayUtils.equal(value.composition, ((EditorState) state.getValue()).composition)) {
                        state.setValue(value);
                    }
                    return unit;
                }
            case 8:
                {
                    HandlerRegistry holder = (HandlerRegistry) first;
                    ResultHandle fallback = (ResultHandle) second;
                    // A null holder returns the fallback operand unchanged.
                    if (holder != null) {
                        SnapshotList callbacks =
                                holder.callbacks;
                        boolean z = !callbacks.isEmpty();
                        ResultHandle current =
                                holder.current;
                        // Each callback receives the same ReferenceHolder and may replace its
                        // current handle. The value left after the last callback becomes the
                        // holder's new current handle.
                        if (z) {
                            ReferenceHolder handleHolder =
                                    new ReferenceHolder(current);
                            int size = callbacks.size();
                            for (int i = 0; i < size; i++) {
                                ((am1) callbacks.get(i)).h(handleHolder);
                            }
                            current = handleHolder.current;
                        }
                        holder.current = current;
                        // A non-null current handle wins over the fallback; otherwise the fallback
                        // is returned.
                        if (current != null) {
                            fallback = current;
                        }
                    }
                    return fallback;
                }
            case 9:
                {
                    NoArgAction action =
                            (NoArgAction) first;
                    m83 coordinator =
                            (m83) second;
                    // A non-null quad from the action is returned directly. Only when the action
                    // is missing or yields null does the coordinator path run.
                    if (action != null) {
                        FloatQuad quad = (FloatQuad) action.invoke();
                        if (quad != null) {
                            return quad;
                        }
                    }
                    // When coordinator.Y0().r is false, the coordinator is dropped and the case
                    // returns null.
                    if (!coordinator.Y0().r) {
                        coordinator = null;
                    }
                    if (coordinator != null) {
                        result = ListConverter.build(0L, ListConverter.pack(coordinator
                                        .g_2));
                    }
                    return result;
                }
            case 10:
                {
                SwitchState target = (SwitchState) first;
                NoArgAction action =
                        (NoArgAction) second;
                // The switch is turned off before the action runs, so the action already sees it
                // as false.
                target.set(false);
                action.invoke();
                return unit;
                }
            case 11:
                {
                DrawNode node = (DrawNode) first;
                PaintData painter = (PaintData) second;
                node.painter.h(painter);
                return unit;
                }
            case 12:
                {
                    // find the group or slot that holds the target object
                    jn1 composer = ((ComposerHolder) first).composer;
                    SlotStore slots =
                            composer.c;
                    SlotCursor reader =
                            slots.openReader();
                    // Groups are visited in order. A node group is first checked on its node, by
                    // identity or through a TypedIndexPair's item, and a hit there records a null
                    // slot. Otherwise each of the group's slots is checked the same way, and the
                    // first hit records its slot index.
                    try {
                        int next;
                        scan:
                        for (int group = 0; group < slots.groupsSize; group = next) {
                            boolean matches = reader.isNode(group);
                            if (matches) {
                                Object item = reader.nodeAt(group);
                                if (item != second) {
                                    TypedIndexPair pair;
                                    if (item instanceof TypedIndexPair) {
                                        pair = (TypedIndexPair) item;
                                    } else {
                                        pair = null;
                                    }
                                    matches = (pair != null ? pair.item : null) == second;
                                }
                                if (matches) {
                                    match = new SlotPosition(group, null);
                                    result = match;
                                    break scan;
                                }
                            }
                            int start = GroupMath.slotStart(reader.groups, group);
                            next = group + 1;
                            // The slot count is the next group's slot start read from the groups
                            // array, or slotCount for the last group, minus this group's start.
                            // For example, a start of 10 and a next start of 14 give 4 slots,
                            // numbered 0 to 3.
                            int count = (next < reader.groupCount
                                            ? reader.groups[next * 5 + 4]
                                            : reader.slotCount)
                                    - start;
                            int slot = 0;
                            // slot only advances on a mismatch; a match builds the SlotPosition
                            // and leaves both loops through the scan label.
                            while (slot < count) {
                                Object slotItem = reader.slotAt(group, slot);
                                if (slotItem != second) {
                                    TypedIndexPair pair;
                                    if (slotItem instanceof TypedIndexPair) {
                                        pair = (TypedIndexPair) slotItem;
                                    } else {
                                        pair = null;
                                    }
                                    if ((pair != null ? pair.item : null) != second) {
                                        slot++;
                                        continue;
                                    }
                                }
                                match = new SlotPosition(group, slot);
                                result = match;
                                break scan;
                            }
                        }
                    }
                    finally {
                        // Closing in finally releases the reader whether the scan breaks early,
                        // runs to the end or throws.
                        reader.close();
                    }
                    // A second reader is opened because the first is already closed. The list
                    // built at the matched position is joined with composer.D() to form the trace.
                    if (result != null) {
                        int matchGroup = match.group;
                        Integer matchSlot = match.slot;
                        SlotCursor reader1 =
                                slots.openReader();
                        ArrayList list;
                        try {
                            list = uj3.u0(reader1, matchGroup, matchSlot);
                        }
                        finally {
                            reader1.close();
                        }

                        defaultList = CollectionUtils.concat(list, composer.D());
                    }
                    // Without a match, the trace carries the unchanged starting list.
                    return new SlotTrace(defaultList, composer.C);
                }
            case 13:
                {
                    // The point from second is transformed by the mapper, rounded into a packed
                    // long, and then wrapped.
                    long packed = MediaUtils.roundPacked(((PositionMapper) first).transform((PointValue) ((NoArgAction) second).invoke()));
                    return new IntPair2(packed);
                }
            case 14:
                {
                ValueRelay holder = (ValueRelay) first;
                RelayValue value = (RelayValue) second;
                holder.listener.h(value);
                return unit;
                }
            case 15:
                AppUtils.openUrl((Context) second, ((LastFmAlbum.Tracks.Track) first).getUrl());
                return unit;
            case 16:
                {
                    Tags.Tag tag =
                            (Tags.Tag) first;
                    Context context2 =
                            (Context) second;
                    // Nothing opens when the tag has no URL; the album-track case opens its URL
                    // unconditionally.
                    if (tag.getUrl() != null) {
                        String url = tag.getUrl();
                        AppUtils.openUrl(context2, url);
                    }
                    return unit;
                }
            case 17:
                {
                    EnumTypeHolder holder = (EnumTypeHolder) first;
                    String name = (String) second;
                    TypeDescriptor map =
                            (NamedEnumDescriptor) holder.descriptor;
                    // The existing descriptor is reused when present. Otherwise a new one is built
                    // with one element per enum constant, named by Enum.name() and added in array
                    // order.
                    if (map == null) {
                        map = new NamedEnumDescriptor(name, ((Enum[]) holder.values).length);
                        for (Enum value2 : (Enum[]) holder.values) ((NamedEnumDescriptor)map).addElement(value2.name(), false);
                    }
                    return map;
                }
            case 18:
                ((CacheState) first).value = MaterialDefaults.firstValue((StateFlowSource) second, DispatchContext.DEFAULT);
                return unit;
            case 19:
                ((CacheState) first).value = ((ValueSource) second).current();
                return unit;
            case 20:
                ((CacheState) first).value = MaterialDefaults.firstValue((SharedFlowSource) second, DispatchContext.DEFAULT);
                return unit;
            case 21:
                ((NodeAttacher) first).attach((BoundFragment) second);
                return unit;
            case 22:
                {
                    zk4 descriptor =
                            (zk4) first;
                    c42 format =
                            (c42) second;
                    // Maps each alternative name to the index of the element that declares it;
                    // LinkedHashMap keeps declaration order.
                    Map nameIndex =
                            new LinkedHashMap<>();
                    FormatConfig configuration =
                            format.a;
                    UiHelpers2.requireContent(format, descriptor);
                    int count = descriptor.d();
                    for (int index = 0; index < count; index++) {
                        Iterable elementAnnotations = descriptor.i(index);
                        ArrayList annotations =
                                new ArrayList<>();
                        for (Object annotation : elementAnnotations) {
                            if (annotation instanceof AlternativeNames) {
                                annotations.add(annotation);
                            }
                        }
                        // Aliases are used only when an element has exactly one AlternativeNames
                        // annotation; elements with none or with several contribute no names.
                        AlternativeNames alias = (AlternativeNames) (annotations.size() == 1 ? annotations.get(0) : null);
                        if (alias != null) {
                            String[] aliases = alias.names();
                            if (aliases != null) {
                                for (String name : aliases) {
                                    String kind;
                                    if (ArrayUtils.equal(descriptor.c(), DescriptorKinds.ENUM)) {
                                        kind = "enum value";
                                    } else {
                                        kind = "property";
                                    }
                                    // A name already in the map throws a SerializationFailure
                                    // naming both elements, whether the repeat comes from another
                                    // element or from the same one. For example, "id" on element 0
                                    // and again on element 2 reports element 2 against element 0.
                                    if (nameIndex.containsKey(name)) {
                                        String message = "The suggested name '"
                                                + name + "' for " + kind + " " + descriptor
                                                        .e(index)
                                                + " is already one of the names for " + kind
                                                + " " + descriptor.e(((Number) MapFactory.getOrThrow(name, nameIndex))
                                                .intValue()) + " in " + descriptor;
                                        throw new SerializationFailure(ComposeHelpers.buildMessage(-1, message, null, null, null));
                                    }
                                    nameIndex.put(name, index);
                                }
                            }
                        }
                    }
                    // An empty index is not returned; the value held in emptyMap is returned
                    // instead.
                    return !nameIndex.isEmpty() ? nameIndex : emptyMap;
                }
            case 23:
                {
                    ComposableSlotFlag slot =
                            (ComposableSlotFlag) first;
                    CacheState holder = (CacheState) second;
                    NodeChain chain =
                            slot.nodes;
                    // Checking the aggregate flags on the chain end skips the whole chain when no
                    // node carries the bit with value 8.
                    if ((((BoundFragment) chain.end).aggregateFlags & 8) != 0) {
                        for (BoundFragment node = (TailNode) chain.start;
                                        node != null;
                                        node = node.child) {
                            // For each flagged node, its delegate tree is walked depth-first. One
                            // flagged child continues the walk directly, while further flagged
                            // children are pushed onto pending and popped when a branch ends.
                            if ((node.flags & 8) != 0) {
                                BoundFragment current =
                                        node;
                                GrowableArray pending = null;
                                while (current != null) {
                                    if (current instanceof ScopeModifier) {
                                        ScopeModifier modifier =
                                                (ScopeModifier) current;
                                        // A scope-starting modifier replaces holder.value with a
                                        // fresh ScopeConfig marked as started, so later modifiers
                                        // apply to the new config.
                                        if (modifier.startsScope()) {
                                            ScopeConfig state =
                                                    new ScopeConfig();
                                            holder.value = state;
                                            state.scopeStarted = true;
                                        }
                                        if (modifier.clearsScope()) {
                                            ((ScopeConfig) holder.value).scopeCleared = true;
                                        }
                                        modifier.applyTo((ConfigReceiver) holder.value);
                                    } else if ((current.flags & 8) != 0 && current instanceof DelegateHolder) {
                                        BoundFragment child =
                                                ((DelegateHolder) current).firstDelegate;
                                        int childCount = 0;
                                        while (child != null) {
                                            if ((child.flags & 8) != 0) {
                                                if (++childCount == 1) {
                                                    current = child;
                                                } else {
                                                    if (pending == null) {
                                                        pending = new GrowableArray(new BoundFragment[16]);
                                                    }
                                                    if (current != null) {
                                                        pending.add(current);
                                                        current = null;
                                                    }

                                                    pending.add(child);
                                                }
                                            }
                                            child = child.sibling;
                                        }
                                        // With exactly one flagged child, the walk continues into
                                        // it without popping; with zero or several, the next node
                                        // is taken from pending.
                                        if (childCount == 1) continue;
                                    }
                                    current = ArrayUtils.popOrNull(pending);
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 24:
                {
                    lu0 state = (lu0) first;
                    ListHost holder = (ListHost) second;
                    ViewModelHost value =
                            (ViewModelHost) state.getValue();
                    // The holder's configured source value is paired with the state's current
                    // value, and the pair is passed with both into the content object; cases 25
                    // and 27 follow the same steps.
                    ComplexColor combined = new ComplexColor((MeasureContext) holder.config.source.getValue(), value);
                    return new ListContent(holder, value, combined);
                }
            case 25:
                {
                    lu0 state = (lu0) first;
                    LazyDimension holder = (LazyDimension) second;
                    RowModel value = (RowModel) state.getValue();
                    ComplexColor combined = new ComplexColor((MeasureContext) holder.config.source.getValue(), value);

                    return new RowContent(holder, value, combined);
                }
            case 26:
                {
                    InputSpec source = (InputSpec) first;
                    OutputSpec target = (OutputSpec) second;
                    // The object held in emptyMap is passed as the middle argument, between the
                    // input and output specs.
                    return new SpecMapping(source, emptyMap, target);
                }
            case 27:
                {
                    lu0 state = (lu0) first;
                    GridHost holder = (GridHost) second;
                    GridModel value = (GridModel) state.getValue();
                    ComplexColor combined = new ComplexColor((MeasureContext) ((ValueState) holder.config.source).getValue(), value);
                    return new GridContent(holder, value, combined);
                }
            case 28:
                AppUtils.openUrl((Context) second, (String) first);
                return unit;
            default:
                {
                // collect the .lrc/.txt files next to the song whose names mention it
                File file = (File) first;
                String fileName = (String) second;
                // Making the path absolute first lets a relative file name still resolve to a
                // parent directory.
                File parentFile = file.getAbsoluteFile().getParentFile();
                lookup:
                {
                    // A missing or non-directory parent leaves defaultList in place, so no files
                    // are read.
                    if (parentFile == null || !parentFile.exists()) {
                    } else {
                        boolean isDir = parentFile.isDirectory();
                        if (!isDir) {
                        } else {
                            String baseName = QueueSongHelper.substringBeforeDot(file.getName());
                            // Matches .lrc or .txt names containing either the song's base name or
                            // the given name, optionally next to '-' or ';'.
                            Pattern pattern =
                                    Pattern.compile(MaterialPalette.join(".*[-;]?(", Pattern.quote(
                                                                    baseName), "|", Pattern.quote(
                                                                    fileName), ")[-;]?.*\\.(lrc|txt)"),
                                            66);
                            List listed;
                            try {
                                String[] names = parentFile.list();
                                // A null listing ends the lookup early and keeps the fallback
                                // list.
                                if (names == null) {
                                    break lookup;
                                }
                                ArrayList matched =
                                        new ArrayList<>();
                                for (String name : names) {
                                    // Files named exactly after the base name with .lrc or .txt
                                    // are excluded. Only decorated names are collected, for
                                    // example "Artist - song.lrc" when the base name is "song".
                                    if (!(baseName + ".lrc").equals(name) && !(baseName + ".txt")
                                            .equals(name)) {
                                        if (pattern.matcher(name).matches()) {
                                            matched.add(name);
                                        }
                                    }
                                }

                                listed = new ArrayList<>(CollectionSizes.sizeOrDefault(matched, 10));
                                for (Object item : matched) {
                                    String name = (String) item;
                                    File candidate = new File(parentFile, name);
                                    listed.add(candidate);
                                }
                            }
                            catch (Exception ex) {
                                Log.v("LyricsLoader", "Failed to list files: " + ex.getMessage());
                                listed = defaultList;
                            }
                            // The fallback is replaced only by a non-empty result.
                            if (!listed.isEmpty()) {
                                defaultList = listed;
                            }
                        }
                    }
                }
                List resultList =
                        defaultList;
                ArrayList lyricsList =
                        new ArrayList<>();
                Iterator iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    File candidate = (File) iterator.next();
                    String content = FileReading.readText(candidate);
                    AbsLyrics lyrics = null;
                    // Empty files are skipped without parsing, and files that parse to null are
                    // left out, so the returned list may be empty.
                    if (content.length() > 0) {
                        lyrics = ModifierDefaults.parse(content, LyricsSource.ExternalDecorated);
                    } else {
                        lyrics = null;
                    }
                    if (lyrics != null) {
                        lyricsList.add(lyrics);
                    }
                }
                return lyricsList;
                }
        }
    }

    /**
     * Puts the Context into second, the slot from which cases 0, 15, 16 and 28 read it, while
     * taking it as the first argument.
     */
    public DispatchLambda3(Context context, Object first, int caseId) {
        this.caseId = caseId;
        this.second = context;
        this.first = first;
    }
}
