/*
 * Lists every HotGirl entry with avatar, name and country, and gives each row three tap targets.
 * The row area opens the user-info screen through OpenUserInfoClick, the video button opens a call
 * or purchase screen through StartCallClick, and the report icon opens a block dialog through
 * ShowConfirmClick. Each of those handlers reaches the host activity by casting this adapter's
 * listener field to HotHotActivity.HotHotCallbacks, so the listener passed to the constructor must
 * be of that type.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrelio.livecall.hotgirls.R;

import java.util.ArrayList;

import model.HotGirl;

public class HotHotAdapter extends RecyclerView.Adapter {
    public Context context;
    public HotHotItemListener listener;
    public ArrayList<HotGirl> items;

    public HotHotAdapter(Context context, ArrayList<HotGirl> items, HotHotItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type; onCreateViewHolder ignores viewType.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_hothot, parent, false);
        return new HotHotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HotHotViewHolder h = (HotHotViewHolder) holder;
        HotGirl hotGirl = items.get(position);

        Glide.with(context).load(hotGirl.image).into(h.avatarView);
        h.nameView.setText(hotGirl.name);
        h.countryView.setText(hotGirl.country);


        // OpenUserInfoClick passes the bind-time position on to the info screen, so list changes
        // need a rebind to keep that index current.
        h.clickArea.setOnClickListener(new OpenUserInfoClick(this, position, hotGirl));
        h.videoCallButton.setOnClickListener(new StartCallClick(this, hotGirl));
        h.reportButton.setOnClickListener(new ShowConfirmClick(this, position, hotGirl));

    }

    @Override
    public int getItemCount() {
        // Unlike ChatAdapter there is no cap: 45 entries give 45 rows, and a null list gives 0.
        return items != null ? items.size() : 0;
    }

    /**
     * Has no methods; the click handlers cast it to HotHotActivity.HotHotCallbacks to reach the
     * activity.
     */
    public interface HotHotItemListener {
    }

    /**
     * Holds item_hothot's views; rLcLICK is the row-wide tap area bound to OpenUserInfoClick.
     */
    public class HotHotViewHolder extends RecyclerView.ViewHolder {
        public ImageView videoCallButton, reportButton, avatarView;
        public TextView countryView, nameView;
        public RelativeLayout clickArea;

        public HotHotViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            countryView = itemView.findViewById(R.id.country);
            avatarView = itemView.findViewById(R.id.avatar);
            clickArea = itemView.findViewById(R.id.rLcLICK);
            videoCallButton = itemView.findViewById(R.id.videoCall);
            reportButton = itemView.findViewById(R.id.report);
        }
    }

}
