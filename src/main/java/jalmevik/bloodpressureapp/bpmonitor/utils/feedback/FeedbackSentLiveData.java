/*
 * Emits true once when observed after FeedbackEmailSender.sEnabled was set, then clears that flag
 * so later activations emit nothing new.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.feedback;

import androidx.lifecycle.LiveData;

import app.rating.callback.FeedbackEmailSender;

public final class FeedbackSentLiveData extends LiveData<Boolean> {

  @Override
  public void onActive() {
    boolean enabled = FeedbackEmailSender.sEnabled;
    if (enabled) {
      setValue(Boolean.valueOf(enabled));
      FeedbackEmailSender.sEnabled = false;
    }
  }
}
