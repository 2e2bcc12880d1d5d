/*
 * Contract for a keyed store of tag items tied to text roots. Items can be created, added,
 * updated, removed and looked up by MetadataKey, read from a root, or iterated, and values can be
 * read raw or formatted. Setting a root, creating, adding, updating or reading items may throw
 * ConfigurationException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public interface TextStore {
    /**
     * Varargs lets one call attach several values to the same key.
     */
    void add(MetadataKey key, String... values) throws ConfigurationException;
    TagItem create(MetadataKey key, String... values) throws ConfigurationException;
    String getFormatted(MetadataKey key);
    void setRoot(TextRoot root) throws ConfigurationException;
    String getValue(MetadataKey key);
    int size();
    boolean isEmpty();
    void add(TagItem item) throws ConfigurationException;
    void update(TagItem item) throws ConfigurationException;
    void remove(MetadataKey key);
    void clear();
    TagItem readItem(TextRoot root) throws ConfigurationException;
    Iterator getItems();
    TagItem getItem(MetadataKey key);
    List getRoots();
    TextRoot getRoot();

    @Override
    String toString();
}
