/*
 * Binds a list of MediaBean.DataBean entries to rows inflated from item_medialist, showing each
 * entry's app name and company name in two text views. The owner hands over the list with setList
 * and an optional click listener with setOnItemClick, and RecyclerView then drives getItemCount,
 * onCreateViewHolder and onBindViewHolder. The list is kept by reference, so changes the caller
 * makes to it appear once the adapter is notified.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.MediaBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setList is called; getItemCount reports zero rows while it is null, so no bind
     * reads from it.
     */
    private List<MediaBean.DataBean> dataList = null;

    public MediaListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MediaBean.DataBean> list) {
        this.dataList = list;
    }

    public List<MediaBean.DataBean> getList() {
        return dataList;
    }


    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView, which attaches the view itself.
        View view = mInflater.inflate(R.layout.item_medialist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Each adapter position maps straight to the list element with the same index.
        MediaBean.DataBean bean = dataList.get(position);
        String appName = bean.getAppName();
        String gnCompanyName = bean.getGnCompanyName();


        // Only non-empty values are written; a null or empty field leaves whatever text the view
        // already holds, which for a recycled holder is the text of an earlier row.
        if (!TextUtils.isEmpty(appName)) {
            viewHolder.tv_watermark_title.setText(appName);
        }
        if (!TextUtils.isEmpty(gnCompanyName)) {
            viewHolder.tv_watermark_content.setText(gnCompanyName);
        }
        // The listener is attached only if one was registered before this bind, and it receives
        // the clicked row view plus the position captured when the row was bound.
        if (clickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_watermark_title;
        TextView tv_watermark_content;

        ImageView choose_switch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            choose_switch = (ImageView) itemView.findViewById(R.id.choose_switch);
            tv_watermark_title = (TextView) itemView.findViewById(R.id.tv_watermark_title);
            tv_watermark_content = (TextView) itemView.findViewById(R.id.tv_watermark_content);
        }
    }
}
