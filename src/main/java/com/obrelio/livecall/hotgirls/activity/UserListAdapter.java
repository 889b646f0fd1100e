/*
 * Shows HotGirl entries with an avatar and a name, and sends avatar taps and report-button taps to
 * a single UserActionListener through UserAvatarClick and UserActionClick. The context handed to
 * the constructor goes to the ContextRecyclerAdapter base, and Glide uses the context field
 * inherited from it. The items list is kept by reference, so changes to it show only after the
 * adapter is notified.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.R;

import app.ui.ContextRecyclerAdapter;

import java.util.ArrayList;

import model.HotGirl;

public class UserListAdapter extends ContextRecyclerAdapter {
    public ArrayList<HotGirl> items;
    public UserActionListener listener;

    public UserListAdapter(Context context, ArrayList<HotGirl> items, UserActionListener listener) {
        super(context);
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type; onCreateViewHolder ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_item_user, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1, so ids cannot tell rows apart.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserViewHolder h = (UserViewHolder) holder;
        HotGirl user = items.get(position);

        h.nameView.setText(user.name);
        Glide.with(context).load(user.image).into(h.avatarView);

        // Avatar taps go to onUserClick and report taps to onUserAction, each with the bind-time
        // position, so a changed list needs a rebind.
        h.avatarView.setOnClickListener(new UserAvatarClick(this, position, user));
        h.reportButton.setOnClickListener(new UserActionClick(this, user, position));
    }


    @Override
    public int getItemCount() {
        // There is no null check, so items must be non-null; every entry is shown, with no cap.
        return items.size();
    }

    /**
     * Implemented by the host screen; both methods get the entry and its bind-time position, in
     * opposite argument orders.
     */
    public interface UserActionListener {
        void onUserAction(HotGirl user, int position);

        void onUserClick(int position, HotGirl user);
    }

    /**
     * Holds viewholder_item_user's avatar (id thumb), name and report views.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView avatarView;
        public ImageView reportButton;

        public UserViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            reportButton = itemView.findViewById(R.id.report);
        }
    }

}
