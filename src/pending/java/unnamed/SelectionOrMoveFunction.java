/*
 * Runs one of two captured actions on its argument. Kind 0 adds the selection outline for the
 * range start to end within one paragraph to the captured path wrapper, shifting it by the
 * layout's top padding and the paragraph's top. Any other kind moves a song from index start to
 * index end in the queues and recomputes the current position so it still points at the same song.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

import player.phonograph.model.Song;

public final class SelectionOrMoveFunction implements UnaryFunction {
    public final int kind;
    public final int end;
    public final Object receiver;
    public final int start;

    /**
     * The argument order differs from the field order: receiver, start, end, then kind.
     */
    public SelectionOrMoveFunction(Object receiver, int start, int end, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p1) {
        Object target = this.receiver;
        int to = this.end;
        int from = this.start;
        switch (this.kind) {
            case 0: {
                PathWrapper pathWrapper = (PathWrapper) target;
                ParagraphSlice slice = (ParagraphSlice) p1;
                TextParagraph paragraph = slice.paragraph;
                // Indices are converted to paragraph-local ones. A negative start, a start after
                // end or an end past the text length is reported through ArgumentChecks.fail.
                int localStart = slice.toLocalIndex(from);
                int localEnd = slice.toLocalIndex(to);
                CharSequence text = paragraph.text;
                if (localStart < 0 || localStart > localEnd || localEnd > text.length()) {
                    int length = text.length();
                    ArgumentChecks.fail(MaterialPalette.newBuilderFromParts(localStart, localEnd, "start(", ") or end(", ") is out of range [0..").append(length).append("], or start > end!").toString());
                }
                Path path = new Path();
                TextLayoutInfo layoutInfo = paragraph.layout;
                layoutInfo.layout.getSelectionPath(localStart, localEnd, path);
                int topPadding = layoutInfo.topPadding;
                // The padding is applied only to a non-empty path.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0f, topPadding);
                }
                float top = slice.top;
                // Packs (0, top) into one long and unpacks it as the translation, so with top 120
                // the path moves 120 down and not sideways.
                long packed = ((long) Float.floatToRawIntBits(0f)) << 32 | ((long) Float.floatToRawIntBits(top)) & 4294967295L;
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat(((int) (packed >> 32))), Float.intBitsToFloat(((int) (packed & 4294967295L))));
                path.transform(matrix);
                // Appended at offset 0, so several slices accumulate in the same wrapper path.
                pathWrapper.internalPath.addPath(path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                return UnitValue.INSTANCE;
            }
            default: {
                PlaybackQueue queue = (PlaybackQueue) target;
                QueuesAndPosition state = (QueuesAndPosition) p1;
                state.getClass();
                ArrayList playingQueue = CollectionUtils.toArrayList(state.playingQueue);
                ArrayList originalQueue = CollectionUtils.toArrayList(state.originalPlayingQueue);
                int position = queue.position;
                // The playing queue always moves, but the original queue moves only when shuffle
                // is off.
                playingQueue.add(to, (Song) playingQueue.remove(from));
                if (queue.shuffleState == ShuffleMode.NONE) {
                    originalQueue.add(to, (Song) originalQueue.remove(from));
                }
                // Keep the current position pointing at the same song after the move
                if (from != position) {
                    // Position p comes from the queue. If from equals p the moved song is the
                    // current one, so its new index, end, is kept. With end <= p < from the song
                    // jumps over p, so p becomes p + 1. Otherwise, with from + 1 <= p <= end, p
                    // becomes p - 1, else p stays. Example: p 3, from 1, end 5 gives 2, and p 3,
                    // from 5, end 1 gives 4.
                    if (to <= position && position < from) {
                        to = position + 1;
                    } else {
                        from++;
                        if (from > position || position > to) {
                            to = position;
                        } else {
                            to = position - 1;
                        }
                    }
                }
                return new QueuesAndPosition(to, playingQueue, originalQueue);
            }
        }
    }
}
