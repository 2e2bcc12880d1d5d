/*
 * Three prevention choices: allow, prevent only when empty, or prevent.
 */
package unnamed;

public enum PreventionMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT;
}
