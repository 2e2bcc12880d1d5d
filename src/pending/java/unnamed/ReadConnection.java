/*
 * Abstract type that joins Connection and ConnectionWrapper and declares no members of its own.
 */
package unnamed;

public abstract class ReadConnection implements Connection, ConnectionWrapper
{
}
