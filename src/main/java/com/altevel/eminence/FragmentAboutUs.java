/*
 * Shows the about-us layout and applies appData's custom font to its two text views. newInstance
 * sets no arguments, so the fragment carries no state beyond its views.
 */
package com.altevel.eminence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentAboutUs extends FragmentBase {

    private TextView tvAboutParul, tvProjection;

    public static FragmentAboutUs newInstance() {
        FragmentAboutUs fragment = new FragmentAboutUs();
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, the layout's root layout_ attributes are not applied; the returned
        // view is attached by the fragment manager.
        this.view = inflater.inflate(R.layout.fragments_about_us, null);

        initData();
        // initUi must run after the inflate, since it looks up views in this.view.
        initUi();
        return this.view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initUi() {
        tvAboutParul = view.findViewById(R.id.tvAboutParul);
        tvAboutParul.setTypeface(appData.getCustomFont());
        tvProjection = view.findViewById(R.id.tvProjection);
        tvProjection.setTypeface(appData.getCustomFont());
    }
}
