/*
 * A settings row bound to a SyncUserDataTask. The constructor inflates the row layout into the
 * view itself, keeps the photo, title, status and sync views, and installs a RowClickListener on
 * the whole row. bindData draws the photo, the email, a status line chosen from the sync result,
 * and a sync button that appears only while signed in. onAccountClick chooses between the logout
 * sheet and Google sign-in using the login state at the moment of the tap.
 */
package app.account.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peppa.widget.setting.base.BaseRowView;

import app.backup.AuthManager;
import app.backup.SocialLoginManager;
import app.backup.LoginType;
import app.backup.remote.SyncStatus;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.utils.setting.LogoutUIDialog;

/**
 * The account row in settings: signed out it shows the default photo and the backup prompt, and a
 * tap signs in with Google; signed in it shows the account, the sync state and a sync button, and
 * a tap opens the logout sheet.
 */
public final class AccountRowView extends BaseRowView<SyncUserDataTask> {
    private final ImageView ivPhoto;
    private final TextView tvTitle;
    private final TextView tvStatus;
    private final ImageView ivSync;

    // Bit 2 of the mask drops attrs and bit 4 the style, as for a call with the context only.
    public AccountRowView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        // For example, mask 6 sets both bits and gives super(context, null, 0).
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        setId(R.id.setting_account);
        LayoutInflater.from(context).inflate(R.layout.account_row_view, this, true);
        ivPhoto = (ImageView) findViewById(R.id.account_row_photo);
        tvTitle = (TextView) findViewById(R.id.account_row_title);
        tvStatus = (TextView) findViewById(R.id.account_row_status);
        ivSync = (ImageView) findViewById(R.id.account_row_sync);
        // The whole row takes this listener; the sync icon gets a separate listener in bindData.
        setOnClickListener(new RowClickListener(0, this));
    }

    public Activity getActivity() {
        Context context = getContext();
        // Unwraps context wrappers until it reaches an Activity. If the chain ends on some other
        // context, the cast throws. If a wrapper's base context is null, the loop stops and null
        // is returned.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static void onAccountClick(AccountRowView view) {
        Activity activity = view.getActivity();
        // The login state is read at tap time, not taken from the last bindData.
        if (AuthManager.isLoggedIn()) {
            new LogoutUIDialog(activity).show();
        } else {
            SocialLoginManager.instance.login(activity, LoginType.GOOGLE, new AccountLoginListener());
        }
    }

    @Override
    public void bindData(SyncUserDataTask data) {
        // A default photo of 0 counts as unset and falls back to the app's default user icon.
        int defaultPhoto = data.getDefaultPhoto() != 0 ? data.getDefaultPhoto() : R.drawable.icon_user_default;
        if (TextUtils.isEmpty(data.getPhotoUrl())) {
            ivPhoto.setImageResource(defaultPhoto);
        } else {
            // The disk cache is skipped, so a new photo at the same URL is fetched again; the
            // default photo shows while loading.
            Glide.with(getContext()).load(data.getPhotoUrl()).placeholder(defaultPhoto).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(ivPhoto);
        }
        tvTitle.setText(data.getEmail());
        boolean loggedIn = AuthManager.isLoggedIn();
        SyncStatus status = data.getSyncResult();
        // Visibility is reset first because the row may be rebound after an earlier bind hid the
        // status line.
        tvStatus.setVisibility(View.VISIBLE);
        // Signed out, or status 0, hides the line. Status 1 shows syncing, 2 shows the last sync
        // time, and any other value shows failure. A null sync result would throw here.
        if (!loggedIn || status.status == 0) {
            tvStatus.setVisibility(View.GONE);
        } else if (status.status == 1) {
            tvStatus.setText(R.string.account_row_syncing);
        } else if (status.status == 2) {
            // status.time is treated as epoch milliseconds and formatted with both date and time
            // in the device's locale.
            CharSequence time = DateUtils.formatDateTime(getContext(), status.time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
            tvStatus.setText(getContext().getString(R.string.account_row_last_sync, time));
        } else {
            tvStatus.setText(R.string.sync_failed);
        }
        ivSync.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // When signed out, the listener is removed as well as the icon hidden, so a listener left
        // from an earlier bind cannot fire.
        ivSync.setOnClickListener(loggedIn ? new MenuClickListener(data, this) : null);
    }
}
