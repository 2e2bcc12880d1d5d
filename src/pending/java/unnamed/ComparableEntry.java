package unnamed;

import java.util.Map;

/**
 * Represents an entry in a {@link SmallSortedMap}.
 * <p>
 * This class implements {@link Comparable} to be directly sortable by its {@link #key}.
 *
 * @param <K> The type of the key
 * @param <V> The type of the value
 */
public final class ComparableEntry<K extends Comparable<K>, V>
		implements Map.Entry<K, V>, Comparable<ComparableEntry<K, V>>{

	public final SmallSortedMap map;
	public final K key;
	public V value;

	public ComparableEntry(SmallSortedMap map, K key, V value) {
		this.map = map;
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return this.key;
	}

	public V getValue() {
		return this.value;
	}

	public V setValue(V newValue) {
		// Checked before the write, so a read-only map rejects the change and the value stays
		// untouched.
		this.map.checkMutable();
		V oldValue = this.value;
		this.value = newValue;
		return oldValue;
	}

	/**
	 * Equal to any Map.Entry with equal key and value, nulls included. hashCode must stay
	 * consistent with this.
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		else if (!(o instanceof Map.Entry)) {
			return false;
		}
		else {
			Map.Entry<?, ?> other = (Map.Entry)o;
			return this.equals(this.key, other.getKey()) && this.equals(this.value, other.getValue());
		}
	}

	private boolean equals(Object o1, Object o2) {
		return o1 == null ? o2 == null : o1.equals(o2);
	}

	/**
	 * Follows the Map.Entry hash rule: key hash XOR value hash, with null counted as 0.
	 */
	public int hashCode() {
		return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
	}

	public String toString() {
		return this.key + "=" + this.value;
	}

	/**
	 * Orders by key only, so entries with equal keys compare as 0 whatever their values. A null
	 * key throws.
	 */
	public int compareTo(ComparableEntry<K, V> other) {
		return this.key.compareTo(other.key);
	}
}
