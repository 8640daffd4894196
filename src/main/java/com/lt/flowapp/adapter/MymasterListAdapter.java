/*
 * Binds MymasterBean.DataBean entries to item_mymaster rows, showing a corporate name and a
 * creation time in two text views. The list comes from setList and may be extended with
 * AddAllList, and an optional MyItemClickListener receives row clicks with the bound position.
 * Empty fields are skipped rather than cleared.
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
import com.lt.flowapp.bean.MymasterBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class MymasterListAdapter extends RecyclerView.Adapter<MymasterListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setList is called; getItemCount then reports zero rows, but AddAllList needs it
     * set.
     */
    private List<MymasterBean.DataBean> dataList = null;

    public MymasterListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MymasterBean.DataBean> list) {
        this.dataList = list;
    }

    public List<MymasterBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Calls addAll on the stored list, so setList must have supplied a mutable list; the adapter
     * must be notified for the new rows to show.
     */
    public void AddAllList(List<MymasterBean.DataBean> list) {
        dataList.addAll(list);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = mInflater.inflate(R.layout.item_mymaster, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        MymasterBean.DataBean bean = dataList.get(position);
        String corpname = bean.getCorpname();
        String creationTime = bean.getCreationTime();

        // Only non-empty values overwrite the views, so a recycled holder keeps its earlier text
        // for a null or empty field.
        if (!TextUtils.isEmpty(corpname)) {
            viewHolder.message_title.setText(corpname);
        }
        if (!TextUtils.isEmpty(creationTime)) {

            viewHolder.message_time.setText(creationTime);
        }
        // The listener must be registered before binding to reach this row; it gets the position
        // captured here.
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
        TextView message_time;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_title = (TextView) itemView.findViewById(R.id.message_title);
            message_time = (TextView) itemView.findViewById(R.id.message_time);
        }
    }
}
