package jalmevik.bloodpressureapp.bpmonitor.utils.feedback;

import androidx.lifecycle.LiveData;

/**
 * The settings screen's signal that feedback was sent: true once per feedback.
 */
public final class FeedbackUtils {
  /**
   * Returns a new instance on each call; all of them share the one static flag.
   */
  public static LiveData<Boolean> getFeedBackLiveData() {
    return new FeedbackSentLiveData();
  }
}
