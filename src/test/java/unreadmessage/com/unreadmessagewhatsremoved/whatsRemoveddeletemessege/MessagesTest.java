/*
 * Posts built StatusBarNotifications straight to the service, then launches MainDrawerActivitys
 * and reads its rows. The expected rows hold only com.whatsapp entries, oldest first, each with
 * "title: text" and its formatted post time. A second test blanks the enabled-listener setting to
 * see the settings screen open. titleList is static, so @Before empties it; otherwise an earlier
 * test's entries would shift the counts.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Messenger notifications recorded by the listener service and listed by MainDrawerActivitys. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearMessages() {
        NotificationService.titleList.clear();
    }

    StatusBarNotification posted(String packageName, String title, String text, long postTime) {
        // The Builder stores the content title and text in extras as EXTRA_TITLE and EXTRA_TEXT,
        // which are the values the service reads.
        Notification notification = new Notification.Builder(context, "messages")
                .setContentTitle(title).setContentText(text).build();
        // packageName fills both package fields, and postTime is set so the row's time can be
        // predicted.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification, Process.myUserHandle(), postTime);
    }

    @Test
    public void messengerNotificationsShowInTheList() {
        // getEnabledListenerPackages reads this setting of flattened component names, so the
        // access check passes and no settings screen is started.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationService.class).flattenToString());
        NotificationService service = Robolectric.setupService(NotificationService.class);
        service.onNotificationPosted(posted("com.whatsapp", "Ann", "See you at 6", 1700000000000L));
        service.onNotificationPosted(posted("com.example.other", "Bob", "Not a messenger", 1700000060000L));
        service.onNotificationPosted(posted("com.whatsapp", "Bob", "Deleted later", 1700000120000L));

        MainDrawerActivitys activity = Robolectric.buildActivity(MainDrawerActivitys.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.message_list);
        // Three posts, minus the one from another package, leave two rows.
        assertEquals(2, list.getChildCount());
        assertEquals("Bob: Deleted later", ((TextView) list.getChildAt(1).findViewById(R.id.tv_message_messagerow)).getText().toString());
        // The time is formatted with the same pattern, default locale and default zone as the
        // service, so the test holds in any time zone.
        String time = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date(1700000000000L));
        assertEquals(time, ((TextView) list.getChildAt(0).findViewById(R.id.tv_time_messagerow)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNotificationAccessOpensItsSettings() {
        // An empty list of listeners makes the access check fail.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
        MainDrawerActivitys activity = Robolectric.buildActivity(MainDrawerActivitys.class).setup().get();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
    }
}
