/*
 * Abstract base combining the Connection and ConnectionWrapper contracts, adding no members of its
 * own.
 */
package unnamed;

public abstract class AbstractSubscriber implements Connection, ConnectionWrapper {
}
