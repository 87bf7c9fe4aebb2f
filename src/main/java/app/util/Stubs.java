/*
 * Placeholder helpers: noOp does nothing, and isDisabled always returns false.
 */
package app.util;

public class Stubs {

    public static void noOp() {

    }

    public static boolean isDisabled() {
        return false;
    }
}
