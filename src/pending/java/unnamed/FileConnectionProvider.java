/*
 * Produces a connection object on demand. Variant 0 returns a value from the holder's lazily
 * created connection. Any other variant resolves the backing file to canonical form and registers
 * its path in a process-wide set of active files under a shared lock. It then builds a new
 * connection for that file with a coordinator and a producer factory. A path already in the set is
 * rejected.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class FileConnectionProvider extends q72 implements NoArgAction {
    public final DataStoreHolder dataStoreHolder;
    public final int title;

    public FileConnectionProvider(DataStoreHolder dataStoreHolder, int i) {
        super(0);
        this.title = i;
        this.dataStoreHolder = dataStoreHolder;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.title) {
                case 0:
                    return ((ob1) this.dataStoreHolder.connectionLazy.getValue()).b;
                default:
                    DataStoreFiles dataStoreFiles = this.dataStoreHolder.files;
                    // Canonical form makes relative paths, ".." segments and symlinks to one file
                    // yield one key; the call can throw IOException.
                    File file = ((File) dataStoreFiles.fileProducer.invoke()).getCanonicalFile();
                    // The contains check and add happen under one lock, so two callers cannot both
                    // pass the check for the same path.
                    synchronized (DataStoreFiles.activeFilesLock) {
                        String absolutePath = file.getAbsolutePath();
                        Set<String> activeFiles = DataStoreFiles.activeFiles;
                        if (activeFiles.contains(absolutePath)) {
                            throw new IllegalStateException("There are multiple DataStores active for the same file: " + absolutePath + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                        }
                        activeFiles.add(absolutePath);
                    }
                    return new ob1(file, (bp4) dataStoreFiles.coordinatorProducer.h(file), new ProducerFactory(4, file));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
