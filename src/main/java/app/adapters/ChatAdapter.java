/*
 * Shows chat messages in a RecyclerView. Each row holds two layouts, one for the user's own
 * messages and one for the other side. onCreateViewHolder inflates a row and stores its four child
 * views in the holder, and onBindViewHolder shows exactly one of the two layouts depending on the
 * message's sender. The public messages list has to be assigned before the adapter is used,
 * because getItemCount and binding read it directly.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.TiposDatos.MessageGPT;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Each element is cast to MessageGPT when it is bound.
     */
    public ArrayList messages;

    public final class ChatViewHolder extends RecyclerView.ViewHolder {

        public TextView otherText;

        public TextView myText;

        public LinearLayout otherLayout;

        public LinearLayout myLayout;

        public ChatViewHolder(View view) {
            super(view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        MessageGPT messageGPT = (MessageGPT) this.messages.get(position);
        // Only a sender equal to SENT_BY_ME counts as the user's own message; every other sender
        // value is shown on the other side.
        if (messageGPT.getSentBy().equals(MessageGPT.SENT_BY_ME)) {
            // Both layouts are set on every bind because a recycled holder may last have shown
            // the other side.
            chatViewHolder.otherLayout.setVisibility(View.GONE);
            chatViewHolder.myLayout.setVisibility(View.VISIBLE);
            chatViewHolder.myText.setText(messageGPT.getMessage());
            return;
        }
        chatViewHolder.myLayout.setVisibility(View.GONE);
        chatViewHolder.otherLayout.setVisibility(View.VISIBLE);
        chatViewHolder.otherText.setText(messageGPT.getMessage());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Because no parent is passed, the inflater does not apply parent layout params to the
        // row's root view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558717, (ViewGroup) null);
        ChatViewHolder chatViewHolder = new ChatViewHolder(inflate);
        chatViewHolder.otherLayout = (LinearLayout) inflate.findViewById(2131362880);
        chatViewHolder.myLayout = (LinearLayout) inflate.findViewById(2131363369);
        chatViewHolder.otherText = (TextView) inflate.findViewById(2131362879);
        chatViewHolder.myText = (TextView) inflate.findViewById(2131363368);
        return chatViewHolder;
    }
}
