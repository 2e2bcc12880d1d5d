package unnamed;

/**
 * Value object pairing an owner with a long key; both equals and hashCode use both fields.
 */
public final class BackHandlerInfo extends BackHandlerBase {
    public BackHandlerInfo(long compositeKey, Object owner) {
        this.owner = owner;
        this.compositeKey = compositeKey;
    }

    @Override
    public boolean equals(Object o) {
        // owner must be non-null, because equals and hashCode both call methods on it.
        if(this != o) {
            return o instanceof BackHandlerInfo ? this.owner.equals(((BackHandlerInfo)o).owner) && this.compositeKey == ((BackHandlerInfo)o).compositeKey : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in both fields that equals compares, so equal infos always share a hash.
        return Long.hashCode(this.compositeKey) + this.owner.hashCode() * 0x1F;
    }

    @Override
    public String toString() {
        return "BackHandlerInfo(owner=" + this.owner + ", compositeKey=" + this.compositeKey + ")";
    }

    public final long compositeKey;
    public final Object owner;
}
