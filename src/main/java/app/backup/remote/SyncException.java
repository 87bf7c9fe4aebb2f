/*
 * A checked exception that carries only a message.
 */
package app.backup.remote;

public class SyncException extends Exception {
   public SyncException(String message) {
      super(message);
   }
}
