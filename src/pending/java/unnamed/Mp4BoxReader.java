/*
 * Walks the top-level boxes of an MP4 file through a FileChannel and reads or writes its ftyp and
 * moov boxes with jcodec. readBoxes records each box header together with its file offset.
 * readMovie reads ftyp and moov from that list, removes them and hands the remaining boxes to a
 * ContainerHolder. writeMovieBox serializes the holder's ftyp, if present, and moov into one
 * buffer and writes it at the channel's current position, so the caller must position the channel
 * first.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

import org.jcodec.containers.mp4.boxes.FileTypeBox;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.MovieBox;

public abstract class Mp4BoxReader {

    public static final Logger LOG = Logger.getLogger("org.jcodec.containers.mp4");

    public static ArrayList readBoxes(FileChannel fileChannel) throws IOException {
        fileChannel.position(0L);
        ArrayList boxes = new ArrayList();

        long offset = 0L;

        while(offset < fileChannel.size()) {
            fileChannel.position(offset);
            // Reads 16 bytes at each offset for Header.d. The loop ends at the end of the channel
            // or when no header comes back, and it steps to the next box by h.b.
            ByteBuffer rem = LogTags.readBytes(fileChannel, 16);
            Header h = Header.d(rem);
            if (h == null) {
                break;
            }

            BoxInfo boxInfo = new BoxInfo();
            boxInfo.header = h;
            boxInfo.offset = offset;
            boxes.add(boxInfo);

            offset += h.b;

        }
        return boxes;
    }

    public static ContainerHolder readMovie(FileChannel fileChannel) throws IOException {
        FileTypeBox fileTypeBox = null;

        ArrayList boxes = readBoxes(fileChannel);

        Iterator iterator = boxes.iterator();
        while(iterator.hasNext()) {
            BoxInfo boxInfo = (BoxInfo) iterator.next();

            String boxName = boxInfo.header.a;

            // The scan returns as soon as moov is read, so an ftyp after moov stays in the
            // remaining list and the holder gets null for it. With no moov the method returns
            // null.
            if ("ftyp".equals(boxName)) {
                fileTypeBox = (FileTypeBox) boxInfo.readBox(fileChannel);
                iterator.remove();
            } else if ("moov".equals(boxName)) {
                MovieBox movieBox = (MovieBox) boxInfo.readBox(fileChannel);
                iterator.remove();
                return new ContainerHolder(fileTypeBox, movieBox, boxes, 21);
            }

        }
        return null;
    }

    public static void writeMovieBox(FileChannel fileChannel, ContainerHolder containerHolder) throws IOException {
        MovieBox movieBox = (MovieBox) containerHolder.movieBox;

        int bufferSize = movieBox.c();
        LOG.fine("Using " + (bufferSize + 4096) + " bytes for MOOV box");

        // The moov size from c() plus 4096 and 128 spare bytes. For example, c()=10000 gives 14224
        // bytes. ftyp, when present, is written first, then moov.
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize + 4096 + 128);

        FileTypeBox fileTypeBox = (FileTypeBox) containerHolder.fileTypeBox;
        if (fileTypeBox != null) fileTypeBox.f(buffer);
        movieBox.f(buffer);

        ((Buffer) buffer).flip();
        fileChannel.write(buffer);
    }

}
