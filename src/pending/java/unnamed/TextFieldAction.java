/*
 * Text field callbacks selected by mode, each acting on the SettingsStateHolder. Mode 0 handles
 * autofill, 1 exposes the current layout result, 2 sends typed text, and 3 commits typed text
 * either through the active input session or by splicing it into the current value.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.Arrays;
import java.util.List;

public final class TextFieldAction implements Function1 {

    @Override
    public final Object invoke(Object event) {
        // The boolean result tells the caller whether the action was handled.
        return switch (mode) {
            case 0 -> {
                FocusEventInfo it = (FocusEventInfo) event;
                this.state.fragmentHost.justAutofilled.setValue(true);
                this.state.fragmentHost.autofillHighlightOn.setValue(true);
                FragmentHost fragmentHost = this.state.fragmentHost;
                String info = null;
                // If the autofill value is not text, info stays null and null is sent.
                AutofillValue autofillInfo = it.value;
                if (autofillInfo.isText()) {
                    info = (String) autofillInfo.getTextValue();
                }
                SettingsStateHolder.sendTextResult(fragmentHost, info, this.state.isEnabled);
                yield true;
            }
            case 1 -> {
                List list = (List) event;
                // Without a layout result nothing is added and false is returned.
                if (this.state.fragmentHost.getLayoutResult() == null) {
                    yield false;
                }
                else {
                    LayoutResult result = this.state.fragmentHost.getLayoutResult();
                    result.getClass();
                    list.add(result.value);
                    yield true;
                }
            }
            case 2 -> {
                AnnotatedText typed = (AnnotatedText) event;
                SettingsStateHolder.sendTextResult(this.state.fragmentHost, typed.text, this.state.isEnabled);
                yield true;
            }
            default -> {
                AnnotatedText typed = (AnnotatedText) event;
                // A disabled field rejects commits.
                if (!this.state.isEnabled) {
                    yield false;
                }
                InputSession it = this.state.fragmentHost.inputSession;
                if (it != null) {
                    // With an open session the text goes through a reset then a commit command, so
                    // the edit processor, session and listener all see the same new value.
                    List actions = Arrays.asList(new EditCommand[]{new ResetCommand(), new CommitCommand(typed, 1)});

                    FragmentHost fragmentHost = this.state.fragmentHost;
                    ErrorHandler taskHost = fragmentHost.editProcessor;
                    ValueChangeCallback viewModel = fragmentHost.onValueChange;
                    TextEditValue config = taskHost.apply(actions);
                    it.updateState(null, config);
                    viewModel.accept(config);

                }
                else {
                    TextEditValue current = this.state.audioConfig;
                    CharSequence text = current.annotatedText.text;
                    long selection = current.selection;
                    int rangeDefault = TextRanges.DEFAULT;
                    // Selection packs one end in the high 32 bits and the other in the low 32; min
                    // and max order them whichever way the user selected.
                    int start = Math.min((int) (selection >> 32), (int) (selection & 0xffffffffL));
                    int end = Math.max((int) (selection >> 32), (int) (selection & 0xffffffffL));
                    CharSequence updated = null;
                    // replace the selected range with the typed text
                    if (end >= start) {
                        // For "hello" with selection 1 to 3 and typed "XY", this builds "h" + "XY"
                        // + "lo" = "hXYlo".
                        StringBuilder builder = new StringBuilder();
                        updated = builder;
                        builder.append(text, 0, start);
                        builder.append(typed);
                        builder.append(text, end, text.length());
                    }
                    else {
                        Checks.illegalArgument(StringConcat.join(end, start, "End index (", ") is less than start index (", ")."));
                    }
                    String newText = updated.toString();

                    // The cursor collapses to the end of the inserted text: 1 + 2 = 3 in that
                    // example.
                    long calculatedSelection = AppHelpersKt.packRange(
                        start + typed.text.length(),
                        start + typed.text.length()
                    );

                    this.state.fragmentHost.onValueChange.accept(
                        new TextEditValue(4, calculatedSelection, newText)
                    );
                }
                yield true;
            }
        };
    }

    /**
     * Always builds the commit handler, mode 3.
     */
    public TextFieldAction(SettingsStateHolder state, TextFieldScope scope) {
        this.mode = 3;
        this.state = state;
    }

    public TextFieldAction(SettingsStateHolder state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    public final SettingsStateHolder state;

    public final int mode;
}
