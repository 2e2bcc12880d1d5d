/*
 * A final subclass of EmptyState that declares no members.
 */
package unnamed;

public final class PlaceholderSlot extends EmptyState {}
