/*
 * Binds MoneyListBean.DataBean records to item_money rows, turning a status code into a label and
 * a signed, coloured amount, and showing the creation time below. Status "0" gets a plus sign and
 * one colour, status "1" a minus sign and another; any other status leaves the label and amount
 * views as they were. The list is set with setList, extended with AddAllList, and row clicks go to
 * an optional MyItemClickListener.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.MoneyListBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter<MoneyListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    private List<MoneyListBean.DataBean> dataList = null;

    public MoneyListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MoneyListBean.DataBean> list) {
        this.dataList = list;
    }

    public List<MoneyListBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Requires setList to have been called first with a mutable list, since it calls addAll on the
     * stored reference.
     */
    public void AddAllList(List<MoneyListBean.DataBean> list) {
        dataList.addAll(list);
    }
    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = mInflater.inflate(R.layout.item_money, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        MoneyListBean.DataBean bean = dataList.get(position);
        // Concatenating with "" yields a String whatever getMoneys returns; a null reference
        // becomes the text "null" instead of null.
        String moneys = bean.getMoneys()+"";
        String creationTime = bean.getCreationTime();
        String status = bean.getStatus();

        // A null or empty status skips both branches, so neither the label nor the amount is
        // written for that row.
        if (!TextUtils.isEmpty(status)) {
            if ("0".equals(status)) {
                viewHolder.message_title.setText("收入");
                if (!TextUtils.isEmpty(moneys)) {
                    // An amount of 5 with status "0" shows as "+5"; the colour is an opaque ARGB
                    // value passed straight to setTextColor.
                    viewHolder.message_time.setText("+" + moneys);
                    viewHolder.message_time.setTextColor(0xff13c315);
                }
            } else if ("1".equals(status)) {
                viewHolder.message_title.setText("提现");
                if (!TextUtils.isEmpty(moneys)) {
                    // With status "1" the same amount shows as "-5", in a different opaque ARGB
                    // colour.
                    viewHolder.message_time.setText("-" + moneys);
                    viewHolder.message_time.setTextColor(0xfff5a623);
                }
            }
        }
        // An empty creation time leaves message_info with its earlier text.
        if (!TextUtils.isEmpty(creationTime)) {

            viewHolder.message_info.setText(creationTime);
        }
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

        TextView message_title;
        TextView message_info;
        TextView message_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_title = (TextView) itemView.findViewById(R.id.message_title);
            message_info = (TextView) itemView.findViewById(R.id.message_info);
            message_time = (TextView) itemView.findViewById(R.id.message_time);
        }
    }
}
