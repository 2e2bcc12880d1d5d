/*
 * Enumerates seven named composer phases, ordered from Invalid to Applied.
 */
package unnamed;

public enum ComposerPhase {
	Invalid,
	Cancelled,
	InitialPending,
	RecomposePending,
	Recomposing,
	ApplyPending,
	Applied,
}
