/*
 * Wraps new text in ClassAwareEditable once a class is set in the static editableClass. Otherwise
 * it falls back to the platform's default editable.
 */
package unnamed;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
    public static volatile ClassAwareEditableFactory instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // Reads the field once into a local, so the null check and the use see the same value.
        Class editableClass = ClassAwareEditableFactory.editableClass;
        if (editableClass != null) {
            return new ClassAwareEditable(editableClass, charSequence);
        } else {
            return super.newEditable(charSequence);
        }
    }
}
