/*
 * Shows news entries from NewListBean as item_homelist rows with a title, a brief, a count, a date
 * and a cover image loaded by Glide. The list is the caller's object, set by setList and grown in
 * place by AddAllList, and getItemCount reads it directly. The caller must therefore notify the
 * RecyclerView after either change. Row taps go to MyItemClickListener with the bound position.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lt.flowapp.R;
import com.lt.flowapp.bean.NewListBean;
import com.lt.flowapp.utils.MyItemClickListener;
import com.velvolia.adlibrary.interfaces.NativeExpressAdCompat;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;

    /**
     * Null until setList is called; getItemCount then reports zero rows.
     */
    private List<NewListBean.DataBean.GnNewListBean> dataList = null;
    public HomeListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<NewListBean.DataBean.GnNewListBean> list) {
        this.dataList = list;
    }

    //获取数据
    public List<NewListBean.DataBean.GnNewListBean> getList() {
        return dataList;
    }

    /**
     * Requires a prior setList with a modifiable list; appending to a null list throws
     * NullPointerException.
     */
    public void AddAllList(List<NewListBean.DataBean.GnNewListBean> list) {
        dataList.addAll(list);
    }

    private NativeExpressAdCompat nativeExpressAdCompat;

    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_homelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewListBean.DataBean.GnNewListBean data = dataList.get(position);
        holder.tv_title.setText(data.getTitles());
        holder.tv_content.setText(data.getBrief());

        // Concatenating with "" makes a String, so setText treats the count as text and never as a
        // string resource id.
        holder.tv_llnum.setText("" + data.getCounts());
        if (!TextUtils.isEmpty(data.getCartTime())) {
            holder.tv_date.setText(data.getCartTime());
        } else {
            // With no date, the date a recycled holder had is cleared.
            holder.tv_date.setText("");
        }

        // Glide shows img_homelist while loading and when the load fails, and dontAnimate skips
        // the transition so a recycled row swaps images at once.
        Glide.with(mcontext)
                .load(data.getTitlesimage())
                .placeholder(R.mipmap.img_homelist)
                .dontAnimate()
                .error(R.mipmap.img_homelist)
                .into(holder.iv_image);

        // The listener is attached only if one was set before binding, and it reports the position
        // captured at bind time.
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
     * Holds the row's child views, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;

        TextView tv_title;
        TextView tv_content;
        TextView tv_tgnum;
        TextView tv_llnum;
        TextView tv_date;
        FrameLayout splash_container;

        public ViewHolder(View itemView) {
            super(itemView);
            splash_container = itemView.findViewById(R.id.splash_container);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_tgnum = itemView.findViewById(R.id.tv_tgnum);
            tv_llnum = itemView.findViewById(R.id.tv_llnum);
            tv_date = itemView.findViewById(R.id.tv_date);
            iv_image = itemView.findViewById(R.id.iv_image);

        }
    }
}
