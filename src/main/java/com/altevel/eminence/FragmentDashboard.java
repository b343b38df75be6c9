/*
 * Shows the home dashboard as four tiles, each a label, an image and a clickable container. Labels
 * get appData's custom font and images are set in code. Each tile's click casts the host activity
 * to ActivityHome and passes an AppConstants code to loadFragments, which chooses the screen. Tile
 * view ids and the codes they send do not share names, so check each listener before relinking a
 * tile.
 */
package com.altevel.eminence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentDashboard extends FragmentBase {

    public static FragmentDashboard newInstance() {
        FragmentDashboard fragment = new FragmentDashboard();
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragment_dashboard, null);

        initData();
        initUi();

        return this.view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initUi() {
        // One TextView variable is reused for all four labels; only the font is set, and the text
        // comes from the layout.
        TextView label = view.findViewById(R.id.tvEvents);
        label.setTypeface(appData.getCustomFont());

        label = view.findViewById(R.id.tvSponsors);
        label.setTypeface(appData.getCustomFont());

        label = view.findViewById(R.id.tvAboutUs);
        label.setTypeface(appData.getCustomFont());

        label = view.findViewById(R.id.tvContactUs);
        label.setTypeface(appData.getCustomFont());

        // The drawables set here replace whatever the layout gives these ImageViews, and they are
        // not matched to the view ids by name.
        ImageView imageView = view.findViewById(R.id.ivEvents);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.events));

        imageView = view.findViewById(R.id.ivSponsors);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.about_us));

        imageView = view.findViewById(R.id.ivAboutUs);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.contact_us_new));

        imageView = view.findViewById(R.id.ivContactUs);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_sponsors));

        // getActivity() must be an ActivityHome, or the cast throws ClassCastException; after the
        // fragment is detached it returns null, and the call throws a NullPointerException.
        view.findViewById(R.id.llDashEvents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityHome) getActivity()).loadFragments(AppConstants.LOAD_EVENTS);
            }
        });

        // The container named for sponsors sends LOAD_ABOUT_US.
        view.findViewById(R.id.llDashSponsers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityHome) getActivity()).loadFragments(AppConstants.LOAD_ABOUT_US);
            }
        });

        // The container named for about-us sends LOAD_CONTACT_US.
        view.findViewById(R.id.llDashAboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityHome) getActivity()).loadFragments(AppConstants.LOAD_CONTACT_US);
            }
        });

        // The container named for contact-us sends LOAD_SPONSERS.
        view.findViewById(R.id.llDashContactUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityHome) getActivity()).loadFragments(AppConstants.LOAD_SPONSERS);
            }
        });
    }
}
