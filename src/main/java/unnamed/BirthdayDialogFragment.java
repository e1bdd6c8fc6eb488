/*
 * Builds a full-width dialog that shows a day count, two users' avatars and nicknames and a
 * description, with an action button that opens a web page. Instances come from
 * Factory.newInstance, which stores an int in the arguments that bindBirthday later formats into
 * the description. onCreateView inflates the layout. onViewCreated then sets fixed texts and
 * images and subscribes bindBirthday to a view-model's member data, so the per-user fields refresh
 * whenever that data is emitted. Views are read through Lazy fields, and the finder methods that
 * call requireView must not run before onCreateView has returned.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.nown.ciefq.R;

import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class BirthdayDialogFragment extends BaseDialogFragment {
    /**
     * Each Lazy computes its value on the first getValue call and returns that same object on
     * later calls.
     */
    public final Lazy image$delegate;
    public final Lazy title$delegate;
    public final Lazy desc$delegate;
    public final Lazy value$delegate;
    public final Lazy avatarStart$delegate;
    public final Lazy userNameStart$delegate;
    public final Lazy avatarEnd$delegate;
    public final Lazy userNameEnd$delegate;
    public final Lazy action$delegate;
    /**
     * Single instance through which callers reach newInstance.
     */
    public static final Factory COMPANION = new Factory(null);

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {}

        /**
         * Stores id under the same decoded key that bindBirthday reads back, so this id is the one
         * placed in the description; the caller still has to show the returned fragment.
         */
        public final BirthdayDialogFragment newInstance(int id) {
            Bundle args = new Bundle();
            BirthdayDialogFragment fragment = new BirthdayDialogFragment();
            args.putInt(StringDecoder.decode("CxMe="), id);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public BirthdayDialogFragment() {
        // Only the Lazy wrappers are created here, so constructing the fragment performs no view
        // lookup.
        image$delegate = LazyKt.lazy(new IndexedInvoker(this, 1));
        title$delegate = LazyKt.lazy(new IndexedInvoker(this, 2));
        desc$delegate = LazyKt.lazy(new IndexedInvoker(this, 3));
        value$delegate = LazyKt.lazy(new IndexedInvoker(this, 4));
        avatarStart$delegate = LazyKt.lazy(new IndexedInvoker(this, 5));
        userNameStart$delegate = LazyKt.lazy(new IndexedInvoker(this, 6));
        avatarEnd$delegate = LazyKt.lazy(new IndexedInvoker(this, 7));
        userNameEnd$delegate = LazyKt.lazy(new IndexedInvoker(this, 8));
        action$delegate = LazyKt.lazy(new IndexedInvoker(this, 0));
    }

    private final ImageView getImage() {
        return (ImageView) image$delegate.getValue();
    }

    private final TextView getTitle() {
        return (TextView) title$delegate.getValue();
    }

    private final TextView getDesc() {
        return (TextView) desc$delegate.getValue();
    }

    /**
     * Returns the text view that bindBirthday fills with the day count.
     */
    private final TextView getValue2() {
        return (TextView) value$delegate.getValue();
    }

    private final CircleImageView getAvatarStart() {
        return (CircleImageView) avatarStart$delegate.getValue();
    }

    private final TextView getUserNameStart() {
        return (TextView) userNameStart$delegate.getValue();
    }

    private final CircleImageView getAvatarEnd() {
        return (CircleImageView) avatarEnd$delegate.getValue();
    }

    private final TextView getUserNameEnd() {
        return (TextView) userNameEnd$delegate.getValue();
    }

    private final TextView getAction() {
        return (TextView) action$delegate.getValue();
    }

    /**
     * requireView throws IllegalStateException if it is called before onCreateView has returned or
     * after the view is destroyed, so this lookup only works while the view exists.
     */
    private static final ImageView image_delegate$lambda$1$2(BirthdayDialogFragment this_) {
        return (ImageView) this_.requireView().findViewById(R.id.mihaa_ivImage);
    }

    /**
     * A null value changes no field, so the dialog keeps whatever was shown before.
     */
    public final void bindBirthday(CpInfo birthday) {
        if (birthday != null) {
            getValue2().setText(String.valueOf(birthday.days));
            // Stays empty when neither user passes the check below, and only then is an empty
            // suffix formatted into the description.
            String suffix = "";
            CpInfo.UserInfo start = birthday.startUser;
            if (start != null) {
                // Only a user whose id differs from UserSession.getUserId supplies the suffix; the
                // avatar and name are set for both users either way.
                if (start.userId != UserSession.getUserId()) {
                    // The suffix uses the nickname shortened by ellipsize with a limit of 14,
                    // while the name label below receives the full nickname.
                    suffix = UserBadgeUtils.ellipsize(start.nickname, 14, StringDecoder.decode("QVxJ="));
                }
                ImageLoaderProxy imageLoader2 = ImageLoaderProxy.getInstance();
                String str = start.avatarUrl;
                CircleImageView avatarStart = getAvatarStart();
                imageLoader2.displayInImageView(str, avatarStart);
                getUserNameStart().setText(start.nickname);
            }
            CpInfo.UserInfo end = birthday.endUser;
            if (end != null) {
                if (end.userId != UserSession.getUserId()) {
                    // When both users differ from the current user, this overwrites the start
                    // user's suffix. For example, with start id 5, end id 9 and current id 7 the
                    // end user's nickname is used; with current id 9 the start user's is kept.
                    suffix = UserBadgeUtils.ellipsize(end.nickname, 14, StringDecoder.decode("QVxJ="));
                }
                ImageLoaderProxy imageLoader3 = ImageLoaderProxy.getInstance();
                String str2 = end.avatarUrl;
                CircleImageView avatarEnd = getAvatarEnd();
                imageLoader3.displayInImageView(str2, avatarEnd);
                getUserNameEnd().setText(end.nickname);
            }
            TextView desc = getDesc();
            String text = ResourceUtils.getString(R.string.mihaa_cp_birthday_desc);
            Bundle bundle = getArguments();
            // With no arguments the id is passed to formatSafe as null rather than 0.
            desc.setText(UserBadgeUtils.formatSafe(text, suffix, bundle != null ? Integer.valueOf(bundle.getInt(StringDecoder.decode("CxMe="))) : null));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog $this$invoke$iv = super.onCreateDialog(savedInstanceState);

        Window it = $this$invoke$iv.getWindow();
        if (it != null) {
            Window it2 = it;
            WindowManager.LayoutParams layoutParams = it2.getAttributes();
            if (layoutParams != null) {
                // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the screen
                // width; the params object is changed in place and setAttributes is not called.
                layoutParams.width = -1;
            }
        }
        
        return $this$invoke$iv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_cp_fragment_birthday, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RingRecordViewModel viewModel = (RingRecordViewModel) ViewModelUtils.getViewModel(this, RingRecordViewModel.class);
        // Using getViewLifecycleOwner ties the observer to the view rather than the fragment, so
        // no update reaches bindBirthday after the view is destroyed, when the lazy lookups would
        // fail.
        viewModel.getMemberData().observe(getViewLifecycleOwner(), this::bindBirthday);

        // These texts and images are fixed and are set before any data arrives.
        getAction().setText(ResourceUtils.getString(R.string.mihaa_sign_up_for_the_event));
        getTitle().setText(ResourceUtils.getString(R.string.mihaa_memorial_day));
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_birthday, getImage());
        // displayInto draws the action background drawable into a TextView rather than an
        // ImageView.
        ImageLoaderProxy.getInstance().displayInto(R.drawable.mihaa_cp_bg_birthday_action, getAction());
        getAction().setOnClickListener(clicked -> access$onViewCreated$lambda$4$lambda$3(this, clicked));
    }

    private static final TextView action_delegate$lambda$1$6(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvAction);
    }

    private static final void onViewCreated$lambda$4$lambda$2(BirthdayDialogFragment this$0, CpInfo birthday) {
        this$0.bindBirthday(birthday);
    }

    /**
     * Dismisses with dismissAllowingStateLoss, which does not throw when the state is already
     * saved, then starts the web activity with ApiEndpoints.patchUrl as its URL extra. The context
     * is taken from the clicked view, not from the fragment.
     */
    private static final void onViewCreated$lambda$4$lambda$3(BirthdayDialogFragment this$0, View it) {
        this$0.dismissAllowingStateLoss();
        String webUrl = ApiEndpoints.patchUrl;
        Intent intent = new Intent(it.getContext(), LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, webUrl);
        ActivityRouter.startActivitySafely(it.getContext(), intent);
    }

    private static final TextView desc_delegate$lambda$1$3(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvDesc);
    }

    private static final TextView title_delegate$lambda$1$4(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvTitle);
    }

    private static final TextView userNameStart_delegate$lambda$1$9(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvUserNameStart);
    }

    private static final TextView userNameEnd_delegate$lambda$1$10(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvUserNameEnd);
    }

    private static final TextView value_delegate$lambda$1$5(BirthdayDialogFragment this_) {
        return (TextView) this_.requireView().findViewById(R.id.mihaa_tvValue);
    }

    /**
     * Both avatars are CircleImageView instances, which bindBirthday fills from each user's
     * avatarUrl.
     */
    private static final CircleImageView avatarStart_delegate$lambda$1$7(BirthdayDialogFragment this_) {
        return (CircleImageView) this_.requireView().findViewById(R.id.mihaa_ivAvatarStart);
    }

    private static final CircleImageView avatarEnd_delegate$lambda$1$8(BirthdayDialogFragment this_) {
        return (CircleImageView) this_.requireView().findViewById(R.id.mihaa_ivAvatarEnd);
    }

    // Accessors through which the lazy initializers, the observer and the click listener reach the private lambdas.
    public static CircleImageView access$avatarStart_delegate$lambda$1$7(BirthdayDialogFragment fragment) {
        return avatarStart_delegate$lambda$1$7(fragment);
    }

    public static TextView access$userNameEnd_delegate$lambda$1$10(BirthdayDialogFragment fragment) {
        return userNameEnd_delegate$lambda$1$10(fragment);
    }

    public static TextView access$desc_delegate$lambda$1$3(BirthdayDialogFragment fragment) {
        return desc_delegate$lambda$1$3(fragment);
    }

    public static TextView access$action_delegate$lambda$1$6(BirthdayDialogFragment fragment) {
        return action_delegate$lambda$1$6(fragment);
    }

    public static void access$onViewCreated$lambda$4$lambda$3(BirthdayDialogFragment fragment, View view) {
        onViewCreated$lambda$4$lambda$3(fragment, view);
    }

    public static CircleImageView access$avatarEnd_delegate$lambda$1$8(BirthdayDialogFragment fragment) {
        return avatarEnd_delegate$lambda$1$8(fragment);
    }

    public static TextView access$title_delegate$lambda$1$4(BirthdayDialogFragment fragment) {
        return title_delegate$lambda$1$4(fragment);
    }

    public static TextView access$userNameStart_delegate$lambda$1$9(BirthdayDialogFragment fragment) {
        return userNameStart_delegate$lambda$1$9(fragment);
    }

    public static ImageView access$image_delegate$lambda$1$2(BirthdayDialogFragment fragment) {
        return image_delegate$lambda$1$2(fragment);
    }

    public static void access$onViewCreated$lambda$4$lambda$2(BirthdayDialogFragment fragment, CpInfo birthday) {
        onViewCreated$lambda$4$lambda$2(fragment, birthday);
    }

    public static TextView access$value_delegate$lambda$1$5(BirthdayDialogFragment fragment) {
        return value_delegate$lambda$1$5(fragment);
    }
}
