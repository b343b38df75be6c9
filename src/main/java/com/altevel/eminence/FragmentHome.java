/*
 * Builds a two-tab screen: a tab strip styled with the app font and colours sits above a ViewPager
 * whose pages are the dashboard and the projection team list. initData must run before initUi,
 * because the tab strip asks the adapter for page titles once setViewPager binds it, and those
 * come from tabTitle. The pager uses the child fragment manager, so its pages are owned by this
 * fragment rather than by the activity.
 */
package com.altevel.eminence;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

public class FragmentHome extends FragmentBase {

    private PagerSlidingTabStrip tabs;
    private ViewPager vpSubCat;

    private String[] tabTitle;

    private CategoryAdapter adpCategory;

    public static FragmentHome newInstance() {
        FragmentHome fragment = new FragmentHome();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_home, null);
        initData();
        initUi();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Entry order fixes the tab order and must match the cases in getItem.
        tabTitle = new String[]{getString(R.string.txt_dashboard)
                , getString(R.string.txt_projection_team)};
    }

    private void initUi() {
        tabs = view.findViewById(R.id.tabs);
        tabs.setTypeface(appData.getCustomFont(), Typeface.NORMAL);
        tabs.setTextSize(50);
        tabs.setAllCaps(false);
        tabs.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabs.setTextColor(getResources().getColor(R.color.white));
        tabs.setIndicatorColor(getResources().getColor(R.color.white));
        tabs.setIndicatorHeight(12);
        tabs.setTabBackground(0);
        tabs.setUnderlineHeight(2);
        tabs.setUnderlineColor(getResources().getColor(R.color.light_gray));
        tabs.setDividerColor(Color.TRANSPARENT);
        tabs.setShouldExpand(true);

        // Child fragment manager, so the page fragments are nested in this one.
        adpCategory = new CategoryAdapter(getChildFragmentManager());
        vpSubCat = view.findViewById(R.id.vpSubCat);
        vpSubCat.setAdapter(adpCategory);
        tabs.setViewPager(vpSubCat);
    }

    public class CategoryAdapter extends FragmentPagerAdapter {
        int position;

        public CategoryAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            this.position = position;
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = FragmentDashboard.newInstance();
                    break;
                case 1:
                    fragment = FragmentProjectionTeam.newInstance();
                    break;
            }
            return fragment;
        }

        // Always treat pages as changed so they are recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitle directly, so position must lie within its two entries, which
            // getCount ensures.
            return tabTitle[position];
        }
    }

}
