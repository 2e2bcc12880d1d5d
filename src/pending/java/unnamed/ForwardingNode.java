/*
 * Acts as a parent context for a nested composition. Most operations go straight to the owning
 * composer's parentContext, while flags, the hash key, locals, registered composers and observer
 * sets stay local. beginNested and endNested raise and lower the owner's nestedDepth, so calls
 * must come in pairs. Composers enter listeners through addComposer. removeComposer purges one
 * composer's current composition from every registered observer set, and clearObserverSets does
 * this for all listeners at once before emptying the set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Forwards most calls to the parent context of the owning composer.
 */
public final class ForwardingNode extends ParentContext {
	/**
	 * Delegated calls read owner.parentContext at call time, so a change to it on the owner takes
	 * effect at once.
	 */
	public final Composer owner;
	public final long key;
	public final boolean transientFlag;
	public final boolean persistentFlag;
	public final HashedObjectSet listeners;
	/**
	 * Starts holding LocalsMap.EMPTY under ValuePolicy.DEFAULT, and getLocals casts its current
	 * value.
	 */
	public final LazyValue stateHolder;
	/**
	 * Stays null until the first registerObserverSet call creates it, which is why readers check
	 * for null.
	 */
	public HashSet observerSets;

	public ForwardingNode(Composer composerReference, long compoundHashKey, boolean collectingParameterInformation, boolean collectingSourceInformation, LayoutResolver informationProvider) {
		this.owner = composerReference;
		this.key = compoundHashKey;
		this.transientFlag = collectingParameterInformation;
		this.persistentFlag = collectingSourceInformation;
		HashedObjectSet emptySet = ObjectSets.EMPTY_SET;
		this.listeners = new HashedObjectSet();
		LocalsMap defaultMap = LocalsMap.EMPTY;
		this.stateHolder = new LazyValue(defaultMap, ValuePolicy.DEFAULT);
	}

	@Override
	public final void insertContent(CompositionHandle key, ContentPayload value) {
		Composer ref = this.owner;
		ref.parentContext.insertContent(key, value);
	}

	@Override
	public final HashedObjectSet collectContent(CompositionHandle key, ContentReference recipe, ContentPayload contentHashCode) {
		Composer ref = this.owner;
		return ref.parentContext.collectContent(key, recipe, contentHashCode);
	}

	@Override
	public final void endNested() {
		this.owner.nestedDepth--;
	}

	@Override
	public final boolean isEnabled() {
		Composer ref = this.owner;
		return ref.parentContext.isEnabled();
	}

	@Override
	public final boolean isCollectingParameterInformation() {
		return this.transientFlag;
	}

	@Override
	public final boolean isCollectingSourceInformation() {
		return this.persistentFlag;
	}

	@Override
	public final long getCompoundHashKey() {
		return this.key;
	}

	@Override
	public final TrackedComposition getComposition() {
		return this.owner.composition;
	}

	@Override
	public final LocalsMap getLocals() {
		return (LocalsMap) this.stateHolder.getValue();
	}

	@Override
	public final EffectContext getEffectContext() {
		Composer ref = this.owner;
		return ref.parentContext.getEffectContext();
	}

	@Override
	public final boolean isTracing() {
		Composer ref = this.owner;
		return ref.parentContext.isTracing();
	}

	@Override
	public final void register(CompositionHandle reference) {
		Composer ref = this.owner;
		// On every call, the owner's composition is registered before the given reference.
		ref.parentContext.register(ref.composition);
		ref = this.owner;
		ref.parentContext.register(reference);
	}

	@Override
	public final ResolvedValue resolveValue(ValueRequest scope) {
		Composer ref = this.owner;
		return ref.parentContext.resolveValue(scope);
	}

	@Override
	public final HashedObjectSet mergeContent(CompositionHandle reference, ContentReference groupValue, HashedObjectSet value) {
		Composer ref = this.owner;
		return ref.parentContext.mergeContent(reference, groupValue, value);
	}

	@Override
	public final void registerObserverSet(Set value) {
		HashSet observerSets = this.observerSets;
		if (observerSets == null) {
			observerSets = new HashSet();
			this.observerSets = observerSets;
		}
		observerSets.add(value);
	}

	@Override
	public final void addComposer(Composer composer) {
		this.listeners.add(composer);
	}

	@Override
	public final void applyScopeUpdate(ScopeUpdate reference) {
		Composer ref = this.owner;
		ref.parentContext.applyScopeUpdate(reference);
	}

	@Override
	public final void invalidate(CompositionHandle reference) {
		Composer ref = this.owner;
		ref.parentContext.invalidate(reference);
	}

	@Override
	public final ProvidedItem provide(ItemProvider reference) {
		Composer ref = this.owner;
		return ref.parentContext.provide(reference);
	}

	@Override
	public final void beginNested() {
		this.owner.nestedDepth++;
	}

	@Override
	public final void removeComposer(Composer composer) {
		HashSet observerSets = this.observerSets;
		if (observerSets != null) {
			// Each registered set loses the composer's current composition, but the sets
			// themselves stay registered.
			for (Set composerSets : (HashSet<Set>) observerSets) {
				composerSets.remove(composer.currentComposition());
			}
		}
		if (composer != null) {
			this.listeners.remove(composer);
		}
	}

	@Override
	public final void unregister(CompositionHandle reference) {
		Composer ref = this.owner;
		ref.parentContext.unregister(reference);
	}

	public final void clearObserverSets() {
		HashedObjectSet publicSet = this.listeners;
		// An empty listener set skips both the scan and the clear.
		if (publicSet.isNotEmpty()) {
			HashSet observerSets = this.observerSets;
			if (observerSets != null) {
				// The scan walks the set's backing arrays directly. Each metadata long packs eight
				// one-byte slot tags, and elements holds the slot values.
				Object[] values = publicSet.elements;
				long[] metadata = publicSet.metadata;
				int lastIndex = metadata.length - 2;
				if (lastIndex >= 0) {
					int index = 0;
					while (true) {
						long graph = metadata[index];

						// Groups that match this mask test are skipped without reading any
						// element.
						if ((((~graph << 7) & graph) & -9187201950435737472L) != -9187201950435737472L) {
							// Every group before lastIndex yields 8 slots. At lastIndex, index
							// minus lastIndex is 0, its complement is -1, and -1 >>> 31 is 1, so
							// the last group yields 7.
							int bitCount = 8 - ((~(index - lastIndex)) >>> 31);
							for (int j = 0; j < bitCount; j++) {
								// Only tags below 128 are read as slots holding a composer. Each
								// step shifts the next tag into the low byte.
								if ((graph & 255) < 128) {
									// The slot number is the group times 8 plus the byte position,
									// so group 2, byte 3 gives slot 19.
									int sets = (index << 3) + j;
									Object value = values[sets];
									Composer composer = (Composer) value;
									for (Set composerSets : (HashSet<Set>) observerSets) {
										composerSets.remove(composer.currentComposition());
									}
								}
								graph >>= 8;
							}
							// A group with fewer than 8 slots is the last one, so the scan ends
							// there.
							if (bitCount != 8) break;
						}
						if (index == lastIndex) break;
						index++;
					}
				}
			}
			// Listeners are cleared even when no observer sets exist.
			publicSet.clear();
		}
	}
}
