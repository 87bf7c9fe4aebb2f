/*
 * Holds a status code and a millisecond time, which LoginPrefs.saveSyncStatus stores as JSON. Two
 * instances are equal when both fields match.
 */
package app.backup.remote;

import java.io.Serializable;

public final class SyncStatus implements Serializable {
   public int status;
   public long time;

   public SyncStatus() {
      // Mask 3 sets both bits, so the default status is 0 stamped with the current time.
      this(0, 0L, 3);
   }

   // Status with the time set to now.
   public SyncStatus(int status) {
      this(status, 0L, 2);
   }

   // Mask bit 1 resets the status to 0, bit 2 sets the time to now.
   public SyncStatus(int status, long time, int mask) {
      if ((mask & 1) != 0) {
         status = 0;
      }

      // Bit 2 overrides any given time: (3, 500L, 2) stores the current time, not 500.
      if ((mask & 2) != 0) {
         time = System.currentTimeMillis();
      }

      this.status = status;
      this.time = time;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SyncStatus) {
            SyncStatus that = (SyncStatus) other;
            if (this.status == that.status && this.time == that.time) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Multiplies status by 31 and adds the time folded to 32 bits by XORing its halves, which
      // stays consistent with equals.
      int result = this.status * 31;
      long time = this.time;
      return result + (int) (time ^ time >>> 32);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SyncStatus(status=").append(this.status).append(", time=").append(this.time).append(")");
      return builder.toString();
   }
}
