/*
 * A source node whose children are fetched by integer index.
 */
package unnamed;

public interface IndexedSource extends SourceNode {
    SourceNode get(int index);
}
