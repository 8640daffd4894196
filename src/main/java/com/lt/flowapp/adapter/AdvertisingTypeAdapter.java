/*
 * Shows a list of ad type names. Each row carries a collapsible description, taken from the fixed
 * typeDescriptions array at the same position, and an arrow icon that expands or collapses it. The
 * expanded flag for each row lives in the type array, indexed by position, so onBindViewHolder
 * restores it whenever a holder is reused for another row. Row backgrounds cycle through the same
 * three images as AdvertisingListAdapter, starting one step later. A click on the row reports its
 * position to the registered MyItemClickListener, and setList only replaces the list reference.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.utils.MyItemClickListener;

import java.util.List;

public class AdvertisingTypeAdapter extends RecyclerView.Adapter<AdvertisingTypeAdapter.ViewHolder> {
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    private List<String> dataList = null;
    /**
     * Descriptions are matched to rows by position alone: row n of dataList shows entry n. The
     * list must therefore give its names in this order and hold no more than these six rows. The
     * leading spaces are part of the displayed text.
     */
    String[] typeDescriptions = {"        开屏：开屏广告是在应用开启时加载，（俗称启动 app 展示的界 面）展示固定时间 5 秒以内（一般是 2-4 秒之间），展示完毕后自 动关闭并进入应用主页面的一种广告形式，按 CPM 计费.",
            "        激励视频：激励视频顾名思义就是在 App 中设置选项，激励用户 去观看某个视频广告，从而获得某个利益的广告模式，最常见的在游 戏里，某个利益可以是一次复活机会、获得加倍金币等，在 App 里， 利益一般为获得某个特权或积分或者优惠券等，计费方式 CPM 主要 考核点击率数据以及每个独立用户 id 打开视频的次数.",
            "        banner：banner 广告一般是放置在 app 的不同位置，在用户浏 览 app 信息的同时，吸引用户对于广告信息的关注，从而获得网络 营销的效果，位置可以开在 app 界面所有地方，这种广告有多种不 同的称呼，如横幅广告、全幅广告、条幅广告、旗帜广告等，计费方 式：CPM、CPC 为主，主要计费方式 CPM（CPM 这种收益以及体 验最好）.",
            "        插屏全屏：在功能（游戏、视频等应用较多）开启、暂停、过关或退出时， 以全屏的形式弹出，APP 主界面展示或进入子功能页面，各类提 示窗口底部广告等，按 CPM 计费.",
            "        插屏半屏：在功能（游戏、视频等应用较多）开启、暂停、过关或退出时， 以半屏的形式弹出，APP 主界面展示或进入子功能页面，各类提 示窗口底部广告等，按 CPM 计费.",
            "        信息流：是位于社交媒体用户的好友动态或者资讯 媒体和视听媒体内容流中的广告。信息流广告的形式有图片、图文、 视频等，平台的属性可分为：社交类、资讯类、视频类。计费方式： CPM、CPC、CPA、OCPC、OCPM、OCPA 等，通常按照 CPM 计 费（这种对媒体来说体验最好）."};
    /**
     * Whether each row's description is shown, by row position.
     */
    private final boolean[] type = new boolean[typeDescriptions.length];
    private final Context mcontext;

    public AdvertisingTypeAdapter(Context context) {
        this.mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<String> list) {
        this.dataList = list;
    }

    public List<String> getList() {
        return dataList;
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_advertitypelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cycle starts at ggw_bc2: positions 0, 1 and 2 get ggw_bc2, ggw_bc3 and ggw_bc, then
        // it repeats. For example, position 4 gives 4 % 3 = 1, so it gets ggw_bc3.
        if (position % 3 == 0) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc2);
        } else if (position % 3 == 1) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc3);
        } else if (position % 3 == 2) {
            holder.rl_closeapp.setBackgroundResource(R.mipmap.ggw_bc);
        }
        holder.tv_leix.setText(dataList.get(position));
        holder.tv_message.setText(typeDescriptions[position]);
        // Visibility and icon are reset from type[position] on every bind, because a recycled
        // holder may still show another row's state. The icon is jt_gb when the row is expanded
        // and jt_zk when it is collapsed.
        holder.tv_message.setVisibility(type[position] ? View.VISIBLE : View.GONE);
        holder.iv_type.setBackgroundResource(type[position] ? R.mipmap.jt_gb : R.mipmap.jt_zk);
        // The toggle updates the views in place without notifying the adapter. It writes the array
        // first, so a later rebind of this position shows the same state.
        holder.iv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own state, kept by position: whether its description is shown.
                if (type[position] == false) {
                    type[position] = true;
                    holder.tv_message.setVisibility(View.VISIBLE);
                    holder.iv_type.setBackgroundResource(R.mipmap.jt_gb);
                } else {
                    type[position] = false;
                    holder.tv_message.setVisibility(View.GONE);
                    holder.iv_type.setBackgroundResource(R.mipmap.jt_zk);
                }
            }
        });
        // The row-wide handler is separate from the arrow icon's handler set above. It is attached
        // only when a listener has been registered.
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
        // A list that was never set counts as zero rows.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    /**
     * Holds the four views looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_leix;
        ImageView iv_type;
        TextView tv_message;
        RelativeLayout rl_closeapp;

        public ViewHolder(View view) {
            super(view);
            iv_type = view.findViewById(R.id.iv_type);
            tv_leix = view.findViewById(R.id.tv_leix);
            tv_message = view.findViewById(R.id.tv_message);
            rl_closeapp = view.findViewById(R.id.rl_closeapp);
        }
    }
}
