/*
 * Three-valued flag that keeps an uninitialised state apart from yes and no.
 */
package unnamed;

public enum TriState {
    Yes,
    No,
    NotInitialized
}
