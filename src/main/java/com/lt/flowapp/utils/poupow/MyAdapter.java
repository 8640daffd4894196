/*
 * Binds a list of rule entries to rows that show each entry's name, in one of two modes set by
 * setData. In single mode the check image is hidden and tapping a row reports that entry's name
 * and id through AcceptCallback. In the other mode the check image is shown and taps do nothing.
 * setData copies the given list into the adapter's own list and refreshes every row. In single
 * mode setCallBack must be called before any row is tapped, because the click handler calls the
 * callback directly.
 */
package com.lt.flowapp.utils.poupow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.SelectRuleByBean;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.RecyclerHolder> {

    private Context mContext;
    /**
     * The adapter's own copy: later changes to the caller's list show up only after another
     * setData call.
     */
    private List<SelectRuleByBean.DataBean.GnBilliListBean> dataList = new ArrayList<>();
    private AcceptCallback<String> callback;
    /**
     * Boxed flag that onBindViewHolder unboxes, so setData must be given a non-null value.
     */
    private Boolean isSingle = false;

    public MyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCallBack(AcceptCallback<String> callback) {
        this.callback = callback;
    }

    public void setData(List<SelectRuleByBean.DataBean.GnBilliListBean> list, Boolean isSingle) {
        // A null list is ignored, so neither the mode nor the rows change.
        if (list != null) {
            this.isSingle = isSingle;
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_custom, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, final int position) {
        holder.name.setText(dataList.get(position).getNames());
        if(isSingle){
            holder.checkImg.setVisibility(View.GONE);
        }else {
            holder.checkImg.setVisibility(View.VISIBLE);
        }
        // Each bind sets a new listener, replacing the one left by the row's previous item, and
        // the position it captures is the one at bind time.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSingle) {
                    callback.accept(dataList.get(position).getNames(), dataList.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Gives the tapped entry's name and its int id together.
     */
    public interface AcceptCallback<T> {
        void accept(T name,int id);
    }

    /**
     * Keeps the row's image, name text and clickable container so that binding doesn't look them
     * up again.
     */
    static class RecyclerHolder extends RecyclerView.ViewHolder {
        ImageView checkImg;
        TextView name;
        LinearLayout ll;

        private RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            checkImg = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
        }
    }
}
