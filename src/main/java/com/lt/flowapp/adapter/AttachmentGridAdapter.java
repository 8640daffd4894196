/*
 * Shows a grid of image URLs loaded with Glide, optionally followed by one extra cell showing the
 * img_pic placeholder. When canEdit is 0 and the list size differs from limit, getItemCount adds
 * that cell, and onBindViewHolder draws the placeholder at position mList.size(). Clicks on any
 * cell, the extra one included, go to MyItemClickListener with the position. The caller can spot
 * the placeholder by comparing that position with the list size. setModeData swaps the list
 * reference without notifying the adapter.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class AttachmentGridAdapter extends RecyclerView.Adapter<AttachmentGridAdapter.ViewHolder> {
    private List<String> mList = null;

    private LayoutInflater mInflater = null;
    private Context context = null;
    private MyItemClickListener clickListener = null;
    private MyDeleClickListener deleListener = null;
    /**
     * A canEdit of 0 enables the trailing extra cell; any other value shows only the list entries.
     */
    private int canEdit = 0;
    /**
     * The extra cell is shown while mList.size() != limit. For example, with limit 3, two URLs
     * give 3 cells and three URLs give 3 cells; a list longer than limit still gets the extra
     * cell.
     */
    private int limit = 1;

    public AttachmentGridAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnDeleClick(MyDeleClickListener deleListener) {
        this.deleListener = deleListener;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCanEdit(int canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_attachment_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
        // the extra cell after the list shows the placeholder picture
        if (mList.size() == 0 || (position == mList.size() && canEdit == 0)) {
            // Clears any background resource before Glide puts the placeholder into the view.
            holder.iv_photo.setBackgroundResource(0);
            Glide.with(context).load(R.mipmap.img_pic).into(holder.iv_photo);
        } else {
            String url = mList.get(position);
            // A null or empty URL skips loading and leaves the ImageView as it is.
            if (url != null && !"".equals(url)) {
                holder.iv_photo.setBackgroundResource(0);
                // If the load fails, Glide falls back to the img_pic placeholder.
                Glide.with(context)
                        .load(url)
                        .error(R.mipmap.img_pic)
                        .into(holder.iv_photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With the defaults (canEdit 0, limit 1), an empty list gives 0 != 1, so there is one
        // cell: the placeholder. One URL gives 1 == limit, so there is one cell and no
        // placeholder.
        if (canEdit == 0 && mList != null && mList.size() != limit) {
            return mList != null ? mList.size() + 1 : 0;
        } else {
            return mList != null ? mList.size() : 0;
        }
    }

    public void setModeData(List<String> list) {
        mList = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo = null;

        public ViewHolder(View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
        }
    }

    /**
     * A callback taking a row position, stored by setOnDeleClick.
     */
    public interface MyDeleClickListener {
        public void onDeleteClick(int position);
    }
}
