/*
 * Builds a CursorAnchorInfo from the editor state held in its public fields and sends it to the
 * input method for the bound view. The caller fills textFieldValue, offsetMapping,
 * textLayoutResult, cursorRect, editorBounds and the include flags before calling
 * sendCursorAnchorInfo; the first four are dereferenced without null checks. One builder, matrix
 * and value array are reused across calls. cursorRect serves as the visible area that the caret
 * and character boxes are tested against.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {

    public final ScreenTransformer layoutCoordinates;
    public final ContainerHolder binding;
    public final Object lock;
    public Lambda1 matrixSetter;
    public boolean isMonitoring;
    public boolean updateNeeded;
    public final CursorAnchorInfo.Builder cursorAnchorInfoBuilder;
    public final float[] matrixValues;
    public final Matrix matrix;
    public EditorState textFieldValue;
    public OffsetTranslator offsetMapping;
    public TextLayoutOutput textLayoutResult;
    public Bounds cursorRect;
    public Bounds editorBounds;
    public boolean includeInsertionMarker;
    public boolean includeComposingText;
    public boolean handwritingEnabled;
    public boolean includeBoundsInfo;

    public CursorAnchorInfoUpdater(ScreenTransformer layoutCoordinates, ContainerHolder binding) {
        this.layoutCoordinates = layoutCoordinates;
        this.binding = binding;
        this.lock = new Object();
        this.matrixSetter = DefaultLambdas.defaultMatrixSetter;
        this.cursorAnchorInfoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixValues.create();
        this.matrix = new Matrix();
    }

    /**
     * Does nothing, and leaves updateNeeded set, while the input method is not active for the
     * view.
     */
    public final void sendCursorAnchorInfo() {
        ContainerHolder binding = this.binding;
        LazyValue inputMethodManagerLazy = (LazyValue) binding.second;
        InputMethodManager inputMethodManager = (InputMethodManager) inputMethodManagerLazy.getValue();
        View view = (View) binding.first;
        if (!inputMethodManager.isActive(view)) {
            return;
        }
        float[] values;
        // matrixSetter fills the shared values array, localToScreen maps it to screen space, and
        // the result becomes the Matrix sent to the input method.
        matrixSetter.invoke(new MatrixValues(values = this.matrixValues));
        layoutCoordinates.localToScreen(values);
        Matrix matrix = this.matrix;
        MaterialDefaults.setFrom(matrix, values);
        EditorState textFieldValue = this.textFieldValue;
        long selection = textFieldValue.selection;
        OffsetTranslator offsetMapping = this.offsetMapping;
        TextLayoutOutput textLayoutResult = this.textLayoutResult;
        ParagraphSet paragraphs = textLayoutResult.multiParagraph;
        Bounds cursorRect = this.cursorRect;
        float rectBottom = cursorRect.bottom;
        float rectTop = cursorRect.top;
        Bounds editorBounds = this.editorBounds;
        boolean includeInsertionMarker = this.includeInsertionMarker;
        boolean includeComposingText = this.includeComposingText;
        boolean handwritingEnabled = this.handwritingEnabled;
        boolean includeBoundsInfo = this.includeBoundsInfo;
        CursorAnchorInfo.Builder builder = this.cursorAnchorInfoBuilder;
        // The builder is shared across calls, so bounds from the last send must be dropped first.
        builder.reset();
        builder.setMatrix(matrix);
        TextSpan composition = textFieldValue.composition;
        int selectionStart = TextSpan.start(selection);
        builder.setSelectionRange(selectionStart, TextSpan.end(selection));
        ResolvedDirection rtl = ResolvedDirection.Rtl;
        // A negative selection start skips the insertion marker.
        if (includeInsertionMarker && selectionStart >= 0) {
            int transformedStart = offsetMapping.originalToTransformed(selectionStart);
            Bounds caret = textLayoutResult.getCursorRect(transformedStart);
            // The caret x is clamped to between 0 and the high 32 bits of the packed layout size.
            float x = CommonUtils.coerceFloat(caret.left, 0.0F, (int) (textLayoutResult.size >> 32));
            boolean topVisible = UiUtils.containsPoint(cursorRect, x, caret.top);
            boolean bottomVisible = UiUtils.containsPoint(cursorRect, x, caret.bottom);
            int rtlFlag = textLayoutResult.getBidiRunDirection(transformedStart) == rtl ? 1 : 0;
            int flags;
            // Flags follow CursorAnchorInfo: 1 when either caret end lies in cursorRect, 2 when
            // either lies outside it, 4 for a right-to-left run. Top inside and bottom outside
            // gives 3, or 7 in right-to-left text.
            if (!topVisible && !bottomVisible) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            int markerFlags = rtlFlag != 0 ? flags | 4 : flags;
            float caretBottom;
            // The caret bottom is passed as both the baseline and the bottom.
            builder.setInsertionMarkerLocation(x, caret.top, caretBottom = caret.bottom, caretBottom, markerFlags);
        }
        if (includeComposingText) {
            int compositionEnd = -1;
            int compositionStart;
            if (composition != null) {
                compositionStart = TextSpan.start(composition.packedValue);
            } else {
                compositionStart = -1;
            }
            if (composition != null) {
                compositionEnd = TextSpan.end(composition.packedValue);
            }
            // Only a non-empty composition is reported; a missing composition leaves the start at
            // -1 and skips this block.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                builder.setComposingText(compositionStart, textFieldValue.annotatedString.text.subSequence(compositionStart, compositionEnd));
                int transformedStart = offsetMapping.originalToTransformed(compositionStart);
                int transformedEnd = offsetMapping.originalToTransformed(compositionEnd);
                // The array holds four floats per transformed character. For a composition mapped
                // to 3..6 that is 12 floats, and the character at transformed offset 4 reads from
                // index 4.
                float[] boxes = new float[(transformedEnd - transformedStart) * 4];
                paragraphs.fillBoundingBoxes(GeometryUtils.packRange(transformedStart, transformedEnd), boxes);
                for (; compositionStart < compositionEnd; compositionStart++) {
                    int offset = offsetMapping.originalToTransformed(compositionStart);
                    int base = (offset - transformedStart) * 4;
                    float charLeft = boxes[base];
                    float charTop = boxes[base + 1];
                    float charRight = boxes[base + 2];
                    float charBottom = boxes[base + 3];
                    // Bit 1 is set when the character box overlaps cursorRect on both axes, bit 2
                    // when either corner falls outside it, and bit 4 for right-to-left text.
                    int charFlags = (cursorRect.left < charRight ? 1 : 0) & (charLeft < cursorRect.right ? 1 : 0) & (rectTop < charBottom ? 1 : 0) & (charTop < rectBottom ? 1 : 0);
                    if (!UiUtils.containsPoint(cursorRect, charLeft, charTop) || !UiUtils.containsPoint(cursorRect, charRight, charBottom)) {
                        charFlags |= 2;
                    }
                    if (textLayoutResult.getBidiRunDirection(offset) == rtl) {
                        charFlags |= 4;
                    }
                    builder.addCharacterBounds(compositionStart, charLeft, charTop, charRight, charBottom, charFlags);
                }
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        // On API 33 and up, with handwriting enabled, editorBounds is sent as both the editor
        // bounds and the handwriting bounds.
        if (sdk >= 33 && handwritingEnabled) {
            builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder().setEditorBounds(GeometryUtils.toRectF(editorBounds)).setHandwritingBounds(GeometryUtils.toRectF(editorBounds)).build());
        }
        if (sdk >= 34 && includeBoundsInfo && !cursorRect.isEmpty()) {
            // With no lines, lastLine is held at 0 so the clamps below keep a valid range.
            int lastLine = paragraphs.lineCount - 1;
            if (lastLine < 0) {
                lastLine = 0;
            }
            int firstVisibleLine = CommonUtils.coerceInt(paragraphs.getLineForVerticalPosition(rectTop), 0, lastLine);
            int lastVisibleLine = CommonUtils.coerceInt(paragraphs.getLineForVerticalPosition(rectBottom), 0, lastLine);
            if (firstVisibleLine <= lastVisibleLine) {
                while (true) {
                    CursorInfoCompat.addVisibleLineBounds(builder, textLayoutResult.getLineLeft(firstVisibleLine), paragraphs.getLineTop(firstVisibleLine), textLayoutResult.getLineRight(firstVisibleLine), paragraphs.getLineBottom(firstVisibleLine));
                    if (firstVisibleLine == lastVisibleLine) {
                        break;
                    }
                    firstVisibleLine++;
                }
            }
        }
        CursorAnchorInfo info = builder.build();
        ((InputMethodManager) inputMethodManagerLazy.getValue()).updateCursorAnchorInfo(view, info);
        // Cleared only after the info has been sent.
        this.updateNeeded = false;
    }
}
