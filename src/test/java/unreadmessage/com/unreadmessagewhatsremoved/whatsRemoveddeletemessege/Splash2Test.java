/*
 * Sets Splash1's static banner2 lists by hand before launching Splash2, which reads them on
 * creation. It then checks that both apps appear in order and that start_button asks for
 * MainDrawerActivitys.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Splash2Test {

    @Test
    public void showsBanner2AndGoesOnToTheMessageList() {
        Splash1.appnamelist2 = new ArrayList<>(Arrays.asList("Calculator", "Recorder"));
        Splash1.appiconList2 = new ArrayList<>(Arrays.asList("file:///icon1.png", "file:///icon2.png"));
        Splash1.appopenlist2 = new ArrayList<>(Arrays.asList("market://details?id=a", "market://details?id=b"));
        Splash2 activity = Robolectric.buildActivity(Splash2.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.style_grid2);
        // Two names give two cells, and both fit on screen, so both are laid out as children.
        assertEquals(2, grid.getChildCount());
        assertEquals("Recorder", ((TextView) grid.getChildAt(1).findViewById(R.id.app_name)).getText().toString());

        activity.findViewById(R.id.start_button).performClick();
        // Robolectric records the Intent and does not create MainDrawerActivitys.
        assertEquals(MainDrawerActivitys.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
