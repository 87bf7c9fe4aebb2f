/*
 * Builds the debug ads dialog and keeps at most one open at a time in the static dialog field.
 * showDebugAdsDialog first closes any earlier dialog and inflates the layout. It then fills the
 * RecyclerView with ad company names when adType is empty, or ad type names otherwise, and routes
 * taps through DebugAdsClickListener, which opens the next level. The dialog is created but not
 * shown, so callers call show(). dismissDialog, DismissOnClickListener and a tap on the backdrop
 * all clear the same field.
 */
package app.dialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public final class DebugAdsDialog 
{
  /**
   * The single open dialog, shared with DismissOnClickListener; null when none is open.
   */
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

    // Closing the previous dialog first means opening the type list from the company list replaces
    // it rather than stacking two dialogs.
    dismissDialog();

    List items = null;
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_debug_ads, null);
    View background = null;

    if (view != null) {
      background = view.findViewById(R.id.v_bg);
    } 
    if (background != null) {
      // Tapping the backdrop view dismisses the dialog through the shared listener.
      background.setOnClickListener(DismissOnClickListener.INSTANCE);
    }

    RecyclerView recyclerView = null;

    int c = 0;
    if (view != null) {
      recyclerView = (RecyclerView)view.findViewById(R.id.rv_debug_ads);
    } 

    c = adType.length();
    boolean listCompanies = false;
    if (c == 0) {
      listCompanies = true;
    } 

    // An empty ad type lists the ad companies, otherwise the ad types
    if (listCompanies) {
      AdCompany[] adCompanies = AdCompany.values();
      List companies = new ArrayList(4);

      // Only the first four AdCompany constants are listed here, and only the first two AdType
      // constants below.
      for (c = 0; c < 4; c++) {
        companies.add(adCompanies[c].name());
      }
      items = kotlin.collections.CollectionsKt.toMutableList(companies);
    } else {
      AdType[] adTypes = AdType.values();
      List types = new ArrayList(2);

      for (c = 0; c < 2; c++) {
        types.add(adTypes[c].name());
      }
      items = kotlin.collections.CollectionsKt.toMutableList(types);
    } 

    if (recyclerView != null) {
      BaseQuickAdapter quickAdapter = new DebugAdsDialogAdapter(context, adType, items);

      quickAdapter.setOnItemChildClickListener(new DebugAdsClickListener(adType, context, items));
      recyclerView.setAdapter(quickAdapter);
    } 
    builder.setView(view);

    dialog = builder.create();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // A transparent window background lets the inflated layout's own backdrop fill the dialog.
        window.setBackgroundDrawableResource(
            android.R.color.transparent);
      }
    } 

    return dialog;
  }

  static {
    INSTANCE = new DebugAdsDialog();
  }
}
