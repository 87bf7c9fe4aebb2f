/*
 * Callback through which a provider reports a cancel, a failure or the signed-in Firebase user.
 */
package app.backup;

import com.google.firebase.auth.FirebaseUser;

public interface LoginListener {
    void onCancel();

    void onError(Exception exc);

    void onSuccess(FirebaseUser user);
}
