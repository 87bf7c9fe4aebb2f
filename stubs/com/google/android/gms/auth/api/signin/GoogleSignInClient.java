// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google sign-in): its
// sign-in intent opens the stand-in picker; signOut forgets the picked account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(context, SignInHubActivity.class);
        intent.putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(SignInHubActivity.EXTRA_REQUEST_EMAIL, options.requestEmail);
        return intent;
    }

    public Task<Void> signOut() {
        SignInHubActivity.forgetSignedInAccount(context);
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        // This completes at once; the SDK's sign-out finishes asynchronously.
        source.setResult(null);
        return source.getTask();
    }
}
