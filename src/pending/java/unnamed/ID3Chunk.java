package unnamed;

import java.nio.ByteBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ID3Chunk {
    public static final Logger logger = Logger.getLogger("org.jaudiotagger.audio.generic.ID3Chunk");
    public ByteBuffer buffer;

    /**
     * Wraps the buffer if it starts with an ID3 tag, otherwise logs a warning and returns null.
     */
    public static ID3Chunk parse(final ByteBuffer bb) {
        final String type = LogTags.readThreeChars(bb);
        final ChunkType[] chunkTypes = ChunkType.$VALUES;
        // The match is case-sensitive, so only an exact "ID3" type is accepted.
        if ("ID3".equals(type)) {
            final ID3Chunk chunk = new ID3Chunk();
            // Keeps the caller's buffer object, so position changes are seen on both sides.
            chunk.buffer = bb;
            return chunk;
        }
        logger.log(Level.WARNING, "Invalid type:" + type + " where expected ID3 tag");
        return null;
    }
}
