package app.backup.remote;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SyncResult {
   public final int code;
   public final String message;

   public SyncResult(int code) {
      this(code, null, 2);
   }

   public SyncResult(int code, String message) {
      this(code, message, (DefaultConstructorMarker) null);
   }

   /**
    * Keeps the message exactly as given.
    */
   public SyncResult(int code, String message, DefaultConstructorMarker marker) {
      this.code = code;
      this.message = message;
   }

   // The message comes from the mask alone: "" when bit 2 is set, otherwise null.
   public SyncResult(int code, String message, int mask) {
      String resolvedMessage = (mask & 2) != 0 ? "" : null;
      this.code = code;
      this.message = resolvedMessage;
   }
}
