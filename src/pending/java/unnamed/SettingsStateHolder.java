/*
 * Describes an editable text field to an Emitter. It publishes the field's text, the editable
 * text, the selection, the autofill data and the content type, then registers action handlers that
 * depend on whether the field is enabled and whether text is selected. The static sendTextResult
 * pushes a new text edit state through a host's event flow, going through its filter pipeline when
 * a filter callback is present.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.Arrays;
import java.util.List;

public final class SettingsStateHolder extends BaseStateHolder implements SettingsSource {
    public HostFragment fragmentHost;
    public DialogState dialogState;
    
    /**
     * Supplies keyboardType and imeAction, which are read in provideSettings.
     */
    public SettingsState settingsState;
    public PrefsProvider prefsProvider;
    public ColorPalette colorScheme;
    /**
     * Holds the field's current text and its packed selection range.
     */
    public TextEditState audioConfig;
    public boolean isEnabled;
    public TextStyle themeTokens;
    
    /**
     * Does nothing unless shouldSend is true. With a filter callback, the trim filter and the
     * prefix filter built from input are passed in that order to the host's processor.
     */
    public static void sendTextResult(HostFragment fragmentHost, String input, boolean shouldSend) {
        if (!shouldSend) return;
        FilterCallback fc = fragmentHost.filterCallback;
        EventFlow ef = fragmentHost.eventFlow;
        if (fc != null) {
            List<Filter> filters = Arrays.asList(
                    new TrimFilter(),
                    new PrefixFilter(input, 1));

            TextEditState newState = fragmentHost.filterProcessor.applyFilters(filters);
            // The callback is updated with the filtered state before that same state is sent on
            // the event flow.
            fc.update(null, newState);
            ef.send(newState);
            return;
        }
        // no callback: emit the input as-is with the cursor at its end
        ef.send(new TextEditState(4, AppHelpersKt.packRange(input.length(), input.length()), input));
    }
    
    @Override
    public final boolean isEnabledByDefault() {
        return true;
    }
    
    @Override
    public final void provideSettings(Emitter emitter) {

        // audioConfig.text feeds both the input-text key and the autofill value, while
        // themeTokens.text feeds the editable-text key.
        final AnnotatedText annotatedText = audioConfig.text;

        final StateKey sk1 = EventKey.INPUT_TEXT;
        sk1.getClass();
        emitter.set(sk1, annotatedText);

        final AnnotatedText loadedText = themeTokens.text;
        final StateKey sk2 = EventKey.EDITABLE_TEXT;
        sk2.getClass();
        emitter.set(sk2, loadedText);

        // The selection is a single long with start and end packed together, in the same form that
        // packRange produces.
        final long lo = audioConfig.selection;
        final StateKey sk3 = EventKey.TEXT_SELECTION_RANGE;
        sk3.getClass();
        emitter.set(sk3, new Selection(lo));

        EmitHelpers.setContentDataType(emitter, ModifierDefaults.TEXT_DATA);

        final AnnotatedText fillText = audioConfig.text;
        final AutofillValue autofillValue = AutofillValue.forText(ObjectUtils.toText(fillText));
        EmitHelpers.setFillableData(emitter, new FillableData(autofillValue));

        EmitHelpers.onFillData(emitter, new TextFieldAction(this, 0));

        // Keyboard type 6 maps to email, 7 or 8 to password, and 4 to phone number. Any other type
        // sets no content type.
        final int keyType = settingsState.keyboardType;
        if (keyType == 6) {
            final ContentTypeCompanion builder = ContentTypeCompanion.INSTANCE;
            builder.getClass();
            EmitHelpers.setContentType(emitter, ContentTypes.EMAIL_ADDRESS);
        } else if (keyType == 7 || keyType == 8) {
            final ContentTypeCompanion builder = ContentTypeCompanion.INSTANCE;
            builder.getClass();
            EmitHelpers.setContentType(emitter, ContentTypes.PASSWORD);
        } else if (keyType == 4) {
            final ContentTypeCompanion builder = ContentTypeCompanion.INSTANCE;
            builder.getClass();
            EmitHelpers.setContentType(emitter, ContentTypes.PHONE_NUMBER);
        }

        // The disabled marker is set only when the field is disabled, but the editable flag is set
        // in both cases.
        if (!isEnabled) {
            final StateKey sk4 = EventKey.DISABLED;
            emitter.set(sk4, Unit.INSTANCE);
        }

        final StateKey sk5 = EventKey.IS_EDITABLE;
        final boolean enabled = isEnabled;
        sk5.getClass();
        emitter.set(sk5, enabled);

        EmitHelpers.setTextLayoutAction(emitter, new TextFieldAction(this, 1));

        // The set-text and insert-text handlers exist only while the field is enabled, so a
        // disabled field offers no way to change its text. The insert handler also holds on to the
        // emitter.
        if (enabled) {
            final TextFieldAction handler = new TextFieldAction(this, 2);
            emitter.set(StateKeys.SET_TEXT, new ValueHolder(null, handler));

            final TextFieldAction handler2 = new TextFieldAction(this,emitter);
            emitter.set(StateKeys.INSERT_TEXT, new ValueHolder(null, handler2));
        }

        // Changing the selection stays available even when the field is disabled.
        final SettingsAction handler3 = new SettingsAction(3, this);
        final StateKey sk6 = StateKeys.SET_SELECTION;
        emitter.set(sk6, new ValueHolder(null, handler3));

        final int viewType = settingsState.imeAction;
        final SettingsCallback imeHandler = new SettingsCallback(this, 6);
        final StateKey sk7 = EventKey.IME_ACTION;
        emitter.set(sk7, new ImeActionValue(viewType));

        final StateKey sk8 = StateKeys.PERFORM_IME_ACTION;
        emitter.set(sk8, new ValueHolder(null, imeHandler));

        final SettingsCallback clickHandler = new SettingsCallback(this, 7);
        final StateKey sk9 = StateKeys.ON_CLICK;
        emitter.set(sk9, new ValueHolder(null, clickHandler));

        final SettingsCallback longClickHandler = new SettingsCallback(this, 1);
        final StateKey sk10 = StateKeys.ON_LONG_CLICK;
        emitter.set(sk10, new ValueHolder(null, longClickHandler));

        // Copy is offered only when the selection covers at least one character. Cut also requires
        // the field to be enabled.
        boolean hasSelection = !Selection.isCollapsed(audioConfig.selection);
        if (hasSelection) {
            final SettingsCallback copyHandler = new SettingsCallback(this, 2);
            final StateKey sk11 = StateKeys.COPY_TEXT;
            emitter.set(sk11, new ValueHolder(null, copyHandler));

            if (this.isEnabled) {
                final SettingsCallback cutHandler = new SettingsCallback(this, 3);
                final StateKey sk12 = StateKeys.CUT_TEXT;
                emitter.set(sk12, new ValueHolder(null, cutHandler));
            }
        }

        // Paste depends only on the field being enabled and not on the selection.
        if (this.isEnabled) {
            final SettingsCallback pasteHandler = new SettingsCallback(this, 5);
            final StateKey sk13 = StateKeys.PASTE_TEXT;
            emitter.set(sk13, new ValueHolder(null, pasteHandler));
        }
    }
}
