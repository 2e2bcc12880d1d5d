/*
 * Empty abstract base for ArtRequest implementations; adds no members.
 */
package unnamed;

public abstract class AbstractArtRequest implements ArtRequest {
}
