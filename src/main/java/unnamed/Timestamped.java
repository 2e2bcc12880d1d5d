/*
 * Types implementing this expose a timestamp as a long through getTimestamp.
 */
package unnamed;

public interface Timestamped {

	long getTimestamp();

}
