/*
 * Launches Splash1 with no active network and checks two things: the welcome animations on helloo,
 * and where a full slide leads. The slide opens MainDrawerActivitys while Chack2 is false and
 * Splash2 when it is true. slide feeds a user's gesture through the decor view so the slider
 * receives it as real touches.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Splash1 offline: the welcome animation and both targets of the slider. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Chack2 is static, so a true value left by another test would send the slide to Splash2.
        Splash1.Chack2 = false;
    }

    @Test
    public void welcomeFadesInThenFadesInWithScale() {
        Splash1 activity = Robolectric.buildActivity(Splash1.class).setup().get();
        // setup() draws the frames until both animations have ended.
        List<Animation> animations = shadowOf((View) activity.findViewById(R.id.helloo)).getAnimations();
        assertEquals(2, animations.size());
        assertEquals(500, animations.get(0).getDuration());
        assertTrue(animations.get(0).hasEnded());
        assertEquals(2000, animations.get(1).getDuration());
        // The second animation must start no earlier than the first's start plus its 500 ms, so
        // the two run one after the other.
        assertTrue(animations.get(1).getStartTime() >= animations.get(0).getStartTime() + 500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noserver_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.server_ad).getVisibility());
    }

    @Test
    public void slideOpensMessageListWithoutBanner2() {
        Splash1 activity = Robolectric.buildActivity(Splash1.class).setup().get();
        slide(activity);
        assertEquals(MainDrawerActivitys.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void slideOpensSplash2WithBanner2() {
        Splash1.Chack2 = true;
        Splash1 activity = Robolectric.buildActivity(Splash1.class).setup().get();
        slide(activity);
        assertEquals(Splash2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A user's slide: down on the knob, moves to the right edge, up, all through the decor view. */
    static void slide(Splash1 activity) {
        // Runs pending main-looper tasks first, so the slider's size and position are final.
        shadowOf(Looper.getMainLooper()).idle();
        View slider = activity.findViewById(R.id.example);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        float y = at[1] + slider.getHeight() / 2f;
        // The knob is taken as a square of the slider's height at its left end, so the press lands
        // at its centre. For example, a slider at x 0 that is 600 wide and 100 high gives from 50
        // and to 600.
        float from = at[0] + slider.getHeight() / 2f;
        float to = at[0] + slider.getWidth();
        View decor = activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth each, 10 ms apart; with those numbers, move 5 is at 50 + 550 *
            // 5 / 10 = 325.
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
        // Runs what the gesture posted before the test reads the started Intent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
