/*
 * Walks a file tree lazily, yielding one File each time computeNext runs. A stack holds one node
 * per directory being walked. The top node hands out files, subdirectories are pushed as new nodes
 * built in the traversal order chosen in config, and used-up nodes are popped. A root that is a
 * plain file yields only that file; a root that is neither a file nor a directory ends the walk at
 * once.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends StatefulIterator {
    public final FileTreeIterable config;
    public final ArrayDeque stack;

    public FileTreeIterator(FileTreeIterable config) {
        this.config = config;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.stack = arrayDeque;
        File root = (File) config.source;
        if (root.isDirectory()) {
            arrayDeque.push(createNode(root));
            return;
        }
        if (root.isFile()) {
            arrayDeque.push(new FileLeafNode(root));
            return;
        }
        // State 2 is the same finished state that computeNext sets when the stack empties, so the
        // iterator yields nothing.
        this.state = 2;
    }

    public final DirectoryNode createNode(File file) {
        // Ordinal 0 walks top-down and ordinal 1 walks bottom-up; any other ordinal goes to
        // noBranchMatched.
        int ordinal = ((ScrollDirection) this.config.traversal).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new FileNodeBottomUp(file);
            }
            WhenErrors.noBranchMatched();
            return null;
        }
        return new FileNodeTopDown(file);
    }

    @Override
    public final void computeNext() {
        File fileNextFile;
        while (true) {
            ArrayDeque stack = this.stack;
            FileNode node = (FileNode) stack.peek();
            if (node == null) {
                fileNextFile = null;
                break;
            }
            fileNextFile = node.nextFile();
            if (fileNextFile == null) {
                stack.pop();
                continue;
            }
            // A file equal to the node's own directory, a plain file, or any file once the stack
            // holds Integer.MAX_VALUE nodes is yielded. Any other directory gets a node pushed,
            // and the loop continues inside it.
            if (fileNextFile.equals(node.file) || !fileNextFile.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            stack.push(createNode(fileNextFile));
        }
        if (fileNextFile != null) {
            this.value = fileNextFile;
            this.state = 1;
            return;
        }
        this.state = 2;
    }
}
