package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The name dialog's button actions of MedalEditorScreen, by kind: 0 clear (onClear), 1 submit
 * (onAction), 2 dismiss (onDismiss). Each runs the screen's callback with the view model and the
 * typed text.
 */
public final class InputAction implements Function0 {
    public final ExportDestinationViewModel viewModel;
    public final ObjectRef inputText;
    public final int kind;

    public InputAction(ExportDestinationViewModel viewModel, ObjectRef inputText) {
        this(viewModel, inputText, 0);
    }

    public InputAction(ExportDestinationViewModel viewModel, ObjectRef inputText, int kind) {
        this.viewModel = viewModel;
        this.inputText = inputText;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return MedalEditorScreen.closeInput(this.viewModel, this.inputText);
            case 1:
                return MedalEditorScreen.submitInput(this.viewModel, this.inputText);
            default:
                return MedalEditorScreen.resetInput(this.viewModel, this.inputText);
        }
    }
}
