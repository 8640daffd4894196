/*
 * Shows a ranking table in item_ranking rows, where row 0 is a fixed header and each later row
 * shows a rank number, an app name and a placement count from RankingBean.DataBean. getItemCount
 * adds one row for the header and onBindViewHolder subtracts one when reading data, so the two
 * must change together. Header and data rows share one holder type, so each bind resets the
 * background and text colours in case the holder last showed the other kind of row.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.RankingBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setList is called; while null there is no header either, as getItemCount returns
     * zero.
     */
    private List<RankingBean.DataBean> dataList = null;

    public RankingListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<RankingBean.DataBean> list) {
        this.dataList = list;
    }

    public List<RankingBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Needs setList to have supplied a mutable list; the appended entries follow the header and
     * existing rows once the adapter is notified.
     */
    public void AddAllList(List<RankingBean.DataBean> list) {
        dataList.addAll(list);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = mInflater.inflate(R.layout.item_ranking, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {


        // Row 0 is the header; data rows are shifted by one
        if (position == 0) {
            // Header labels are fixed strings drawn in white on the app_color1 background.
            viewHolder.message_item.setBackgroundResource(R.color.app_color1);
            viewHolder.message_title.setText("排名");
            viewHolder.message_money.setText("APP名称");
            viewHolder.message_time.setText("流量");


            viewHolder.message_title.setTextColor(Color.WHITE);
            viewHolder.message_money.setTextColor(Color.WHITE);
            viewHolder.message_time.setTextColor(Color.WHITE);
        } else {

            // Data rows reset the background and all three colours on every bind, undoing header
            // styling if this holder last showed row 0.
            viewHolder.message_item.setBackgroundResource(R.color.white);
            viewHolder.message_title.setTextColor(0xfff84e32);
            viewHolder.message_money.setTextColor(0xff333333);
            viewHolder.message_time.setTextColor(0xff333333);


            // Position 1 reads element 0 and position n reads element n - 1; the rank shown is the
            // position itself, so the first entry is ranked 1.
            RankingBean.DataBean bean = dataList.get(position - 1);
            String appName = bean.getAppName();
            // Concatenating with "" gives a String whatever getPlacementShow returns; a null
            // reference becomes "null", so the check below rarely skips.
            String placementShow = bean.getPlacementShow()+"";

            viewHolder.message_title.setText(position + "");
            if (!TextUtils.isEmpty(appName)) {
                viewHolder.message_money.setText(appName);
            }
            if (!TextUtils.isEmpty(placementShow)) {
                viewHolder.message_time.setText(placementShow);
            }

        }
        // The listener goes on message_time only, not the whole row, and is also attached to the
        // header, which reports position 0.
        if (clickListener != null) {
            viewHolder.message_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list of 3 entries gives 4 rows, the header plus one per entry; a null list gives 0.
        return dataList == null ? 0 : dataList.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout message_item;
        TextView message_title;
        TextView message_info;
        TextView message_money;
        TextView message_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_item = (RelativeLayout) itemView.findViewById(R.id.message_item);
            message_title = (TextView) itemView.findViewById(R.id.message_title);
            message_info = (TextView) itemView.findViewById(R.id.message_info);
            message_money = (TextView) itemView.findViewById(R.id.message_money);
            message_time = (TextView) itemView.findViewById(R.id.message_time);
        }
    }
}
