/*
 * Memoizes the last result of the wrapped resolver's calculate for one set of arguments. A hit
 * needs equal sizeA and sizeB, the identical font family resolver object, and a stored result,
 * while style is not compared. Any miss recomputes and overwrites all four cached fields.
 */
package unnamed;

public final class ResolveCache implements LayoutSizeCalculator {
	public final LayoutResolver resolver;
	public LongUtils lastSizeA;

	public Callback lastFontFamilyResolver;

	public LongUtils lastSizeB;

	public IntPair2 lastResult;

	public ResolveCache(LayoutResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public final long calculate(LayoutStyle style, long sizeA, Callback fontFamilyResolver, long sizeB) {
		IntPair2 lastResult;
		LongUtils lastStart = this.lastSizeA;
		boolean valid = lastStart != null ? LongUtils.areEqual(lastStart.value, sizeA) : false;
		Callback lastResolver = this.lastFontFamilyResolver;

		boolean valid2 = false;
		if (valid && lastResolver == fontFamilyResolver) {
			LongUtils lastEnd = this.lastSizeB;
			if (lastEnd != null) valid2 = LongUtils.areEqual(lastEnd.value, sizeB);
			if (valid2 && (lastResult = this.lastResult) != null) return lastResult.value;
		}

		// The cache is written only after the call returns, so a throwing resolver leaves the old
		// entry in place.
		long j = this.resolver.calculate(style, sizeA, fontFamilyResolver, sizeB);
		this.lastSizeA = new LongUtils(sizeA);
		this.lastFontFamilyResolver = fontFamilyResolver;
		this.lastSizeB = new LongUtils(sizeB);
		this.lastResult = new IntPair2(j);
		return j;
	}
}
