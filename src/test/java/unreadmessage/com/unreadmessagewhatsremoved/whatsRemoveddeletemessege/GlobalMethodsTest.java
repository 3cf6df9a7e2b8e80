/*
 * Exercises GlobalMethods' static helpers on a Splash1 that is launched before each test with no
 * active network. The tests cover a screenshot saved as a JPEG under external storage and opened
 * through a content URI, a progress dialog, the network check and a long toast.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** The helpers, each called from a screen. */
@RunWith(RobolectricTestRunner.class)
public class GlobalMethodsTest {

    Splash1 activity;
    ConnectivityManager connectivityManager;

    @Before
    public void offlineSplash() {
        connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what isNetworkAvailable must read as offline. It is set before
        // the launch so that Splash1 also starts offline.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(Splash1.class).setup().get();
    }

    @Test
    public void takeScreenshotSavesAJpegAndOpensIt() throws Exception {
        GlobalMethods.takeScreenshot(activity);
        // Only names ending in .jpg pass the filter, so the count of one holds only if nothing
        // else in that directory ends in .jpg.
        File[] shots = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName(), shots[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
        try (FileInputStream in = new FileInputStream(shots[0])) {
            // FF followed by D8 is the JPEG start-of-image marker, so this checks that the bytes
            // are JPEG and not only the file name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("Screenshort Done.", ShadowToast.getTextOfLatestToast());
        // This takes the earliest started Intent not yet taken, so the view Intent must be the
        // first activity Splash1 started after its launch.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        // The image is offered through the provider whose authority is the package name plus
        // .ChatListActivitys, not as a file URI.
        assertEquals(activity.getPackageName() + ".ChatListActivitys", view.getData().getAuthority());
        // Without this flag the viewing app could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void progressDialogCannotBeCancelledAndShowsAProgressBar() {
        Dialog dialog = GlobalMethods.Processbardisplay(activity);
        dialog.show();
        assertFalse(shadowOf(dialog).isCancelable());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        assertFalse(GlobalMethods.isNetworkAvailable(activity));
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(GlobalMethods.isNetworkAvailable(activity));
        // A network that exists but is DISCONNECTED must still count as unavailable, so the helper
        // has to check the connection, not only that network info is present.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(GlobalMethods.isNetworkAvailable(activity));
    }

    @Test
    public void logToastShowsItsTextLong() {
        GlobalMethods.LogToast(activity, "Saved", "tag");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
