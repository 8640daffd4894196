/*
 * Binds a list of MediaDetailsBean.DataBean entries to rows inflated from item_advertisinglist.
 * Each row gets a background picked by its position, four labelled text fields, and a button that
 * reports the row position to the registered MyItemClickListener. The caller supplies data with
 * setList and the listener with setOnItemClick. setList only replaces the reference and calls no
 * notify method, and getItemCount treats a null list as empty.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.MediaDetailsBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class AdvertisingListAdapter extends RecyclerView.Adapter<AdvertisingListAdapter.ViewHolder> {
    /**
     * Stays null until setOnItemClick is called; while it is null, binding attaches no handler to
     * the button.
     */
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setList is called; getItemCount then reports 0, so onBindViewHolder is never
     * asked to read it.
     */
    private List<MediaDetailsBean.DataBean> dataList = null;
    private final Context mcontext;

    public AdvertisingListAdapter(Context context) {
        this.mcontext = context;
        // The inflater is built once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MediaDetailsBean.DataBean> list) {
        this.dataList = list;
    }

    public List<MediaDetailsBean.DataBean> getList() {
        return dataList;
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public AdvertisingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        View view = mInflater.inflate(R.layout.item_advertisinglist, parent, false);
        return new AdvertisingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MediaDetailsBean.DataBean item = dataList.get(position);
        String leix = item.getPlacementType();
        String name = item.getPlacementName();
        String appname = item.getOmPublisherAppName();
        String cratetime = item.getCreateTime();
        // Backgrounds repeat every three rows: positions 0, 3, 6 get ggw_bc, 1, 4, 7 get ggw_bc2,
        // and 2, 5, 8 get ggw_bc3. For example, position 7 gives 7 % 3 = 1, so it gets ggw_bc2.
        if (position % 3 == 0) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc);
        } else if (position % 3 == 1) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc2);
        } else if (position % 3 == 2) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc3);
        }

        // Empty fields clear the TextView, so a recycled holder keeps no text of the row it
        // showed before.
        if (!TextUtils.isEmpty(leix)) {
            holder.tv_leix.setText("广告类型：" + leix);
        } else {
            holder.tv_leix.setText("");
        }
        if (!TextUtils.isEmpty(name)) {
            holder.mingc.setText("广告名称：" + name);
        } else {
            holder.mingc.setText("");
        }
        if (!TextUtils.isEmpty(appname)) {
            holder.tv_appname.setText("APP名称：" + appname);
        } else {
            holder.tv_appname.setText("");
        }
        if (!TextUtils.isEmpty(cratetime)) {
            holder.tv_cratetime.setText("创建时间：" + cratetime);
        } else {
            holder.tv_cratetime.setText("");
        }
        if (clickListener != null) {
            // The handler passes the clicked button view and the position captured at bind time.
            holder.btn_guize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as zero rows.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * Looks up the row's six views once when the row is inflated, so binding does no further
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leix;
        TextView mingc;
        TextView tv_appname;
        TextView tv_cratetime;
        LinearLayout rl_closeapp;
        Button btn_guize;

        public ViewHolder(View view) {
            super(view);
            tv_leix = view.findViewById(R.id.tv_leix);
            mingc = view.findViewById(R.id.mingc);
            tv_appname = view.findViewById(R.id.tv_appname);
            tv_cratetime = view.findViewById(R.id.tv_cratetime);
            rl_closeapp = view.findViewById(R.id.rl_closeapp);
            btn_guize = view.findViewById(R.id.btn_guize);
        }
    }
}
