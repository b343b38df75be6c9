/*
 * Shows one event as four tabs: desc, round, rules and contact. Each tab is a FragmentEventDesc
 * for the same event name, each with its own section key. initData reads the event name from the
 * arguments and builds the tab titles. initUi styles a PagerSlidingTabStrip, gives a ViewPager a
 * CategoryAdapter on the child fragment manager, and binds the strip to it. initData must run
 * first, because the adapter's page count and titles come from tabTitle.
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

public class FragmentEventDetails extends FragmentBase {

    /**
     * Index i is the title of page i, so its order must match the cases in getItem.
     */
    private String[] tabTitle;
    private PagerSlidingTabStrip tabs;
    private CategoryAdapter adpCategory;
    private ViewPager vpSubCat;

    private String eventName;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * The event name goes in the arguments, which the system keeps when it recreates the fragment.
     */
    public static FragmentEventDetails newInstance(String eventName) {
        FragmentEventDetails fragment = new FragmentEventDetails();
        Bundle args = new Bundle();
        args.putString("eventName", eventName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragment_event_details, null);
        initData();
        initUi();
        return this.view;
    }

    @Override
    protected void initData() {
        super.initData();
        setEventName(getArguments().getString("eventName"));
        // Four titles give getCount 4, so getItem is only asked for positions 0 to 3.
        tabTitle = new String[]{getString(R.string.txt_desc), getString(R.string.txt_round), getString(R.string.txt_rules), getString(R.string.txt_contact)};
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
        // The child fragment manager nests the page fragments inside this fragment, so they are
        // removed with it.
        adpCategory = new CategoryAdapter(getChildFragmentManager());
        vpSubCat = view.findViewById(R.id.vpSubCat);
        vpSubCat.setAdapter(adpCategory);
        // The strip reads its tab count and titles from the pager's adapter, so the adapter is set
        // on the pager first.
        tabs.setViewPager(vpSubCat);
    }

    /**
     * Builds pages on request; the tag string of each case must match a section key inside the
     * event's JSON object.
     */
    public class CategoryAdapter extends FragmentPagerAdapter {

        int position;

        public CategoryAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            this.position = position;
            Fragment f = null;
            // Any position outside 0 to 3 falls through and returns null.
            switch (position) {
                case 0:
                    f = FragmentEventDesc.newInstance(eventName, "desc");
                    break;
                case 1:
                    f = FragmentEventDesc.newInstance(eventName, "round");
                    break;
                case 2:
                    f = FragmentEventDesc.newInstance(eventName, "rules");
                    break;
                case 3:
                    f = FragmentEventDesc.newInstance(eventName, "contact");
                    break;
            }
            return f;

        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager treat each current page as removed whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabTitle directly; for example, position 2 gives the txt_rules string.
            return tabTitle[position];
        }
    }
}
