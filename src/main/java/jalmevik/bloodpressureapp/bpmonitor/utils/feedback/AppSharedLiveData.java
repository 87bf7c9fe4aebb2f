/*
 * Emits true once when observed after ShareTextProvider.sEnabled was set, then clears that flag so
 * later activations emit nothing new.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.feedback;

import androidx.lifecycle.LiveData;

import app.rating.callback.ShareTextProvider;

public final class AppSharedLiveData extends LiveData<Boolean> {
  @Override
  public void onActive() {
    boolean enabled = ShareTextProvider.sEnabled;
    if (enabled) {
      setValue(Boolean.valueOf(enabled));
      ShareTextProvider.sEnabled = false;
    }
  }
}
