/*
 * Looks up a message row's container and its two text views once, when the row is inflated, so the
 * adapter can set text on each bind without searching the view tree again.
 */
package unreadmessage.com.unreadmessagewhatsremoved.whatsRemoveddeletemessege;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class MessageListViewHolder extends RecyclerView.ViewHolder {


    public TextView tv_message;
    public TextView tv_datetime;
    public ConstraintLayout constraintLayout;

    public MessageListViewHolder(@NonNull View itemView) {
        super(itemView);
        constraintLayout = itemView.findViewById(R.id.const_main_messagerow);
        tv_message = itemView.findViewById(R.id.tv_message_messagerow);
        tv_datetime = itemView.findViewById(R.id.tv_time_messagerow);
    }
}
