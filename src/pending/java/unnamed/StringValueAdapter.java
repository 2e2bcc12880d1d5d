/*
 * Writes a value's string form through the writer, with escaping set per instance; a null value
 * writes nothing.
 */
package unnamed;

public final class StringValueAdapter extends UiHelpers5 {
    public final boolean escape;

    public StringValueAdapter(boolean escape) {
        super();
        this.escape = escape;
    }

    @Override
    public final void setValue(ParamBuilder writer, Object value) {
        if(value == null) return;

        writer.addValue(value.toString(), null, this.escape);
    }
}
