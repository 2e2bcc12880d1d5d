/*
 * Abstract subclass that only passes its File path to FileBase.
 */
package unnamed;

import java.io.File;

public abstract class FileNode extends FileBase {

	public FileNode(File path) {
		super(path);
	}

}
