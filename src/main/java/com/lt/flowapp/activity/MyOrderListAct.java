/*
 * Shows three MyOrderFragment pages in a ViewPager tied to a TabLayout. onCreate binds the views,
 * reads the "flag" extra, builds one fragment per status label and then attaches the adapter. This
 * order is needed because setCurrentItem uses flag and the adapter reads the fragment list and the
 * labels.
 */
package com.lt.flowapp.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lt.flowapp.R;
import com.lt.flowapp.fragment.MyOrderFragment;
import com.lt.flowapp.utils.LogTools;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAct extends FragmentActivity implements View.OnClickListener {
    //标题栏标签
    ImageView ig_back;
    //频道Tablayout
    TabLayout mTabChannel;
    ViewPager mVpContent;

    /**
     * Holds the tab titles, and its indexes match mChannelFragments.
     */
    private String[] mSelectedChannels;
    //Fragment分类信息列表
    private List<MyOrderFragment> mChannelFragments = new ArrayList<>();

    private Bundle mBundle = null;
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorderlist);
        ButterKnife.bind(this);
        initview();
//        层叠频道Tablayout
        initChannelData();
        //        初始化Tab
        initChannelFragments();
    }

    private void initview() {
        try {
            mBundle = getIntent().getExtras();
            // With no extras, getExtras returns null, the exception is caught and flag stays 0, so
            // the first tab opens.
            flag = mBundle.getInt("flag");
        } catch (NullPointerException e) {
        }
        // The back button uses this activity's own onClick through a method reference.
        ig_back.setOnClickListener(this::onClick);
    }

    //初始化频道Fragment
    private void initChannelData() {
        mSelectedChannels = new String[]{"待开票", "待审核", "已提现"};
        LogTools.e("MyOrderListAct==type===" + flag);
        // The list made at the field declaration is replaced here by a new one.
        mChannelFragments = new ArrayList<>();
        for (int i = 0; i < mSelectedChannels.length; i++) {
            MyOrderFragment channelFragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("status", mSelectedChannels[i]);
            // Each fragment gets its label as "status" and its index from 0 to 2 as "type".
            bundle.putInt("type", i);
            channelFragment.setArguments(bundle);
            mChannelFragments.add(channelFragment);
        }
    }


    /**
     * 创建Fragment并关联ViewPager
     */
    private void initChannelFragments() {
        //设置ViewPager适配器
        FragmentPagerAdapter mFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mChannelFragments.get(position);
            }

            @Override
            public int getCount() {
                return mChannelFragments.size();
            }

            // 不销毁已创建的页面
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mSelectedChannels[position];
            }
        };
        mVpContent.setAdapter(mFragmentAdapter);
        // flag chooses the opening page, so 1 opens the second tab.
        mVpContent.setCurrentItem(flag);//设置当前子页
        //ViewPager缓存2页数据
        mVpContent.setOffscreenPageLimit(2);
        mTabChannel.setTabMode(TabLayout.MODE_FIXED);
        //将ViewPager与TabLayout绑定
        mTabChannel.setupWithViewPager(mVpContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ig_back:
                finish();
                break;
        }
    }
}
