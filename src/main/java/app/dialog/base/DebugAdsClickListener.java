/*
 * Item-child click handler for the debug ads list: when it belongs to the top-level list (empty
 * adType), the tapped entry's name opens a second debug ads dialog for that entry and shows it.
 */
package app.dialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class DebugAdsClickListener 
  implements BaseQuickAdapter.OnItemChildClickListener
{
  public final @NonNull String adType;
  public final @NonNull Context context;
  public final @NonNull List items;

  public DebugAdsClickListener(@NonNull String adType,
                               @NonNull Context context,
                               @NonNull List items)
  {
    super();
    this.adType = adType;
    this.context = context;
    this.items = items;
  }

  @SuppressWarnings("unused")
  public final void onItemChildClick(
      BaseQuickAdapter baseQuickAdapter, View view, int position)
  {
    // A non-empty adType means this list already shows ad types, so taps there do nothing; items
    // must hold Strings for the cast below.
    if (adType.length() == 0) {
      AlertDialog dialog = DebugAdsDialog.INSTANCE.showDebugAdsDialog(context, (String)items.get(position));
      if (dialog != null) {
        dialog.show();
      } 
    } 

  }
}
