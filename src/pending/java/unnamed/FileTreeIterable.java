/*
 * Iterable whose iterator type is chosen by kind: 0 gives a FileTreeIterator, 1 a
 * FunctionIterator, and any other value a TransformIterator. Each iterator receives this object
 * and reads source and traversal from it.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileTreeIterable implements IterableSource {
    public final int kind;

    public final Object source;
    public final Object traversal;

    /**
     * The File form is always kind 0, with bottom-up direction as its traversal.
     */
    public FileTreeIterable(File file) {
        this.kind = 0;
        this.source = file;
        this.traversal = ScrollDirection.BOTTOM_UP;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        switch (i) {
            case 0:
                return new FileTreeIterator(this);
            case 1:
                return new FunctionIterator(this);
            default:
                return new TransformIterator(this);
        }
    }

    public FileTreeIterable(Object obj, am1 function1, int i) {
        this.kind = i;
        this.source = obj;
        this.traversal = function1;
    }
}
