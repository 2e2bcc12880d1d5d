/*
 * Lifetime kinds for a service: Singleton, Factory or Scoped.
 */
package unnamed;

public enum ServiceScope {
    Singleton,
    Factory,
    Scoped;
}
