/*
 * Immutable value holding an alignment, a size action, a size animation spec and a clip flag. It
 * has value-based equality and hashing, and its toString uses the label "ChangeSize".
 */
package unnamed;

public final class ChangeSizeSpec {

    public final Alignment alignment;
    public final Action size;
    public final SizeAnimationSpec animationSpec;
    public final boolean clip;

    public ChangeSizeSpec(Alignment alignment, Action size, SizeAnimationSpec animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChangeSizeSpec)) return false;

        ChangeSizeSpec other = (ChangeSizeSpec) o;

        // Two specs are equal only when all four fields match: the object fields are compared
        // through ArrayUtils.areEqual and clip with !=.
        if (!ArrayUtils.areEqual(alignment, other.alignment)) return false;
        if (!ArrayUtils.areEqual(size, other.size)) return false;
        if (!ArrayUtils.areEqual(animationSpec, other.animationSpec)) return false;
        if (clip != other.clip) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31. It calls hashCode directly,
        // so alignment, size and animationSpec must be non-null here.
        int result = alignment.hashCode();
        result = 31 * result + size.hashCode();
        result = 31 * result + animationSpec.hashCode();
        result = 31 * result + Boolean.hashCode(clip);
        return result;
    }

    @Override
    public final String toString() {
        return "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=" + clip + ")";
    }
}
