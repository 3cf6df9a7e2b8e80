/*
 * Drops each notification whose package is not com.whatsapp or that has no EXTRA_TEXT, and appends
 * one TitleModel for each of the rest to a static list that lasts only as long as the process.
 * Nothing here removes or merges entries, so a repeated notification is listed twice.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Records each messenger notification that carries a text, so that a message deleted later is
 * still listed. Newest last.
 */
public class NotificationService extends NotificationListenerService {

    public static ArrayList<TitleModel> titleList = new ArrayList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (!"com.whatsapp".equals(sbn.getPackageName())) {
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (text == null) {
            return;
        }
        // A missing title still gives a row: "Ann" and "See you at 6" make "Ann: See you at 6",
        // and no title makes "null: See you at 6".
        String message = extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + text;
        String datetime = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date(sbn.getPostTime()));
        titleList.add(new TitleModel(message, datetime));
    }
}
