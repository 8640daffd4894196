/*
 * Binds MyOrderFragmentBean entries to item_myorder rows, labelling each with app name, bill
 * amount and bill time. The caller sets the list and the tab type before the RecyclerView binds.
 * Every row shares the one state label picked by type, and a click on any row opens
 * MyOrderdetailsActivity without saying which row was clicked.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.activity.MyOrderdetailsActivity;
import com.lt.flowapp.bean.MyOrderFragmentBean;
import com.lt.flowapp.utils.IntentUtils;

import java.util.List;

/**
 * 我的订单：每行是一张账单的媒体、金额、月份和状态；状态由页签 type 决定（0 待开票，1 待审核，2 已提现）；点一行打开订单详情
 */
public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    /**
     * Indexed by type in onBindViewHolder, so type must stay 0 to 2; e.g. type 1 labels every row
     * 待审核.
     */
    private static final String[] STATES = {"待开票", "待审核", "已提现"};
    private LayoutInflater mInflater = null;
    private List<MyOrderFragmentBean.DataBean> mList = null;
    /**
     * Applies to the whole list, not to single rows; setType changes it but does not notify the
     * RecyclerView.
     */
    private int type = 0;
    private final Context mcontext;

    public MyOrderListAdapter(Context context) {
        this.mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<MyOrderFragmentBean.DataBean> list) {
        // Stored as given; a null list makes getItemCount return 0, so nothing binds.
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_myorder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reached only for positions below getItemCount, which is non-zero only when mList is set.
        MyOrderFragmentBean.DataBean data = mList.get(position);
        holder.message_title.setText("媒体名称:" + data.getAppName());
        holder.message_money.setText("账单金额:" + data.getBillamount());
        holder.message_info.setText("账单时间:" + data.getBilldata());
        holder.message_state.setText(STATES[type]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, so the details page gets nothing that identifies this
                // bill.
                IntentUtils.getInstance().openActivity(mcontext, MyOrderdetailsActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView message_title;
        TextView message_money;
        TextView message_info;
        TextView message_state;

        public ViewHolder(View itemView) {
            super(itemView);
            message_title = itemView.findViewById(R.id.message_title);
            message_money = itemView.findViewById(R.id.message_money);
            message_info = itemView.findViewById(R.id.message_info);
            message_state = itemView.findViewById(R.id.message_state);
        }
    }
}
