/*
 * Binds NotificationService.titleList to a vertical list and rebinds it on each resume, because
 * the service appends to that list without telling any adapter. The access check comes after the
 * list is set up, so returning from the settings screen lands on a ready list that onResume
 * refreshes.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Lists the recorded messages. Without notification access it first opens the system's
 * notification-access settings.
 */
public class MainDrawerActivitys extends AppCompatActivity {

    MessageListAdapter messageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        RecyclerView messageList = findViewById(R.id.message_list);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageListAdapter(this, NotificationService.titleList);
        messageList.setAdapter(messageListAdapter);

        // NotificationManagerCompat answers by package name, so any enabled listener of this
        // package passes.
        if (!NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageListAdapter.notifyDataSetChanged();
    }
}
