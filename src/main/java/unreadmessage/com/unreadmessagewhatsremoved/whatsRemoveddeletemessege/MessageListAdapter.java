/*
 * Fills a RecyclerView with one message_row per TitleModel, writing each model's message and
 * date-time into the text views held by MessageListViewHolder. The list is kept by reference, so
 * the item count and row contents follow whatever the caller puts in it.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListViewHolder> {

    Context context;
    ArrayList<TitleModel> titles;

    public MessageListAdapter(Context context, ArrayList<TitleModel> titles){
        this.context = context;
        this.titles = titles;
    }

    @NonNull
    @Override
    public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new MessageListViewHolder(layoutInflater.inflate(R.layout.message_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListViewHolder holder, int position) {
        holder.tv_message.setText(titles.get(position).getMessage());
        // Concatenating with an empty string turns the date-time into text, whatever its type.
        holder.tv_datetime.setText(""+titles.get(position).getDatetime());
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
