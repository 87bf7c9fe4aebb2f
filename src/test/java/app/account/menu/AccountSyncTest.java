package app.account.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.peppa.widget.setting.view.ContainerView;
import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.backup.AuthManager;
import app.backup.LoginPrefs;
import app.backup.remote.SyncJobHolder;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.MainActivity;
import jalmevik.bloodpressureapp.bpmonitor.fragment.SettingFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountSyncTest {

    @Test
    public void signInBackUpRestoreAndSignOut() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh process: Firebase starts on this test's application.
        com.google.firebase.FirebaseApp.initializeApp(activity);
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ann@example.com", "com.google"));
        ContainerView settings = ((SettingFragment) activity.mainFragment.mFragments[3]).getContainerView();
        SyncUserDataTask item = (SyncUserDataTask) settings.findDescriptor(R.id.setting_account);
        AccountRowView row = settings.findViewById(R.id.setting_account);

        // Signed out, a tap on the settings tab's account row opens the Google picker; its result
        // goes back through MainActivity.
        row.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, picker.intent).create().get();
        shadowOf(activity).receiveResult(picker.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AuthManager.isLoggedIn());

        Dao.insertSingleRecord(new UserRecord(1L, 1000L, 120, 80, 70));
        Dao.insertSingleRecord(new UserRecord(2L, 2000L, 135, 88, 75));
        sync(item, activity);
        assertEquals(2, AuthManager.getSyncStatus().status);

        // A wiped phone with one new reading gets the two backed-up ones back beside it.
        Dao.deleteAll();
        Dao.insertSingleRecord(new UserRecord(3L, 3000L, 110, 70, 60));
        sync(item, activity);
        assertEquals(new HashSet<>(Arrays.asList(1000L, 2000L, 3000L)), recordTimes());

        item.setSyncResult(AuthManager.getSyncStatus());
        row.bindData(item);
        TextView status = row.findViewById(R.id.account_row_status);
        assertEquals(LoginPrefs.instance.getLastSyncTime(), item.getSyncResult().time);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString().startsWith("Last sync: "));

        // Without a network the sync fails at once and says so.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        item.syncUserData(activity);
        item.setSyncResult(AuthManager.getSyncStatus());
        row.bindData(item);
        assertEquals(3, item.getSyncResult().status);
        assertEquals(activity.getString(R.string.sync_failed), status.getText().toString());

        // Signed in, a tap opens the logout sheet; Log out and OK sign out.
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AuthManager.isLoggedIn());
        item.setSyncResult(AuthManager.getSyncStatus());
        row.bindData(item);
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.account_row_sync).getVisibility());
    }

    private static void sync(SyncUserDataTask item, MainActivity activity) throws InterruptedException {
        item.syncUserData(activity);
        long deadline = System.currentTimeMillis() + 10000;
        while (SyncJobHolder.job.isActive() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SyncJobHolder.job.isActive());
    }

    private static Set<Long> recordTimes() {
        Set<Long> times = new HashSet<>();
        for (UserRecord record : Dao.loadAllData(false)) {
            times.add(record.getRecordTime());
        }
        return times;
    }
}
