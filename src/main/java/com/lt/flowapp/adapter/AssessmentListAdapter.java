/*
 * Lists AssessmentListBean.DataBean items as checkable rows. Each row shows its getDictLabel text
 * and a check image that reflects the item's flag. Tapping the image flips the flag in the list
 * itself and swaps the image. It then calls the registered AcceptCallback with an empty string and
 * rebinds every row with notifyDataSetChanged. The constructor keeps the caller's list by
 * reference, so the caller sees flag changes directly.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.AssessmentListBean;

import java.util.List;

public class AssessmentListAdapter extends RecyclerView.Adapter<AssessmentListAdapter.ViewHolder> {

    /**
     * Carries one value to the owner. The click handler here only ever passes "", so the call
     * works as a change signal.
     */
    public interface AcceptCallback<T> {
        void accept(T data);
    }

    private AcceptCallback<String> callback;


    /**
     * Must be set before any check image is tapped, because the click handler calls the callback
     * directly.
     */
    public void setCallBack(AcceptCallback<String> callback) {
        this.callback = callback;
    }

    private Context mContext;
    private List<AssessmentListBean.DataBean> mList;

    public AssessmentListAdapter(Context mContext, List<AssessmentListBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public AssessmentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.mContext).
                inflate(R.layout.item_assessment, parent, false));
    }

    @Override
    public void onBindViewHolder(AssessmentListAdapter.ViewHolder holder, final int position) {
        holder.mTextView.setText(mList.get(position).getDictLabel());
        // The image is chosen from the flag on every bind: bxpg_gx when the flag is set, bxpg_wgx
        // when it is clear.
        if (mList.get(position).getFlag()) {
            holder.checkImg.setBackgroundResource(R.mipmap.bxpg_gx);
        } else {
            holder.checkImg.setBackgroundResource(R.mipmap.bxpg_wgx);
        }
        holder.checkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches flip the stored flag, update the image, and signal the callback.
                // They end with notifyDataSetChanged, so every row is rebound from the list.
                if (mList.get(position).getFlag()) {

                    mList.get(position).setFlag(false);
                    holder.checkImg.setBackgroundResource(R.mipmap.bxpg_wgx);
                    callback.accept("");
                    notifyDataSetChanged();
                } else {
                    mList.get(position).setFlag(true);
                    holder.checkImg.setBackgroundResource(R.mipmap.bxpg_gx);

                    callback.accept("");
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView checkImg;
        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            checkImg = itemView.findViewById(R.id.check);
            mTextView = itemView.findViewById(R.id.tv_str);

        }
    }
}
