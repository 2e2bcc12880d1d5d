/*
 * Pairs an original string with a substitution, plus a flag for which one is showing and an
 * optional layout cache. Equality and hashing cover all four fields, so an instance changes
 * identity whenever its mutable fields change.
 */
package unnamed;

public final class TextSubstitution {
    public final String original;
    public boolean isShowingSubstitution;
    public LayoutCache layoutCache;
    public String substitution;

    public TextSubstitution(String str, String str2) {
        this.original = str;
        this.substitution = str2;
        // A new substitution starts with the original showing and no layout cache.
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        // Compares all four fields, so two substitutions with different caches are not equal.
        return ObjectEquality.areEqual(this.original, textSubstitution.original) && ObjectEquality.areEqual(this.substitution, textSubstitution.substitution) && this.isShowingSubstitution == textSubstitution.isShowingSubstitution && ObjectEquality.areEqual(this.layoutCache, textSubstitution.layoutCache);
    }

    @Override
    public int hashCode() {
        // Folds in the original's hash times 31, then the substitution, then the flag, and adds
        // the cache hash last, with a null cache counting as 0. Changing any mutable field changes
        // the hash, so an instance kept in a hash set must not be mutated.
        int hashCombineString = MaterialPalette.hashCombineString(this.substitution, this.original.hashCode() * 31, 31);
        LayoutCache cache = this.layoutCache;
        return HashHelper.combineBoolean(hashCombineString, 31, this.isShowingSubstitution) + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public String toString() {
        // Prints only the cache and the flag, so neither string appears.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
