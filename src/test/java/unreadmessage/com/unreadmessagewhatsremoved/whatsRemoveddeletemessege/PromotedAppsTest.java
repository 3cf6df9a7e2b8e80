/*
 * Each test serves a catalogue from a BannerServer on a free local port, points Splash1.banner_url
 * at it, launches Splash1 and waits for the reply. It then checks which ad layout shows, what
 * Splash1's static lists hold and what the grid does. Static state outlives a test, so @Before
 * nulls the banner1 lists and @After stops any server still running.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import banner.BannerServer;

/** Splash1 online against the banner server stand-in: the promoted apps' grid and its taps. */
@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    BannerServer server;

    @Before
    public void resetLists() {
        Splash1.appnamelist1 = null;
        Splash1.appiconList1 = null;
        Splash1.appopenlist1 = null;
    }

    @After
    public void stopServer() {
        if (server != null) {
            // server is null here after a test has already stopped its own server.
            server.stop();
        }
    }

    void serve(File catalogue) throws Exception {
        server = new BannerServer(catalogue);
        // Port 0 lets the system pick a free port. The returned URL must be in banner_url before
        // Splash1 launches.
        Splash1.banner_url = server.start(0);
    }

    /** Launches Splash1 and runs the main looper until the request has come back. */
    static Splash1 launch() throws InterruptedException {
        Splash1 activity = Robolectric.buildActivity(Splash1.class).setup().get();
        // The loop runs at most 250 rounds of 20 ms, about 5 s, while the progress dialog is still
        // up. Each idle runs whatever the request has posted to the main looper by then.
        for (int i = 0; i < 250 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs whatever was queued as or after the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void serverAppsFillTheGrid() throws Exception {
        serve(BannerServer.CATALOGUE);
        Splash1 activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.server_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.moreapptag).getVisibility());
        // The online case hides noserver_ad as INVISIBLE, while the cases without banner1 hide
        // server_ad as GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noserver_ad).getVisibility());
        assertEquals(Arrays.asList("Notes", "Weather", "Compass", "Torch"), Splash1.appnamelist1);
        assertEquals(Arrays.asList("Calculator", "Recorder"), Splash1.appnamelist2);
        // This is expected to be true because the catalogue has banner2 apps for this package.
        assertEquals(true, Splash1.Chack2);
        RecyclerView grid = activity.findViewById(R.id.style_grid1);
        assertEquals(4, grid.getAdapter().getItemCount());
        TextView firstName = grid.getChildAt(0).findViewById(R.id.app_name);
        assertEquals("Notes", firstName.getText().toString());
    }

    @Test
    public void tapOnGridItemOpensItsLink() throws Exception {
        serve(BannerServer.CATALOGUE);
        Splash1 activity = launch();
        RecyclerView grid = activity.findViewById(R.id.style_grid1);
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // BannerServer passes ads_link through unchanged; only the banner icon path gets its base
        // URL.
        assertEquals("market://details?id=com.example.weather", opened.getDataString());
    }

    @Test
    public void noServerLayoutStaysWithoutBanner1() throws Exception {
        File empty = folder.newFile("catalogue.json");
        // "{}" has no entry for the package, so BannerServer answers status 0 for all four slots.
        Files.write(empty.toPath(), "{}".getBytes("UTF-8"));
        serve(empty);
        Splash1 activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.server_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noserver_ad).getVisibility());
    }

    @Test
    public void autoScrollEndsWithASingleApp() throws Exception {
        File one = folder.newFile("catalogue.json");
        Files.write(one.toPath(), ("{\"" + RuntimeEnvironment.getApplication().getPackageName() + "\": {\"banner1\": "
                + "[{\"app_name\": \"Notes\", \"banner\": \"/banner.png\", \"ads_link\": \"market://x\"}]}}").getBytes("UTF-8"));
        serve(one);
        launch();
        // Advances the main looper by 30 s; with one app, the auto-scroll must not keep
        // rescheduling itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void noServerLayoutStaysWhenTheRequestFails() throws Exception {
        serve(BannerServer.CATALOGUE);
        // Nothing listens at banner_url any more, so the request fails. Setting server to null
        // keeps @After from stopping it twice.
        server.stop();
        server = null;
        Splash1 activity = launch();
        // The dialog must close on failure too, or launch would spend its whole 5 s waiting.
        assertEquals(false, activity.progressDialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.server_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noserver_ad).getVisibility());
    }
}
