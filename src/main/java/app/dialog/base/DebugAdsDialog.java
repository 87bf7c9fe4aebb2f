package app.dialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.DebugAdsDialogAdapter;

import app.ads.core.AdCompany;
import app.ads.core.AdType;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the debug ads dialog; at most one is tracked at a time through the static field.
 */
public final class DebugAdsDialog 
{
  public static  @Nullable AlertDialog dialog;

  public static final @NonNull DebugAdsDialog INSTANCE;

  public final void dismissDialog()
  {
    AlertDialog alertDialog = dialog;
    if (alertDialog != null) {
      alertDialog.dismiss();
    } 
    dialog = null;
  }

  @Nullable
  public final AlertDialog showDebugAdsDialog(
      @NonNull Context context, @NonNull String adType)
  {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(adType, "adType");

    // Closes any earlier dialog first so only the newest one stays referenced.
    dismissDialog();

    List items = (List)null;
    AlertDialog.Builder b = new AlertDialog.Builder(context);
    Object selfObj_ = LayoutInflater.from(context).inflate(R.layout.dialog_debug_ads, (ViewGroup)null);
    View background = (View)null;
    View v = (View)selfObj_;

    // Inflation can yield null views; each lookup is guarded so the dialog still builds.
    if (v != null) {
      background = v.findViewById(R.id.v_bg);
    } 
    // Tapping the background closes the dialog.
    if (background != null) {
      ((View)background).setOnClickListener((View.OnClickListener)DismissOnClickListener.INSTANCE);
    }

    View rvAds = (View)null;
    RecyclerView recyclerView_ = (RecyclerView)rvAds;

    int c = 0;
    if (v != null) {
      recyclerView_ = (RecyclerView)v.findViewById(R.id.rv_debug_ads);
    } 
    RecyclerView recyclerView = recyclerView_;

    c = ((CharSequence)adType).length();
    boolean flag1 = false, flag2;
    // An empty ad type selects the company list, otherwise the ad type list.
    if (c == 0) {
      flag1 = true;
    } 
    flag2 = flag1;

    // An empty ad type lists the ad companies, otherwise the ad types
    if (flag2) {
      AdCompany[] adCompanies = AdCompany.values();
      List target = (List)new ArrayList(4);

      // Only the first four companies are listed; the enum must have at least four values.
      for (c = 0; c < 4; c++) {
        ((java.util.Collection)target).add(((Enum)adCompanies[ c ]).name());
      }
      items = (List)kotlin.collections.CollectionsKt.toMutableList(target);
    } else {
      AdType[] adTypes = AdType.values();
      List t = (List)new ArrayList(2);

      // Only the first two ad types are listed; the enum must have at least two values.
      for (c = 0; c < 2; c++) {
        t.add(((Enum)adTypes[ c ]).name());
      }
      items = (List)kotlin.collections.CollectionsKt.toMutableList(t);
    } 

    // Without the list view the dialog still shows, just with no entries.
    if (recyclerView != null) {
      BaseQuickAdapter quickAdapter = (BaseQuickAdapter)((BaseQuickAdapter)new DebugAdsDialogAdapter(context, adType, items));

      quickAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener)
                                              new DebugAdsClickListener(adType, context, items));
      recyclerView.setAdapter((RecyclerView.Adapter)quickAdapter);
    } 
    Object halfdis = selfObj_;
    b.setView((View)halfdis);

    // The dialog is built but not shown; the caller must call show.
    AlertDialog d = b.create();
    dialog = d;
    if (dialog != null) {
      Object obj_ = dialog;
      if (obj_ != null) {
        obj_ = ((AlertDialog)obj_).getWindow();
        if (((Window)obj_) != null) {
          ((Window)obj_).setBackgroundDrawableResource(
              android.R.color.transparent);
        }
      } 
    } 

    return dialog;
  }

  static {
    DebugAdsDialog debugAdsDialog_ = new DebugAdsDialog();
    INSTANCE = debugAdsDialog_;}
}
