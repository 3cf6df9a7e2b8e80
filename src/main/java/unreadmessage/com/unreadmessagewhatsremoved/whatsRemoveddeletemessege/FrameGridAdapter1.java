/*
 * Turns three parallel string lists into grid cells: the item count comes from the names list, and
 * each bound cell reads its name, icon URL and link at the same position, with Splash1.colorname
 * giving the text colour. The one-argument constructor takes banner1's lists from Splash1's static
 * fields as they are at that moment, so a later reassignment of those fields leaves this adapter
 * on the old lists.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows one banner's promoted apps, each as its icon and name; a tap opens the app's link. The
 * lists are read as they are, so getItemCount throws NullPointerException while the names list is
 * null (Splash1 catches it).
 */
public class FrameGridAdapter1 extends RecyclerView.Adapter<FrameGridAdapter1.ViewHolder> {

    Context context;
    ArrayList<String> appnamelist;
    ArrayList<String> appiconList;
    ArrayList<String> appopenlist;

    public FrameGridAdapter1(Context context) {
        this(context, Splash1.appnamelist1, Splash1.appiconList1, Splash1.appopenlist1);
    }

    public FrameGridAdapter1(Context context, ArrayList<String> appnamelist, ArrayList<String> appiconList, ArrayList<String> appopenlist) {
        this.context = context;
        this.appnamelist = appnamelist;
        this.appiconList = appiconList;
        this.appopenlist = appopenlist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot must stay false, because RecyclerView adds the cell itself and throws if
        // the view already has a parent.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.appName.setText(appnamelist.get(position));
        // colorname is indexed by the same position, so it needs an entry for every name; for
        // example, a tenth cell reads colorname[9].
        holder.appName.setTextColor(Splash1.colorname[position]);
        Picasso.with(context).load(appiconList.get(position)).into(holder.appIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from appopenlist when the cell is tapped, using the position
                // fixed at binding, and is handed to whatever app handles ACTION_VIEW for that
                // URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appopenlist.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return appnamelist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appIcon;
        TextView appName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
        }
    }
}
