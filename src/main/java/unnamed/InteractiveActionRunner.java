/*
 * Zero-argument callback that runs one metadata editor action against the stored context, chosen
 * by the kind fixed at construction. Every kind except 2 submits an event and returns Unit, while
 * kind 2 returns the generated metadata difference.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import player.phonograph.model.metadata.InteractiveAction;

public final class InteractiveActionRunner implements Function0 {
    public final int kind;

    public final MetadataEditorBase metadataHandler;
    public final Context context;

    public InteractiveActionRunner(MetadataEditorBase metadataHandler, Context context, int kind) {
        this.kind = kind;
        this.metadataHandler = metadataHandler;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object result;
        // Kind 0 extracts artwork and 1 removes it. Kind 2 builds the difference, and any other
        // value, including negatives, saves.
        switch (kind) {
            case 0:
                this.metadataHandler.submitEvent(this.context, InteractiveAction.ExtractArtwork.INSTANCE);
                result = unit;
                break;
            case 1:
                this.metadataHandler.submitEvent(this.context, InteractiveAction.Edit.RemoveArtwork.INSTANCE);
                result = unit;
                break;
            case 2:
                // This is the only branch whose return value is not Unit, so callers using kind 2
                // must handle whatever generateMetadataDifference yields.
                result = this.metadataHandler.generateMetadataDifference(this.context);
                break;
            default:
                this.metadataHandler.submitEvent(this.context, InteractiveAction.Save.INSTANCE);
                result = unit;
        }
        return result;
    }

}
