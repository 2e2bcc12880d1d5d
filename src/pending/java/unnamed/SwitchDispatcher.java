/*
 * Two-argument callback that calls one of three AppHelpersKt composables again with the stored
 * EditorState. Mode 0 calls the scaffold, mode 1 the content, and any other mode the header. Each
 * call takes the Composer from the first argument and passes updateChangedFlags(9). The second
 * argument and the constructor's changed value are never read.
 */
package unnamed;

public final class SwitchDispatcher implements Function2 {
    // selects which metadata editor part is composed
    public final int mode;
    public final EditorState target;

    public SwitchDispatcher(EditorState target, int changed, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EditorState target = this.target;
        Composer composer = (Composer) first;
        switch (mode) {
            case 0:
                AppHelpersKt.metadataEditorScaffold(target, composer, RecomposeFlags.updateChangedFlags(9));
                return unit;
            case 1:
                AppHelpersKt.metadataEditorContent(target, composer, RecomposeFlags.updateChangedFlags(9));
                return unit;
            default:
                AppHelpersKt.metadataEditorHeader(target, composer, RecomposeFlags.updateChangedFlags(9));
                return unit;
        }
    }
}
