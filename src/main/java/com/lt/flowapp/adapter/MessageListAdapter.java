/*
 * Binds MessageListBean.DataBean notices to item_message rows, splitting each creation time into a
 * date and a time shown in separate views, alongside a title and content. Callers set the list
 * with setList, may append with AddAllList, and can register a row click listener; RecyclerView
 * then drives counting, creation and binding. Title and content are always rewritten, while the
 * two time views keep their earlier text when the creation time is empty.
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
import com.lt.flowapp.bean.MessageListBean;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * Null until setList is called; getItemCount treats null as zero rows, but AddAllList needs it
     * to be a non-null, mutable list.
     */
    private List<MessageListBean.DataBean> dataList = null;

    public MessageListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<MessageListBean.DataBean> list) {
        this.dataList = list;
    }

    public List<MessageListBean.DataBean> getList() {
        return dataList;
    }

    /**
     * Appends into the very list passed to setList, so setList must have been called with a list
     * that supports addAll; new rows show only after the adapter is notified.
     */
    public void AddAllList(List<MessageListBean.DataBean> list) {
        dataList.addAll(list);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = mInflater.inflate(R.layout.item_message, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        MessageListBean.DataBean bean = dataList.get(position);
        String createTime = bean.getCreateTime();
        String noticeTitle = bean.getNoticeTitle();
        String noticeContent = bean.getNoticeContent();


        if (!TextUtils.isEmpty(createTime)) {
            // Split "date time" into the date part and the time part; without a space it is all date
            String date = createTime.contains(" ") ? createTime.substring(0, createTime.indexOf(" ")) : createTime;
            // The time part starts at the index of the space, so for "A B" date is "A" and time is
            // " B" with its leading space; with no space date is the whole string and time is
            // empty.
            String time = createTime.substring(date.length(), createTime.length());
            viewHolder.tv_time.setText(date);
            viewHolder.message_time.setText(time);
        }
        // Empty fields clear the text a recycled holder had.
        if (!TextUtils.isEmpty(noticeTitle)) {
            viewHolder.message_title.setText(noticeTitle);
        } else {
            viewHolder.message_title.setText("");
        }
        if (!TextUtils.isEmpty(noticeContent)) {
            viewHolder.message_info.setText(noticeContent);
        } else {
            viewHolder.message_info.setText("");
        }
        // Attached only when a listener was set before binding; the click reports the position
        // captured at bind time.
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
        // A null list gives zero rows rather than a NullPointerException.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView message_title;
        TextView message_info;
        TextView message_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            message_title = (TextView) itemView.findViewById(R.id.message_title);
            message_info = (TextView) itemView.findViewById(R.id.message_info);
            message_time = (TextView) itemView.findViewById(R.id.message_time);
        }
    }
}
