/*
 * Shows media entries from MediaDetailsBeans as item_mediadetailslist cards with a shop name and a
 * version name, cycling through four background images by row position. The list is the caller's
 * object passed to setList, and getItemCount returns zero until one is set. Taps on a card go to
 * MyItemClickListener with the bound position.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.MediaDetailsBeans;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class MediaDetailsListAdapter extends RecyclerView.Adapter<MediaDetailsListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;

    /**
     * Shared with the caller, who must refresh the RecyclerView after changing it.
     */
    private List<MediaDetailsBeans.DataBean> dataList = null;
    public MediaDetailsListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MediaDetailsBeans.DataBean> list) {
        this.dataList = list;
    }

    //获取数据
    public List<MediaDetailsBeans.DataBean> getList() {
        return dataList;
    }

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_mediadetailslist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MediaDetailsBeans.DataBean data = dataList.get(position);
        String shop = data.getShop();
        String versionname = data.getVersionname();
        // Position modulo 4 picks one of four backgrounds in turn: position 5 gives 1 and so
        // mtk_2, while position 8 gives 0 and mtk_1. A position is never negative, so one branch
        // always matches.
        int i = position % 4;
        if (i == 0) {
            holder.rl_center.setBackgroundResource(R.mipmap.mtk_1);
        } else if (i == 1) {
            holder.rl_center.setBackgroundResource(R.mipmap.mtk_2);
        } else if (i == 2) {
            holder.rl_center.setBackgroundResource(R.mipmap.mtk_3);
        } else if (i == 3) {
            holder.rl_center.setBackgroundResource(R.mipmap.mtk_4);
        }
        // Empty fields clear the text left by whichever row used this recycled holder before.
        if (!TextUtils.isEmpty(shop)) {
            holder.tv_watermark_title.setText(shop);
        } else {
            holder.tv_watermark_title.setText("");
        }
        if (!TextUtils.isEmpty(versionname)) {
            holder.tv_watermark_content.setText(versionname);
        } else {
            holder.tv_watermark_content.setText("");
        }
        // The listener is attached only if one was set before binding, and it reports the position
        // captured at that time.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Looks up the card's background layout and its two text views once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_watermark_title;
        TextView tv_watermark_content;
        RelativeLayout rl_center;
        public ViewHolder(View itemView) {
            super(itemView);
            rl_center = itemView.findViewById(R.id.rl_center);
            tv_watermark_title = itemView.findViewById(R.id.tv_watermark_title);
            tv_watermark_content = itemView.findViewById(R.id.tv_watermark_content);
        }
    }
}
