/*
 * Builds a fixed 13-row table from one AssessmentUpdateBean.DataBeanX, creating each row's cells
 * as TextViews at bind time inside the item's LinearLayout. Row 0 holds the table name. Rows 1 to
 * 11 each hold a label cell plus one cell per entry of getData() for a single metric, and row 12
 * holds a total label and the total amount. Column widths come from layout weights, and the row's
 * weight sum is the entry count plus one, so labels and values line up across rows. setList must
 * be called with non-null data before the RecyclerView binds any row.
 */
package com.lt.flowapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.flowapp.R;
import com.lt.flowapp.bean.AssessmentUpdateBean;
import com.lt.flowapp.utils.MyItemClickListener;

public class HighYieldListAdapter extends RecyclerView.Adapter<HighYieldListAdapter.ViewHolder> {
    private final Context mcontext;
    private MyItemClickListener clickListener = null;
    private LayoutInflater mInflater = null;
    /**
     * The single data object the whole table is drawn from; null until setList is called.
     */
    private AssessmentUpdateBean.DataBeanX dataBeanX = null;

    public HighYieldListAdapter(Context context) {
        mcontext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setList(AssessmentUpdateBean.DataBeanX dataBeanX) {
        this.dataBeanX = dataBeanX;
    }


    public void setOnItemClick(MyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_highfieldlist, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Zero width with weight 1 makes the LinearLayout split its width among the cells by weight
     * instead of by the width of their text.
     */
    @NonNull
    private LinearLayout.LayoutParams getweight() {
        return new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // The number of data entries, which is the number of value columns; with 3 entries each
        // metric row spans 4 weight units.
        int size = dataBeanX.getData().size();

        // A recycled holder still holds the cells of its earlier bind: clear them before adding.
        holder.item_linea.removeAllViews();
        // Row 0 is a single full-width title cell, so its weight sum is 1.
        if (0 == position) {
            TextView textView = new TextView(mcontext);
            textView.setLayoutParams(getweight());
            textView.setText(dataBeanX.getNams());
            textView.setTextSize(13);
            textView.setTextColor(0xFF282828);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bc_tv);
            textView.setPadding(0, 5, 0, 5);
            holder.item_linea.addView(textView);
            holder.item_linea.setWeightSum(1);
        } else if (position > 0 && position <= 11) {
            TextView textView = new TextView(mcontext);
            if (1 == position) {
                textView.setText("广告位置");
            } if (2 == position) {
                textView.setText("日活");
            }
            if (3 == position) {
                textView.setText("单价（元）");
            } if (4 == position) {
                textView.setText("频次");
            }
            if (5 == position) {
                textView.setText("请求次数");
            }if (6 == position) {
                textView.setText("CPM数量");
            } if (7 == position) {
                textView.setText("填充率");
            }
            if (8 == position) {
                textView.setText("曝光次数");
            }if (9 == position) {
                textView.setText("日收益");
            } if (10 == position) {
                textView.setText("月收益");
            }
            if (11 == position) {
                textView.setText("年度收益");
            }

            textView.setBackgroundResource(R.drawable.bc_tv);
            textView.setTextSize(13);
            textView.setTextColor(0xFF282828);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(getweight());
            textView.setPadding(0, 5, 0, 5);
            holder.item_linea.addView(textView);

            // One value cell is added per entry in getData() order, so column i in every metric
            // row belongs to entry i.
            for (int i = 0; i < dataBeanX.getData().size(); i++) {
                TextView textView1 = new TextView(mcontext);
                String value = "";

                // Some getters are concatenated with "" to turn their result into text; the rest
                // are set as returned.
                if (1 == position) {
                    value=dataBeanX.getData().get(i).getAdvertisementTypeName();
                }  if (2 == position) {
                    value="" + dataBeanX.getData().get(i).getDailyLife();
                }  if (3 == position) {
                    value="" + dataBeanX.getData().get(i).getPrice();
                } if (4 == position) {
                    value= dataBeanX.getData().get(i).getFrequency();
                }if (5 == position) {
                    value=dataBeanX.getData().get(i).getRequestCout();
                }
                if (6 == position) {
                    value=dataBeanX.getData().get(i).getCpmCount();
                } if (7 == position) {
                    value=dataBeanX.getData().get(i).getRate();
                }if (8 == position) {
                    value=dataBeanX.getData().get(i).getExposureCount();
                }
                if (9 == position) {
                    value="" + dataBeanX.getData().get(i).getDayMoneys();
                } if (10 == position) {
                    value="" + dataBeanX.getData().get(i).getMonthMoneys();
                }
                if (11 == position) {
                    value="" + dataBeanX.getData().get(i).getYearMoneys();
                }
                textView1.setText(value);
                textView1.setTextSize(13);
                textView1.setTextColor(0xFF282828);
                textView1.setBackgroundResource(R.drawable.bc_tv);
                textView1.setLayoutParams(getweight());
                textView1.setGravity(Gravity.CENTER);
                textView1.setPadding(0, 5, 0, 5);
                holder.item_linea.addView(textView1);
            }
            // The label's weight of 1 plus size cells of weight 1 each: with 3 entries the sum is
            // 4 and each cell takes a quarter of the width.
            holder.item_linea.setWeightSum(size + 1);

        } else if (12 == position) {
            TextView textView = new TextView(mcontext);
            textView.setText("总收益");
            textView.setLayoutParams(getweight());
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bc_tv);
            textView.setTextSize(13);
            textView.setTextColor(0xFF282828);
            textView.setPadding(0, 5, 0, 5);
            holder.item_linea.addView(textView);

            TextView textView1 = new TextView(mcontext);
            textView1.setText(dataBeanX.getAllMoney());
            // With 3 entries this cell has weight 3 out of a sum of 4, matching the width of three
            // value cells.
            textView1.setLayoutParams(new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, size));
            textView1.setGravity(Gravity.CENTER);
            textView1.setBackgroundResource(R.drawable.bc_tv);
            textView1.setTextSize(13);
            textView1.setTextColor(0xFF282828);
            textView1.setPadding(0, 5, 0, 5);
            holder.item_linea.addView(textView1);

            holder.item_linea.setWeightSum(size + 1);
        }

        // The position passed on runs from 0 to 12, so the listener must read it as a table row,
        // not as a data index.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position);
                }
            });
        }
    }


    /**
     * Always 13 rows (title, 11 metrics and total), however many entries the data holds; with zero
     * entries the metric rows show their labels only.
     */
    @Override
    public int getItemCount() {

        return 13;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout  item_linea;
        public ViewHolder(View itemView) {
            super(itemView);
            item_linea = itemView.findViewById(R.id.item_linea);
        }
    }
}
