/*
 * Holds one of two actions, chosen by the constructor used and run by invoke. Stage 0 takes a
 * ViewModelHost and appends to its interval list an optional one-entry header, then one range
 * covering every element of the list. Stage 1 takes a position in a text field. It requests focus
 * or shows the keyboard, and then, when focused and flag is set, either places a collapsed cursor
 * at the mapped text offset or passes the position to the selection controller. Both stages return
 * Unit.
 */
package unnamed;

import java.util.List;

public final class ChainedAction implements Function1 {
    /**
     * Set only by the constructor, to 0 or 1; invoke runs the stage 0 branch for 0 and the
     * position branch for any other value.
     */
    public final int stage;
    /**
     * The Object fields hold different types per stage, so each cast in invoke must match the
     * constructor that built the instance; otherwise invoke throws ClassCastException.
     */
    public final Object items;
    public final Object collector;
    public final boolean flag;
    public final Object callback;
    public final Object owner;

    public ChainedAction(boolean flag, List items, NoArgAction collector, CacheChecker callback, Function2 owner) {
        this.stage = 0;
        this.flag = flag;
        this.items = items;
        this.collector = collector;
        this.callback = callback;
        this.owner = owner;
    }

    public ChainedAction(EditorState items, FocusHandle collector, boolean flag, SelectionController callback, OffsetMapper owner) {
        this.stage = 1;
        this.items = items;
        this.collector = collector;
        this.flag = flag;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int stage = this.stage;
        Unit unit = Unit.INSTANCE;
        Object owner = this.owner;
        Object callback = this.callback;
        boolean flag = this.flag;
        Object collector = this.collector;
        Object items = this.items;
        switch (stage) {
            case 0:
                List thisList = (List)items;
                NoArgAction noArgAction = (NoArgAction) collector;
                CacheChecker cacheChecker = (CacheChecker) callback;
                Function2 function2 = (Function2) owner;

                ViewModelHost host = (ViewModelHost) obj;

                // A null host throws NullPointerException here, before the interval list is
                // touched.
                host.getClass();

                IntervalSpec spec = ViewModelHost.DEFAULT_SPEC;

                // With flag set, a header range of one entry is added before the item range.
                if (flag) {
                    ActionLambda headerAction = new ActionLambda(1, noArgAction);

                    ComposableBlock headerBlock = new ComposableBlock(-576422235, true, headerAction);

                    IntervalList channel = host.channel;

                    ContentTypeLambda headerType = new ContentTypeLambda(22);
                    ItemContentWrapper wrapper = new ItemContentWrapper(headerBlock, 0);
                    ComposableBlock headerItem = new ComposableBlock(-291643851, true, wrapper);

                    channel.addRange(1,new IntervalEntry(null,spec,headerType,headerItem));
                }

                int size = thisList.size();

                ListItemContent s = new ListItemContent(thisList, cacheChecker, function2);

                ComposableBlock n = new ComposableBlock(-1688202767, true, s);

                SharedLambda itemType = SharedLambda.ITEM_TYPE;

                // The range count is the list size read at this call, and every entry in it shares
                // ITEM_TYPE as its content type.
                host.channel.addRange(size,new IntervalEntry(null,spec,itemType,n));

                return unit;

            default:
                EditorState state = (EditorState)items;
                FocusHandle focusHandle = (FocusHandle)collector;
                SelectionController selectionController = (SelectionController)callback;
                OffsetMapper offsetMapper = (OffsetMapper) owner;

                LongPair offset = (LongPair)obj;

                // Without focus, the call only requests it. With focus, it shows the keyboard when
                // a controller exists, and that controller must be a KeyboardControllerImpl or the
                // cast fails.
                if (!state.hasFocus()) {
                    FocusHandle.requestFocus(focusHandle);
                } else {
                    KeyboardController debounceJob = state.keyboardController;
                    if(debounceJob != null) {
                        KeyboardControllerImpl debounceJob2 = (KeyboardControllerImpl)debounceJob;
                        debounceJob2.show();
                    }
                }

                // Focus is read again after the request above, so the rest of this call sees any
                // focus the request has already granted.
                boolean isActive = state.hasFocus();

                if(isActive && flag) {
                    HandleMode selectMode = state.getHandleMode();
                    HandleMode selectionMode = HandleMode.Selection;
                    // Outside Selection mode the cursor moves; in Selection mode the position goes
                    // to handleTap instead.
                    if(selectMode != selectionMode) {
                        TextLayoutHolder shape = state.getLayout();
                        if (shape != null) {
                            long position = offset.packed;

                            EditBuffer editBuffer = state.editBuffer;
                            Function1 onValueChange = state.onValueChange;

                            // The layout offset at the position is mapped back through
                            // offsetMapper, so textX is an offset in the original text.
                            int textX = offsetMapper.toOriginal(shape.offsetAt(position, true));

                            // A range from textX to textX is empty, a bare cursor: offset 4 sends
                            // range(4, 4) through onValueChange.
                            onValueChange.invoke(TextValue.copyOf((TextValue) editBuffer.value, null, RangeUtils.range(textX, textX), 5));

                            StyledText text = ((StyledText) state.textDelegate.content);

                            // Cursor mode is set only when the text is non-empty; for empty text
                            // the handle mode stays as it was.
                            if (text.text.length() > 0) {
                                HandleMode cursorMode = HandleMode.Cursor;
                                state.handleModeState.setValue(cursorMode);
                            }
                        }
                    } else {
                        selectionController.handleTap(offset);
                    }
                }

                return unit;
        }
    }
}
