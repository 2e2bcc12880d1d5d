/*
 * Checks whether the source is open and opens a DatabaseImpl by id.
 */
package unnamed;

public interface DatabaseSource {
    boolean isOpen();

    DatabaseImpl openDatabase(String id);
}
