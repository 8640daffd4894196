/*
 * Shows contract records in a RecyclerView. The caller sets a list of ContractBean.DataBean, and
 * each bind copies a record's media name, owner and partner names and start time into an
 * item_contract row, then picks images for two status codes. The adapter keeps a reference to the
 * caller's list rather than holding its own items, so setList and AddAllList change what
 * getItemCount and onBindViewHolder read. The adapter never calls notify itself, so the caller
 * must refresh the RecyclerView after either call. Taps are reported through MyItemClickListener
 * with the bound position.
 */
package com.lt.flowapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.ContractBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;

    /**
     * Null until setList is called; getItemCount treats null as zero rows.
     */
    private List<ContractBean.DataBean> dataList = null;


    public ContractListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<ContractBean.DataBean> list) {
        this.dataList = list;
    }

    //获取数据
    public List<ContractBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Appends to the list passed to setList, so setList must first have been given a non-null,
     * modifiable list; with a null list this throws NullPointerException.
     */
    public void AddAllList(List<ContractBean.DataBean> list) {
        dataList.addAll(list);
    }

    /**
     * Only rows bound after this call get the listener, because it is attached in
     * onBindViewHolder.
     */
    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_contract, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ContractBean.DataBean data = dataList.get(position);

        String appName = data.getAppName();
        // When the record has no media name, the whole rl_name block is hidden rather than only
        // emptied.
        if (!TextUtils.isEmpty(appName)) {
            holder.rl_name.setVisibility(View.VISIBLE);
            holder.message_name.setText("媒体名称：" + appName);
        } else {
            holder.rl_name.setVisibility(View.GONE);
        }
        String owneridname = data.getOwneridname();
        if (!TextUtils.isEmpty(owneridname)) {
            holder.message_title.setText(owneridname);
        }
        String partneridname = data.getPartneridname();
        if (!TextUtils.isEmpty(partneridname)) {
            holder.tv_jiaf.setText(partneridname);
        }
        // Status code "1" selects img_ht0 and "2" selects img_ht1 for iv_2; any other value, or an
        // empty one, leaves the background as it was.
        String longtontract = data.getLongtontract();
        if (!TextUtils.isEmpty(longtontract)) {
            if ("1".equals(longtontract)) {
                holder.iv_2.setBackgroundResource(R.mipmap.img_ht0);
            } else if ("2".equals(longtontract)) {
                holder.iv_2.setBackgroundResource(R.mipmap.img_ht1);
            }
        }
        // The same mapping as above, applied to iv_1 from the frame contract code.
        String frametontract = data.getFrametontract();
        if (!TextUtils.isEmpty(frametontract)) {
            if ("1".equals(frametontract)) {
                holder.iv_1.setBackgroundResource(R.mipmap.img_ht0);
            } else if ("2".equals(frametontract)) {
                holder.iv_1.setBackgroundResource(R.mipmap.img_ht1);
            }
        }
        String startTime = data.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            holder.tv_kaishi.setText(startTime);
        }
        // The listener reports the position captured when this row was bound.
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
     * Looks up the row's child views once when the holder is created, so binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message_name;
        TextView message_title;
        TextView tv_jiaf;
        TextView tv_kuangjia,tv_jieshu,tv_yif;
        TextView tv_changqi;//长期合同时间
        TextView tv_kaishi;//合同开始时间
        ImageView iv_1;
        ImageView iv_2;
        RelativeLayout rl_name;
        public ViewHolder(View itemView) {
            super(itemView);
            message_name = itemView.findViewById(R.id.message_name);
            message_title = itemView.findViewById(R.id.message_title);
            tv_jiaf = itemView.findViewById(R.id.tv_jiaf);
            tv_kuangjia = itemView.findViewById(R.id.tv_kuangjia);
            tv_changqi = itemView.findViewById(R.id.tv_changqi);
            tv_kaishi = itemView.findViewById(R.id.tv_kaishi);
            iv_1 = itemView.findViewById(R.id.iv_1);
            iv_2 = itemView.findViewById(R.id.iv_2);
            rl_name = itemView.findViewById(R.id.rl_name);
        }
    }
}
