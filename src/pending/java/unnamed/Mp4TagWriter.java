/*
 * Builds an MP4 ilst metadata box from the text store's fields and attaches it under the movie's
 * moov/udta/meta chain. Each MetadataItem becomes a data box carrying its value kind and raw
 * bytes. Keys of type 4 go into a reverse-DNS list under their namespace and name. All other keys
 * are grouped by their four-character code packed into an int. Missing udta or meta boxes are
 * created, so the chain exists before ilst is added.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import org.jcodec.containers.mp4.boxes.DataBox;
import org.jcodec.containers.mp4.boxes.Header;
import org.jcodec.containers.mp4.boxes.IListBox;
import org.jcodec.containers.mp4.boxes.MetaBox;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.boxes.NodeBox;
import org.jcodec.containers.mp4.boxes.ReverseDnsBox;
import org.jcodec.containers.mp4.boxes.UdtaBox;
import org.jcodec.containers.mp4.boxes.UdtaMetaBox;

public final class Mp4TagWriter {
    public static final Logger logger = Logger.getLogger("org.jaudiotagger.tag.mp4");
    public TagMapper tagSource;

    public final void writeTags(TextStore textStore, ContainerHolder movieContainer) {
        // Fails with NullPointerException if tagSource was never set.
        this.tagSource.getClass();
        // LinkedHashMap keeps codes in the order they first appear, which is the order the boxes
        // are written.
        LinkedHashMap freeformTags = new LinkedHashMap<>();
        ArrayList customTags = new ArrayList<>();
        IListBox ilstBox;
        try {
            Iterator iterator = textStore.getFields();
            while (iterator.hasNext()) {
                TagItem item = (TagItem) iterator.next();
                // Fields that are not MetadataItem are skipped.
                if (item instanceof MetadataItem) {
                    MetadataItem metadataItem = (MetadataItem) item;
                    String id = ((MetadataItem) item).key;
                    // get() throws NoSuchElementException when no TagKey matches the id. The catch
                    // below then handles it and the movie is left untouched.
                    TagKey keyEnum = (TagKey) Arrays.stream(TagKey.values()).filter(new KeyEqualsPredicate(id)).findFirst().get();
                    int fieldId = metadataItem.getValueType().kind;
                    byte[] dataFieldListRaw = metadataItem.getData();
                    DataBox dataBox = new DataBox(Header.a("data", 0L));
                    dataBox.b = fieldId;
                    dataBox.c = 0;
                    dataBox.d = dataFieldListRaw;

                    // Type 4 keys bypass the four-character grouping and are wrapped with their
                    // namespace and name instead.
                    if (keyEnum.type == 4) {
                        customTags.add(ReverseDnsBox.o(keyEnum.namespace, keyEnum.name, dataBox));
                        continue;
                    }

                    String tagFourCC = keyEnum.code;
                    Logger logger = LogTags.logger;
                    // The four ISO-8859-1 bytes are read as one big-endian int; for example "abcd"
                    // becomes 0x61626364. A code shorter than four bytes makes getInt throw
                    // BufferUnderflowException, which the catch handles.
                    int fourCCKey = ByteBuffer.wrap(tagFourCC.getBytes(Charset.forName("ISO-8859-1"))).getInt();
                    ListFactory factory = new ListFactory();
                    ((List) freeformTags.computeIfAbsent(fourCCKey, factory)).add(dataBox);
                }
            }

            ilstBox = new IListBox(Header.a("ilst", 0L));
            ilstBox.b = freeformTags;
            ilstBox.c = customTags;
        } catch (Exception exception) {
            // On any failure while building, the exception is handed off and the method returns
            // before any box is added to the movie.
            WindowInsetsListener.throwRuntime(exception);
            return;
        }

        MovieBox moovBox = (MovieBox) movieContainer.value;
        int udtaId = UdtaBox.e;
        // An existing udta box is reused; a new one is created only when none is found.
        UdtaBox udtaBox = (UdtaBox) NodeBox.j(moovBox, UdtaBox.class, "udta");
        if (udtaBox == null) {
            udtaBox = new UdtaBox(Header.a("udta", 0L));
            ((MovieBox) movieContainer.value).g(udtaBox);
        }

        int metaId = MetaBox.e;
        // Likewise, a meta box is created under udta only if absent.
        UdtaMetaBox metaBox = (UdtaMetaBox) NodeBox.j(udtaBox, UdtaMetaBox.class, "meta");
        if (metaBox == null) {
            metaBox = new UdtaMetaBox(Header.a("meta", 0L));
            udtaBox.g(metaBox);
        }
        metaBox.m(new String[]{"ilst"});
        metaBox.g(ilstBox);
    }
}
