/*
 * Composable body taking a Boolean, a Composer and an int. The Boolean is only unboxed. When
 * composer.N returns true it calls ComposableFunctions.render with durationMillis, content and a
 * LayoutModifiers.fillFraction(0.55) modifier; otherwise it calls composer.Q.
 */
package unnamed;

public final class ComposeBlockLambda implements SuspendTriFunction {

    public final long durationMillis;
    public final NoArgAction content;

    public ComposeBlockLambda(long l, NoArgAction content) {
        this.durationMillis = l;
        this.content = content;
    }

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		((Boolean) p1).booleanValue();
		Composer composer = (Composer) p2;
		int n = ((Integer) p3).intValue();
		if (composer.N(n & 1, (n & 17) != 16)) {
            Modifier modifier = LayoutModifiers.fillFraction(ModifierBuilder.companion, 0.55f);
            ComposableFunctions.render(this.durationMillis, modifier, false, this.content, composer, 48, 4);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
	}
}
