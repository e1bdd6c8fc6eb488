/*
 * Edits a single text in a dialog and submits it for the current room. Launcher.show puts the
 * starting text in the arguments and the result callback in a field. onViewCreated fills the views
 * from those arguments and wires the close and save clicks. Saving rejects blank text and hands
 * the text to PromptHelper.save. Once a non-null string comes back, it is sent with HttpClient,
 * and the request's outcome invokes the callback with that text and dismisses the dialog. The four
 * views are resolved lazily through requireView, so they can only be read once the view exists.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AnnouncementDialog extends BaseDialogFragment3 {

    /**
     * Each Lazy runs its find method on first read and keeps the result afterwards. The first read
     * must therefore come after onCreateView has returned a view; an earlier read makes
     * requireView throw.
     */
    public final Lazy closeButton = LazyKt.lazy(() -> findCloseView(this));
    public final Lazy editText = LazyKt.lazy(() -> findEditText(this));
    public final Lazy saveButton = LazyKt.lazy(() -> findSaveView(this));
    public final Lazy titleView = LazyKt.lazy(() -> findTitleView(this));

    /**
     * Set by Launcher.show and held only in this field, not in the arguments bundle, so it can be
     * null; the request handler checks for that before invoking it.
     */
    public Function1<? super String, Unit> callback;

    /**
     * Built once in the static initializer below; its show method creates the dialog together with
     * its arguments and callback.
     */
    public static final Launcher launcher;

    /**
     * Close click handler; dismissAllowingStateLoss lets the dismiss go through even after the
     * host's state has been saved.
     */
    private static final void dismissDialog(AnnouncementDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissAllowingStateLoss();
    }

    /**
     * The null check on getValue fails fast if the lookup found no view with that id, instead of
     * handing a null view to callers.
     */
    private final EditText getEditText() {
        Object value = this.editText.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (EditText)value;
    }
    private final TextView getSaveView() {
        Object value = this.saveButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView)value;
    }



    private final TextView getTitleView() {
        Object value = this.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (TextView)value;
    }
    /**
     * Text that UserBadgeUtils.isBlank calls blank only shows the empty-word toast, and nothing is
     * saved. Any other text is passed to PromptHelper.save together with a PairInvoker2 built on
     * this dialog and 0.
     */
    private static final void handleSave(AnnouncementDialog dialog, View view)
    {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (UserBadgeUtils.isBlank(dialog.getEditText().getText().toString()))
        {
            ToastUtil2.showResource(SnsCapaAlbumExport.
                    Companion.getContext(), R.string.mihaa_word_empty);
            return;
        } else
        {
            PromptHelper.
                    save(dialog.getEditText().getText().toString(), new PairInvoker2(dialog, 0));
            return;
        }
    }

    /**
     * When alreadySet is true, the flow ends here with no further call. When it is false, the same
     * text goes on to PromptHelper.check with a PairInvoker2 built on this dialog and 1.
     */
    private static final Unit handleCheckResult(AnnouncementDialog dialog, String promptStr, boolean alreadySet)
    {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (alreadySet)
        {
            return Unit.INSTANCE;
        } else
        {

            PromptHelper.check(promptStr, new PairInvoker2(dialog, 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * The stored flag is never read. Only a null string stops the flow; any non-null string, an
     * empty one included, is submitted.
     */
    private static final Unit handleSaveResult(AnnouncementDialog dialog, String promptStr, Boolean stored)
    {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (promptStr != null)
        {

            dialog.submitAnnouncement(promptStr);
            return Unit.INSTANCE;
        } else
        {
            return Unit.INSTANCE;
        }
    }

    /**
     * The request carries the current room id, the room's red envelope status and the text. All of
     * these are read from the RoomController singleton at the moment of sending.
     */
    private final void submitAnnouncement(String promptStr)
    {
        HttpClient.send(RequestParams4.build(
                RoomController.getInstance().getRoomId(), RoomController.getInstance().
                        getRedEnvelopeState().status,
                promptStr), new RequestCallback() {
            public void onFailure(int code, ApiResponse2<Object> response, int requestId, Object tag)
            {
                AnnouncementDialog dialog = AnnouncementDialog.this;
                // Checks that the dialog is still active, since the request may finish after the
                // dialog has gone away.
                if (dialog.isActive())
                {

                    Function1<String, Unit> it = dialog.getCallback();
                    if (it !=null)  {

                        it.invoke(promptStr);
                    }

                    // Dismissal comes after the callback, so the callback runs while the dialog is
                    // still attached.
                    dialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onResponse(int code, Object data, int requestId, Object tag) {
                // A response takes the same path as a failure: the callback gets the submitted
                // text and the dialog closes, whatever the data holds.
                this.onFailure(code, (ApiResponse2) data, requestId, tag);
            }

            // An error does nothing, so the dialog stays open and the callback is not called.
            @Override
            public void onError(int code, String message, int requestId, Object tag) {
            }
        });
    }


    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                // Sets a fixed width of 296 dp, converted to pixels by Dimens2; the height set by
                // the base dialog is not touched here.
                attributes.width = Dimens2.dpToPx(296.0F);
            }
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.mihaa_kroom_fragment_acti_rule_edit, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // First read of closeButton, so its lazy lookup happens here, after the view exists.
        this.getCloseView().setOnClickListener(v -> dismissDialog(this, v));
        TextView saveView = this.getSaveView();
        String label = ResourceUtils.getString(R.string.mihaa_save2);
        saveView.setText(label);
        TextView title = this.getTitleView();
        label = ResourceUtils.getString(R.string.mihaa_activity_stage_rules);
        title.setText(label);
        TextView editView = this.getEditText();
        Bundle arguments = this.getArguments();
        String text;
        // Reads the text under the same decoded key that Launcher.show writes. Missing arguments
        // give null and a missing key gives "", and either one leaves the field empty.
        if (arguments!=null)   {
            String key = StringDecoder.decode("GwoT=");
            text = arguments.getString(key, "");
        }else  {
            text = null;
        }

        editView.setText(text);

        // The save listener is set last, once the edit field already holds the starting text.
        this.getSaveView().setOnClickListener(v -> handleSave(this, v));
    }
    /**
     * Each find method casts the view it looks up. A layout without that id yields null, which the
     * matching getter then rejects.
     */
    private static final ImageView findCloseView(final AnnouncementDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View root = dialog.requireView();
        return (ImageView)root.findViewById(R.id.mihaa_ivClose);
    }
    private static final EditText findEditText(final AnnouncementDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View root = dialog.requireView();
            return (EditText)root.findViewById(R.id.mihaa_editAnnouncement);
    }
    private static final TextView findTitleView(final AnnouncementDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View root = dialog.requireView();
        return (TextView)root.findViewById(R.id.mihaa_tvTitle);
    }
    private static final TextView findSaveView(final AnnouncementDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        View root = dialog.requireView();
        return (TextView)root.findViewById(R.id.mihaa_tvSave);
    }

    private final ImageView getCloseView() {
        Object value = this.closeButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ImageView)value;
    }

    /**
     * Public static forwarders to the private handlers and find methods, giving code outside this
     * class access to them.
     */
    public static void onCloseClicked(final AnnouncementDialog dialog, final View view) {
        dismissDialog(dialog, view);
    }

    public static ImageView lookupCloseView(final AnnouncementDialog dialog) {
        return findCloseView(dialog);
    }

    public static TextView lookupTitleView(final AnnouncementDialog dialog) {
        return findTitleView(dialog);
    }

    public static EditText lookupEditText(final AnnouncementDialog dialog) {
        return findEditText(dialog);
    }

    public static TextView lookupSaveView(final AnnouncementDialog dialog) {
        return findSaveView(dialog);
    }

    public static Unit onSaveResult(final AnnouncementDialog dialog, final String txt, final Boolean stored) {
        return handleSaveResult(dialog, txt, stored);
    }

    public static void onSaveRequested(final AnnouncementDialog dialog, final View view) {
        handleSave(dialog, view);
    }
    public static Unit checkAnnouncement(final AnnouncementDialog dialog, final String txt, final boolean alreadySet) {
        return handleCheckResult(dialog, txt, alreadySet);
    }
    /**
     * Unchecked cast from the setter's wider type to Function1<String, Unit>; the result can be
     * null.
     */
    public final Function1<String, Unit> getCallback() {
        return (Function1<String, Unit>) this.callback;
    }
    public final void setCallback(final Function1<? super String, Unit> callback) {
        this.callback = callback;
    }

    static {
        Launcher instance = new Launcher((DefaultConstructorMarker)null);
        launcher = instance;
    }

    public static final class Launcher {

        /**
         * All three arguments must be non-null. The text goes into a new arguments bundle under
         * the decoded key that onViewCreated reads, and the dialog is shown with a second decoded
         * string as its fragment tag. The dialog is returned so the caller can keep a handle to
         * it.
         */
        public final AnnouncementDialog show( final FragmentManager manager, final String txt, final Function1<? super String, Unit> callBack) {
            Intrinsics.checkNotNullParameter(manager, "manager");
            Intrinsics.checkNotNullParameter(txt, "txt");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            Bundle bundle = new Bundle();
            AnnouncementDialog dialog = new AnnouncementDialog();
            bundle.putString(StringDecoder.decode("GwoT="), txt);
            dialog.setArguments(bundle);
            dialog.setCallback(callBack);
            dialog.show(manager, StringDecoder.decode("ChYOWg==="));
            return dialog;
        }

        private Launcher() {
        }

        /**
         * Used by the static initializer; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
