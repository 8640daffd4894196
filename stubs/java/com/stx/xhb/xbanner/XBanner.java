// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner): a banner view that pages through one page per
// model with an AndroidX ViewPager; the XBannerAdapter given to loadImage fills each page's
// ImageView. Tips, when given, show under the current page.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    /** Fills the view of the page at position, an ImageView, for its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final TextView tipView;
    private final List<ImageView> pages = new ArrayList<>();
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private XBannerAdapter adapter;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x44000000);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    /** One page per model; tips (or null) are the texts shown under the pages. */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        pages.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        fillPages();
        showTip(0);
    }

    /** Has the adapter fill every page, now and after each setData. */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        fillPages();
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(false, transformer.getPageTransformer());
    }

    private void fillPages() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            adapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    private void showTip(int position) {
        boolean show = tips != null && position < tips.size();
        tipView.setText(show ? tips.get(position) : "");
        tipView.setVisibility(show ? VISIBLE : GONE);
    }
}
