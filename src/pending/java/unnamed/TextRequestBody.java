/*
 * A request body holding a name, passed to MetadataItem, and plain text. Its bytes are the text in
 * UTF-8, its content type is TEXT, it never streams, and getText and toString both return the
 * text.
 */
package unnamed;

import java.nio.charset.Charset;

public class TextRequestBody extends MetadataItem implements RequestBodyContent {
    public final String text;
    
    public TextRequestBody(
        String name,
        String text
    ) {
        super(name);
        this.text = text;
    }
    
    @Override
    public byte[] toBytes() {
        // The text is always encoded as UTF-8, whatever the platform's default charset.
        Charset charset = Charset.forName("UTF-8");
        return this.text.getBytes(charset);
    }
    
    @Override
    public ContentType getContentType() {
        return ContentType.TEXT;
    }
    
    @Override
    public final boolean isEmpty() {
        // Text made only of whitespace counts as empty, since trim strips characters up to U+0020;
        // "  \n" is empty. A null text throws here.
        return this.text.trim().equals("");
    }
    
    @Override
    public final boolean isStreaming() {
        return false;
    }
    
    @Override
    public final String getText() {
        return this.text;
    }
    
    @Override
    public final String toString() {
        return this.text;
    }
    
    
}
