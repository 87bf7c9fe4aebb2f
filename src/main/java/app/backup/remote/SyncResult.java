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

   // Bit 2 of the mask puts "" in place of the message; otherwise the given message is kept.
   public SyncResult(int code, String message, int mask) {
      String resolvedMessage = (mask & 2) != 0 ? "" : message;
      this.code = code;
      this.message = resolvedMessage;
   }
}
