/*
 * Shows HotGirl entries as cards with an avatar, a name and a report icon, capped at thirty rows.
 * For each row, onBindViewHolder loads the image with Glide, sets the name, and wires a card-tap
 * handler and a report-tap handler, each given this adapter, the bound entry and its position. The
 * constructor stores the caller's list by reference, so changes to that list appear after the
 * caller notifies the adapter.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.R;

import java.util.ArrayList;

import model.HotGirl;

public class ChatAdapter extends RecyclerView.Adapter {
    public ArrayList<HotGirl> items;
    public Context context;
    public ChatItemListener listener;

    public ChatAdapter(Context context, ArrayList<HotGirl> items, ChatItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the item_chat layout, so the view type is always 0 and onCreateViewHolder
        // ignores it.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_chat, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ChatViewHolder.
        ChatViewHolder h = (ChatViewHolder) holder;
        // Reads the entry at the adapter position.
        HotGirl user = items.get(position);

        Glide.with(context).load(user.image).into(h.avatarView);
        h.nameView.setText(user.name);

        // Both handlers keep the position from bind time, so after the list changes the rows must
        // be rebound through a notify call or taps carry old indexes.
        h.cardView.setOnClickListener(new VideoItemClickListener(this, user, position));

        h.reportView.setOnClickListener(new ReportClickListener(this, user, position));
    }

    /**
     * A list of 45 entries shows rows 0 to 29; a list of 12 shows all 12; a null list gives 0
     * rows, so onBindViewHolder never reads past index 29.
     */
    @Override
    public int getItemCount() {
        // At most 30 entries are shown, and never more than the list holds
        return items != null ? Math.min(30, items.size()) : 0;
    }

    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface ChatItemListener {
    }

    /**
     * Caches the four views of item_chat so binding does not repeat findViewById; an id missing
     * from the layout leaves its field null.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView reportView;
        public ImageView avatarView;
        public CardView cardView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            avatarView = itemView.findViewById(R.id.thumb5);
            cardView = itemView.findViewById(R.id.card);
            reportView = itemView.findViewById(R.id.report);
        }
    }

}
