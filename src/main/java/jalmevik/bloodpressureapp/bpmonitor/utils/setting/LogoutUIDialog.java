/*
 * Bottom sheet for the signed-in account. It shows the account email with an icon after it, the
 * profile photo and a second email line, and it offers logout or cancel. The constructor inflates
 * the layout through the overridden setContentView, which also wires every view, so the view setup
 * runs once, during construction. Tapping logout closes the sheet and opens a confirmation alert
 * whose buttons forward to a LogoutListener built around this dialog.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.setting;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.firebase.auth.FirebaseAuth;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;
import com.peppa.widget.CircleImageView;

import app.span.CenteredImageSpan;

import app.account.menu.LogoutListener;

import app.backup.AuthManager;

import app.ads.core.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.auth.UserInfo;

import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;

import app.dialog.base.ConfirmDialogListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class LogoutUIDialog extends BottomSheetDialog {
  public final Activity activity;
  public static final int DEFAULT_FLAG = 0;

  public LogoutUIDialog(Activity mActivity) {
    super(mActivity, R.style.Dialog);
    Intrinsics.checkNotNullParameter(mActivity, "mActivity");
    // The activity must be assigned before setContentView, because the override reads its
    // resources to size and load the icon.
    this.activity = mActivity;
    setContentView(R.layout.layout_logout_dialog);
    setCanceledOnTouchOutside(true);
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.ly_logout);
    Intrinsics.checkNotNullExpressionValue(constraintLayout, "ly_logout");
    constraintLayout.setVisibility(View.VISIBLE);
    ((ImageView) findViewById(R.id.iv_close_logout)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        LogoutUIDialog.this.dismiss();
      }
    });

    TextView tvAccount = (TextView) findViewById(R.id.tv_account);
    Intrinsics.checkNotNullExpressionValue(tvAccount, "tv_account");
    String email = AuthManager.getUserEmail("");
    int dimen = activity.getResources().getDimensionPixelSize(R.dimen.dp_20);
    Drawable drawableGoogle = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.icon_setting_google_b, null);
    Intrinsics.checkNotNull(drawableGoogle);
    drawableGoogle.setBounds(0, 0, dimen, dimen);
    String targetEmail = email + "  ";
    SpannableString spanString = new SpannableString(targetEmail);
    CenteredImageSpan imageSpan = new CenteredImageSpan(drawableGoogle );
    int startIndex = targetEmail.length() - 1;
    spanString.setSpan(imageSpan, startIndex, startIndex + 1, 1);
    tvAccount.setText(spanString);
    // The default user icon shows until the photo loads. Disk caching is off, so the photo is not
    // read back from Glide's disk cache.
    Glide.with(getContext()).load(AuthManager.getPhotoUrl()).placeholder(R.drawable.icon_user_default).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into((CircleImageView) findViewById(R.id.iv_account_logout));
    // Stays empty when no one is logged in, which hides the subtitle below.
    String email2 = "";
    if (AuthManager.isLoggedIn()) {
      FirebaseAuth auth = AuthManager.auth;
      // If this lookup gives null or empty, the loop below takes the first non-empty entry from
      // getProviderData(). Null entries count as empty.
      email2 = auth.getCurrentUser() != null ? auth.getCurrentUser().getEmail() : null;
      if (email2 == null || email2.length() == 0){
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser == null) {
          // When logged in but getCurrentUser() is null, this branch does not return normally.
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(currentUser, "firebaseAuth.currentUser!!");
        // Stops at the first provider with a non-empty email. If none has one, email2 keeps the
        // null or empty value it already had, and the subtitle is hidden.
        Iterator<? extends UserInfo> it = currentUser.getProviderData().iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          UserInfo info = it.next();
          String providerEmail;
          if (info == null || (providerEmail = info.getEmail()) == null) {
            providerEmail = "";
          }
          Intrinsics.checkExpressionValueIsNotNull(providerEmail, "providerData?.email ?: \"\"");
          if (providerEmail.length() > 0) {
            email2 = providerEmail;
            break;
          }
        }
      }
    }
    // The subtitle is shown, with its text set, only when a non-empty email was found.
    if (email2 == null || email2.length() == 0){
      TextView tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
      Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tv_sub_title");
      tvSubTitle.setVisibility(View.GONE);

    } else {
      TextView tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
      Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tv_sub_title");
      tvSubTitle.setVisibility(View.VISIBLE);
      TextView tvSubTitle2 = (TextView) findViewById(R.id.tv_sub_title);
      Intrinsics.checkNotNullExpressionValue(tvSubTitle2, "tv_sub_title");
      tvSubTitle2.setText(email2);
    }

    AppUtils.clickWithDebounce((TextView) findViewById(R.id.tv_logout), 0L, new Function1<TextView, Unit>() {
      @Override
      public Unit invoke(TextView textView) {
        LogoutUIDialog dialog = LogoutUIDialog.this;
        int flag = LogoutUIDialog.DEFAULT_FLAG;
        // The sheet is dismissed before the alert is built, so the confirmation replaces it rather
        // than stacking on top.
        dialog.dismiss();
        Activity context = dialog.activity;
        LogoutListener listener = new LogoutListener(dialog);
        Integer message = R.string.login_out_sure;
        Integer positiveText = R.string.action_ok;
        Integer negativeText = R.string.cancel;
        CustomAlertDialog.Builder builder = null;
        try {
          CustomAlertDialog.Builder alertBuilder = new CustomAlertDialog.Builder(context);
          // With all three ids set here, the alert gets a message and both buttons. The positive
          // listener receives 0 and the negative receives 1, and both share the builder and the
          // same LogoutListener.
          if (message != null) {
            alertBuilder.setMessage(message.intValue());
          }
          if (positiveText != null) {
            alertBuilder.setPositiveButton(positiveText.intValue(), new ConfirmDialogListener(0, alertBuilder, listener));
          }
          if (negativeText != null) {
            alertBuilder.setNegativeButton(negativeText.intValue(), new ConfirmDialogListener(1, alertBuilder, listener));
          }
          builder = alertBuilder;
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (builder != null) {
          builder.show();
        }
        return Unit.INSTANCE;
      }
    }, 1);
    // Cancel only closes the sheet.
    AppUtils.clickWithDebounce((TextView) findViewById(R.id.tv_cancel), 0L, new Function1<TextView, Unit>() {
      @Override
      public Unit invoke(final TextView textView) {
        LogoutUIDialog.this.dismiss();
        return Unit.INSTANCE;
      }
    }, 1);
  }
}
