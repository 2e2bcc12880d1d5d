package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class TagStringReader extends ItemDescriptor {
    public final int kind;
    public final TagBuilder tags;
    
    public TagStringReader(AiffChunkHeader aiffChunkHeader, ByteBuffer byteBuffer, TagBuilder TagBuilder, int i) {
        super(5, byteBuffer, aiffChunkHeader);
        this.kind = i;
        this.tags = TagBuilder;
    }
    
    public final String readString() {
        // The payload buffer is the one passed to the superclass constructor.
        final ByteBuffer byteBufferField = (ByteBuffer) this.data;
        int remaining = byteBufferField.remaining();
        // Everything from the buffer's current position to its limit is decoded as ISO-8859-1,
        // which maps each byte to one character. A 5-byte payload therefore gives a 5-character
        // string.
        final String s = LogTags.decodeString(byteBufferField, remaining, Charset.forName("ISO-8859-1"));
        return s;
    }
    
    @Override
    public final boolean parse() {
        switch (kind) {
            case 0: {
                final String val = this.readString();
                // Annotations build up, so several kind-0 chunks add several entries, while the
                // other kinds overwrite their field with the last chunk read.
                this.tags.annotations.add(val);
                return true;
            }
            case 1: {
                final String val = this.readString();
                this.tags.author = val;
                return true;
            }
            case 2: {
                final String val = this.readString();
                this.tags.copyright = val;
                return true;
            }
            default: {
                final String val = this.readString();
                this.tags.title = val;
                return true;
            }
        }
    }
}
