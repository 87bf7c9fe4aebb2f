package jalmevik.bloodpressureapp.bpmonitor.utils.feedback;

import androidx.lifecycle.LiveData;

/**
 * The settings screen's signal that the app was shared: true once per share.
 */
public final class EmailUtils {
  /**
   * Returns a new instance on each call; all of them share the one static flag.
   */
  public static LiveData<Boolean> getShareLiveData() {
    return new AppSharedLiveData();
  }
}
