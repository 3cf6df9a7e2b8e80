/*
 * Builds a three-column grid over Splash1's banner2 lists, taken when the activity is created, and
 * starts MainDrawerActivitys from start_button without finishing, so Back returns here.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Second splash, opened when banner2 came: shows banner2's apps and goes on to the message list.
 */
public class Splash2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        RecyclerView gridRecycler = findViewById(R.id.style_grid2);
        gridRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The four-argument constructor is needed here, because the short one would show banner1's
        // apps.
        gridRecycler.setAdapter(new FrameGridAdapter1(this, Splash1.appnamelist2, Splash1.appiconList2, Splash1.appopenlist2));

        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splash2.this is needed because a plain this would be the click listener.
                startActivity(new Intent(Splash2.this, MainDrawerActivitys.class));
            }
        });
    }
}
