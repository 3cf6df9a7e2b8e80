package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import banner.BannerServer;

/**
 * The start: Robolectric hosts the app. It runs the banner stand-in on 127.0.0.1, launches the
 * launcher screen Splash1 as Android would and prints what the screen shows.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BannerServer server = new BannerServer(BannerServer.CATALOGUE);
        Splash1.banner_url = server.start(0);
        try {
            Splash1 activity = PromotedAppsTest.launch();
            boolean online = activity.findViewById(R.id.server_ad).getVisibility() == View.VISIBLE;
            System.out.println("Splash1 shows " + (online ? "server_ad (More Apps)" : "noserver_ad"));
            RecyclerView grid = activity.findViewById(R.id.style_grid1);
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println("  grid app: " + ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText());
            }
            System.out.println("Slider: " + ((com.ncorti.slidetoact.SlideToActView) activity.findViewById(R.id.example)).getText());
        } finally {
            server.stop();
        }
    }
}
