/*
 * Composable content called with a composer and flags. If the low two flag bits equal 2 and the
 * composer's z() check passes, it calls Q(); otherwise it renders content keyed by the boxed key.
 */
package unnamed;

public final class ComposeLambda implements om1 {

    public final long key;

    public final n43 content;

    public ComposeLambda(final long key, final n43 content) {
        this.key = key;
        this.content = content;
    }

    @Override
    public final Object e(final Object composer, final Object flags) {
        // For example, flags 6 has low bits 2 and can take the Q() path, while flags 7 has low
        // bits 3 and always renders.
        if ((((Number) flags).intValue() & 3) == 2 && (((jn1) composer).z())) {
            ((jn1) composer).Q();
        } else {
            ModifierDefaults.contentLambda.render(ValueBox.wrap(this.key), this.content, null, (jn1) composer, 3072);
        }
        return lh5.a;
    }
}
