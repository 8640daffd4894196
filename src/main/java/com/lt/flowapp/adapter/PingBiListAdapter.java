/*
 * Binds PingBiBean.DataBean entries to item_pingbilist rows showing a name, a creation time, a
 * tinted icon and two buttons. The buttons take no action themselves: each sends a Message to the
 * Handler given through setHandler, so the owner decides what they do and must call setHandler
 * before either is tapped. The icon tint repeats every four rows, and whole-row clicks can also go
 * to an optional MyItemClickListener.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.base.PingBiBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class PingBiListAdapter extends RecyclerView.Adapter<PingBiListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    private List<PingBiBean.DataBean> dataList = null;
    /**
     * Receives the button Messages; it must be set before any tap, since both button handlers call
     * sendMessage on it directly.
     */
    private Handler handler;

    public PingBiListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    public void setList(List<PingBiBean.DataBean> list) {
        this.dataList = list;
    }

    public List<PingBiBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Appends to the list given to setList, which must already be set and mutable.
     */
    public void AddAllList(List<PingBiBean.DataBean> list) {
        dataList.addAll(list);
    }
    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = mInflater.inflate(R.layout.item_pingbilist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        // Cycle the icon tint through four colours
        int colorIndex = position % 4;
        // All four remainders are covered, so every bind overwrites the tint a recycled holder
        // had; position 6 gives 6 % 4 = 2, the third branch, and positions 0, 4 and 8 share the
        // first.
        if (colorIndex == 0) {
            viewHolder.iv_img.setColorFilter(0xfff5a623);
        } else if (colorIndex == 1) {
            viewHolder.iv_img.setColorFilter(0xff7ed321);
        } else if (colorIndex == 2) {
            viewHolder.iv_img.setColorFilter(0xffa567db);
        } else if (colorIndex == 3) {
            viewHolder.iv_img.setColorFilter(0xff0094e1);
        }


        PingBiBean.DataBean bean = dataList.get(position);

        String names = bean.getNames();
        String creationTime = bean.getCreationTime();

        // A null or empty name or time leaves the view's earlier text in place.
        if (!TextUtils.isEmpty(names)) {
            viewHolder.message_title.setText(names);
        }
        if (!TextUtils.isEmpty(creationTime)) {
            viewHolder.message_info.setText(creationTime);
        }

        viewHolder.btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 0 marks btn_cancel; the position travels boxed in obj, so the Handler must
                // read it from obj, not arg1.
                Message message = new Message();
                message.what = 0;
                message.obj = position;
                handler.sendMessage(message);
            }
        });
        viewHolder.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what 1 marks btn_sure; the position goes in arg1 and obj carries the id of the
                // entry bound to this row, read when the button is tapped.
                Message message = new Message();
                message.what = 1;
                message.arg1 = position;
                message.obj = bean.getId();
                handler.sendMessage(message);
            }
        });

        // Set only when a listener exists at bind time; it reports the position captured here.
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

        ImageView iv_img;
        TextView message_title;
        TextView message_info;

        TextView btn_cancel;
        TextView btn_sure;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            message_title = (TextView) itemView.findViewById(R.id.message_title);
            message_info = (TextView) itemView.findViewById(R.id.message_info);
            btn_cancel = (TextView) itemView.findViewById(R.id.btn_cancel);
            btn_sure = (TextView) itemView.findViewById(R.id.btn_sure);
        }
    }
}
