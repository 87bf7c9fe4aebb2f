// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google sign-in): builds the
// client and reads the picker's result intent. No network: the stand-in picker
// (internal.SignInHubActivity) signs in a Google account of this device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            // 8 = CommonStatusCodes.INTERNAL_ERROR
            source.setException(new ApiException(new Status(8)));
        } else {
            source.setResult(account);
        }
        return source.getTask();
    }
}
