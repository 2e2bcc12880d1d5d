/*
 * Abstract base with no members of its own, so every concrete subclass must supply
 * HolderCallback's methods.
 */
package unnamed;

public abstract class AbstractHolder implements HolderCallback
{
}
