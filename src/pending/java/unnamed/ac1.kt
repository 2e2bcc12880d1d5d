/*
 * Writes a value to its file through ValueWriter, replacing earlier contents, and syncs the
 * descriptor so the data reaches storage before the stream closes; once closed is set, it reports
 * an illegal state instead of writing.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class CacheFileWriter(file: File) : FileWriteBase(file) {

    suspend fun write(buffer: Any) {
        if (closed.get()) {
            Logger2.throwIllegalState("This scope has already been closed.")
            return
        }
        FileOutputStream(file).use { output ->
            ValueWriter.write(buffer, StreamSink(output, 2))
            output.fd.sync()
        }
    }

}
