/*
 * Hosts two tabbed pages, a ListStatisticsFragment and a DataStatisticsFragment, in a ViewPager.
 * After the activity is created, the titles and page fragments are built first and then the pager
 * adapter is attached and linked to the tab bar. The adapter reads both arrays, so it must be
 * attached after they are built.
 */
package com.lt.flowapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lt.flowapp.R;

import java.util.ArrayList;
import java.util.List;

public class TuiGuangFragment extends Fragment implements View.OnClickListener {
    private View view=null;
    TabLayout mTabChannel;
    ViewPager mVpContent;
    /**
     * Tab titles; their count sets the number of pages, so this array and mChannelFragments must
     * have the same length.
     */
    private String[] mSelectedChannels;
    private List<Fragment> mChannelFragments = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );

        view = inflater.inflate(R.layout.fragment_tuiguang, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initChannelFragments();
    }
    private void initData(){
        // Index 0 is the pending page and index 1 the confirmed page, matching the order the
        // fragments are added below.
        mSelectedChannels = new String[]{"待确认","已确认"};
        mChannelFragments =new ArrayList<>();

        ListStatisticsFragment firstHotFragment = new ListStatisticsFragment();
        Bundle bundle_1 = new Bundle();
        // Each page receives its status as a string and its type as an int in its arguments.
        bundle_1.putString("status","0");
        bundle_1.putInt("type",0);
        firstHotFragment.setArguments(bundle_1);
        mChannelFragments.add(firstHotFragment);

        DataStatisticsFragment secondHotFragment = new DataStatisticsFragment();
        Bundle bundle_2 = new Bundle();
        bundle_2.putString("status","1");
        bundle_2.putInt("type",1);
        secondHotFragment.setArguments(bundle_2);
        mChannelFragments.add(secondHotFragment);

    }
    private void initChannelFragments() {

        // The child fragment manager nests the pages inside this fragment, and each position
        // returns the fragment built at that index in initData.
        mVpContent.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mChannelFragments.get(position);
            }

            @Override
            public int getCount() {
                return mSelectedChannels.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mSelectedChannels[position];
            }
        });
        // Creates one tab per page, titled by getPageTitle, and keeps tab selection and page
        // swipes in step.
        mTabChannel.setupWithViewPager(mVpContent);
        // Fixed mode gives the two tabs equal width instead of making them scroll.
        mTabChannel.setTabMode(TabLayout.MODE_FIXED);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
