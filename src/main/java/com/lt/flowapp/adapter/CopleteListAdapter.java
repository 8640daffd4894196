/*
 * Lists bill records from CopleteBean.DataBean as item_coplete rows that show the media name, bill
 * amount and bill date, each behind a label prefix. A mode set with setType decides which of two
 * time views, message_time or message_time1, is visible. The click listener is attached to
 * message_time rather than to the whole row. The data list is the caller's own object, and the
 * caller must refresh the view after changing it.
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
import com.lt.flowapp.bean.CopleteBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class CopleteListAdapter extends RecyclerView.Adapter<CopleteListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;

    private List<CopleteBean.DataBean> dataList = null;
    /**
     * 0 shows message_time and hides message_time1, and 1 does the reverse; any other value leaves
     * both as they were.
     */
    private int type = 0;

    public CopleteListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<CopleteBean.DataBean> list) {
        this.dataList = list;
    }

    public void setType(int type) {
        this.type = type;
    }

    //获取数据
    public List<CopleteBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Needs a prior setList with a modifiable list; without one, dataList is null and this throws.
     */
    public void AddAllList(List<CopleteBean.DataBean> list) {
        dataList.addAll(list);
    }


    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_coplete, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CopleteBean.DataBean data = dataList.get(position);
        String appName = data.getAppName();
        // Concatenating with "" converts whatever getBillamount returns into a String.
        String billamount = data.getBillamount() + "";
        String billdata = data.getBilldata();

        // Both time views are set on every bind, so a recycled holder takes the visibility of the
        // current mode.
        if (type == 0) {
            holder.message_time.setVisibility(View.VISIBLE);
            holder.message_time1.setVisibility(View.GONE);
        } else if (1 == type) {
            holder.message_time.setVisibility(View.GONE);
            holder.message_time1.setVisibility(View.VISIBLE);
        }


        // Each empty field sets empty text, so a recycled holder shows none of the previous row's
        // values.
        if (!TextUtils.isEmpty(appName)) {
            holder.message_title.setText("媒体名称:" + appName);
        } else {
            holder.message_title.setText("");
        }
        if (!TextUtils.isEmpty(billamount)) {
            holder.message_money.setText("账单金额:" + billamount);
        } else {
            holder.message_money.setText("");
        }
        if (!TextUtils.isEmpty(billdata)) {
            holder.message_info.setText("账单时间:" + billdata);
        } else {
            holder.message_info.setText("");
        }

        // Only the message_time view is clickable; taps elsewhere in the row are not reported.
        if (clickListener != null) {
            holder.message_time.setOnClickListener(new View.OnClickListener() {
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
        TextView message_money;
        TextView message_time, message_time1;

        public ViewHolder(View itemView) {
            super(itemView);
            message_title = itemView.findViewById(R.id.message_title);
            message_info = itemView.findViewById(R.id.message_info);
            message_money = itemView.findViewById(R.id.message_money);
            message_time = itemView.findViewById(R.id.message_time);
            message_time1 = itemView.findViewById(R.id.message_time1);

        }
    }
}
