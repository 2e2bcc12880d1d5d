/*
 * Connects an editor's text state to the Android input method. The lifecycle callbacks queue
 * KeyboardEvent requests. onSwap pushes new text, selection and composition to live input
 * connections and the InputMethodManager, and onRender hands layout data to the cursor-anchor
 * updater. Requests collect in requestQueue, and sendRequest posts a flush task to the executor
 * only while pendingFlush is null. Input connections are held through weak references, so ones
 * that have been collected are skipped.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextInputSession implements PlaybackListener {
    /**
     * Set from the quad passed to onLoad and cleared by onPause.
     */
    public Rect cursorRect;
    public final FrameExecutor executor;
    /**
     * Holds a placeholder SwitchAction until onSetup installs the real handler; onPause puts the
     * placeholder back.
     */
    public am1 inputCallback;
    public final ContainerHolder inputMethodBridge;
    public final ContentUriHolder inputMethodManager$delegate;
    public am1 keyCallback;
    public final GrowableArray requestQueue;
    /**
     * Holds WeakReferences to InputConnectionRecord, so an entry can read as null once its
     * connection is gone.
     */
    public final ArrayList sessions;
    /**
     * Shared with the render path; its fields are written only while holding its lock.
     */
    public final CursorAnchorInfoUpdater stateCache;
    public boolean started;
    public EditorState textFieldValue;
    /**
     * Non-null while a flush task is scheduled; further requests are only appended to the queue.
     */
    public SwitchTask pendingFlush;
    public ImeConfig imeOptions;
    public final View view;

    public TextInputSession(View view, AndroidOwner androidOwner, FrameExecutor executor) {
        ContainerHolder containerHolder = new ContainerHolder(view);
        this.view = view;
        this.inputMethodBridge = containerHolder;
        this.executor = executor;
        this.inputCallback = new SwitchAction(27);
        this.keyCallback = new SwitchAction(28);
        this.textFieldValue = new EditorState(4, SelectionRange.DEFAULT, "");
        this.imeOptions = ImeConfig.DEFAULT;
        this.sessions = new ArrayList();
        SwitchSupplier supplier = new SwitchSupplier(28, this);
        // The input method manager is obtained lazily through a supplier bound to this session,
        // rather than when the session is constructed.
        this.inputMethodManager$delegate = FloatLerp.createLazy(cf2.NONE, supplier);
        this.stateCache = new CursorAnchorInfoUpdater(androidOwner, containerHolder);
        this.requestQueue = new GrowableArray(new KeyboardEvent[16]);
    }

    @Override
    public final void onSetup(EditorState value, ImeConfig imeConfig, ActionDispatcher2 actionDispatcher2, ImeActionHandler imeActionHandler) {
        this.started = true;
        this.textFieldValue = value;
        this.imeOptions = imeConfig;
        this.inputCallback = actionDispatcher2;
        this.keyCallback = imeActionHandler;
        sendRequest(KeyboardEvent.StartInput);
    }

    @Override
    public final void onStop() {
        sendRequest(KeyboardEvent.StartInput);
    }

    @Override
    public final void onSwap(EditorState oldValue, EditorState newValue) {
        boolean selectionChanged = (SelectionRange.rangeEquals(this.textFieldValue.selection, newValue.selection) && ArrayUtils.equal(this.textFieldValue.composition, newValue.composition)) ? false : true;
        this.textFieldValue = newValue;
        ArrayList arrayList = this.sessions;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            InputConnectionRecord connection = (InputConnectionRecord) ((WeakReference) arrayList.get(i)).get();
            if (connection != null) {
                connection.value = newValue;
            }
        }
        CursorAnchorInfoUpdater cursorAnchorInfoUpdater = this.stateCache;
        // Cached layout data is cleared under the lock, so cursor updates never pair the new text
        // with old geometry; onRender refills it.
        synchronized (cursorAnchorInfoUpdater.lock) {
            cursorAnchorInfoUpdater.textFieldValue = null;
            cursorAnchorInfoUpdater.offsetMapping = null;
            cursorAnchorInfoUpdater.textLayoutResult = null;
            cursorAnchorInfoUpdater.matrixSetter = MatrixSetters.DEFAULT;
            cursorAnchorInfoUpdater.cursorRect = null;
            cursorAnchorInfoUpdater.editorBounds = null;
        }
        boolean sameValue = ArrayUtils.equal(oldValue, newValue);
        ContainerHolder containerHolder2 = this.inputMethodBridge;
        // When the old and new values are equal, only a selection update is sent, and only if the
        // selection or composition changed. A missing composition is passed as -1 for both ends.
        if (sameValue) {
            if (!selectionChanged) {
                return;
            }
            SelectionRange composition = this.textFieldValue.composition;
            int compositionStart = composition != null ? SelectionRange.start(composition.packed) : -1;
            SelectionRange composition2 = this.textFieldValue.composition;
            ((InputMethodManager) ((ContentUriHolder) containerHolder2.inputMethodManager).getValue()).updateSelection((View) containerHolder2.view, SelectionRange.start(newValue.selection), SelectionRange.end(newValue.selection), compositionStart, composition2 != null ? SelectionRange.end(composition2.packed) : -1);
            return;
        }
        // The input is restarted when the text content differs, or when the selection stayed the
        // same but the composition changed. In every other case, active connections receive the
        // new value below.
        if (oldValue != null && (!ArrayUtils.equal(oldValue.text.content, newValue.text.content) || (SelectionRange.rangeEquals(oldValue.selection, newValue.selection) && !ArrayUtils.equal(oldValue.composition, newValue.composition)))) {
            ((InputMethodManager) ((ContentUriHolder) containerHolder2.inputMethodManager).getValue()).restartInput((View) containerHolder2.view);
            return;
        }
        ArrayList arrayList2 = this.sessions;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            InputConnectionRecord connection2 = (InputConnectionRecord) ((WeakReference) arrayList2.get(i2)).get();
            if (connection2 != null) {
                EditorState currentValue = this.textFieldValue;
                ContainerHolder containerHolder3 = this.inputMethodBridge;
                // Inactive connections are skipped entirely. Active ones get extracted text only
                // when they monitor it, and they always get a selection update.
                if (connection2.active) {
                    connection2.value = currentValue;
                    if (connection2.extractedTextMonitoring) {
                        int i3 = connection2.extractedTextToken;
                        ExtractedText extractedText = ComposeHelpers.toExtractedText(currentValue);
                        ((InputMethodManager) ((ContentUriHolder) containerHolder3.inputMethodManager).getValue()).updateExtractedText((View) containerHolder3.view, i3, extractedText);
                    }
                    SelectionRange composition = currentValue.composition;
                    long j = currentValue.selection;
                    int f = composition != null ? SelectionRange.start(composition.packed) : -1;
                    SelectionRange composition2 = currentValue.composition;
                    ((InputMethodManager) ((ContentUriHolder) containerHolder3.inputMethodManager).getValue()).updateSelection((View) containerHolder3.view, SelectionRange.start(j), SelectionRange.end(j), f, composition2 != null ? SelectionRange.end(composition2.packed) : -1);
                }
            }
        }
    }

    @Override
    public final void onEnd() {
        sendRequest(KeyboardEvent.ShowKeyboard);
    }

    @Override
    public final void onRender(EditorState value, OffsetTranslator offsetMapping, LayoutSnapshot layoutSnapshot, MatrixSetter matrixSetter, FloatQuad cursorRect, FloatQuad editorBounds) {
        CursorAnchorInfoUpdater cursorAnchorInfoUpdater = this.stateCache;
        // The values are stored under the lock and sent at once only if an update is pending or
        // the updater is monitoring; otherwise they wait for a later request.
        synchronized (cursorAnchorInfoUpdater.lock) {
            cursorAnchorInfoUpdater.textFieldValue = value;
            cursorAnchorInfoUpdater.offsetMapping = offsetMapping;
            cursorAnchorInfoUpdater.textLayoutResult = layoutSnapshot;
            cursorAnchorInfoUpdater.matrixSetter = matrixSetter;
            cursorAnchorInfoUpdater.cursorRect = cursorRect;
            cursorAnchorInfoUpdater.editorBounds = editorBounds;
            if (cursorAnchorInfoUpdater.updateNeeded || cursorAnchorInfoUpdater.isMonitoring) {
                cursorAnchorInfoUpdater.sendCursorAnchorInfo();
            }
        }
    }

    @Override
    public final void onReset() {
        sendRequest(KeyboardEvent.HideKeyboard);
    }

    @Override
    public final void onPause() {
        this.started = false;
        this.inputCallback = new SwitchAction(27);
        this.keyCallback = new SwitchAction(28);
        this.cursorRect = null;
        sendRequest(KeyboardEvent.StopInput);
    }

    @Override
    public final void onLoad(FloatQuad floatQuad) {
        this.cursorRect = new Rect(zp2.i0(floatQuad.left), zp2.i0(floatQuad.top), zp2.i0(floatQuad.right), zp2.i0(floatQuad.bottom));
        // The view is asked to bring the rectangle on screen only when no input connection is
        // registered. It gets a copy, so cursorRect itself is not passed to the view.
        if (!this.sessions.isEmpty()) {
            return;
        }
        Rect rect = this.cursorRect;
        if (rect != null) {
            Rect rect2 = new Rect(rect);
            View view = this.view;
            view.requestRectangleOnScreen(rect2);
        }
    }

    public final void sendRequest(KeyboardEvent keyboardEvent) {
        // Requests are appended in call order. Only the first request after a flush creates and
        // posts a task, so several requests made close together are handled by one task.
        this.requestQueue.add(keyboardEvent);
        if (this.pendingFlush == null) {
            SwitchTask switchTask = new SwitchTask(29, this);
            this.executor.execute(switchTask);
            this.pendingFlush = switchTask;
        }
    }
}
