/*
 * Shows the contact layout and applies appData's custom font to its seven text views. Tapping the
 * direction image builds a Google Maps directions intent to fixed coordinates and starts it. The
 * fragment has no arguments and keeps no state beyond its views.
 */
package com.altevel.eminence;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentContactUs extends FragmentBase {

    private TextView tvAddress, tvAddressText, tvEmail, tvEmailText, tvContactUs, tvContactUs1, tvContactUs2;
    private ImageView goToDirection;

    public static FragmentContactUs newInstance() {
        FragmentContactUs fragment = new FragmentContactUs();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragments_contact_us, null);
        initData();
        initUi();
        return this.view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initUi() {
        tvAddress = view.findViewById(R.id.tvAddress);
        tvAddress.setTypeface(appData.getCustomFont());

        tvAddressText = view.findViewById(R.id.tvAddressText);
        tvAddressText.setTypeface(appData.getCustomFont());

        tvEmail = view.findViewById(R.id.tvEmail);
        tvEmail.setTypeface(appData.getCustomFont());

        tvEmailText = view.findViewById(R.id.tvEmailText);
        tvEmailText.setTypeface(appData.getCustomFont());

        tvContactUs = view.findViewById(R.id.tvContactUs);
        tvContactUs.setTypeface(appData.getCustomFont());

        tvContactUs1 = view.findViewById(R.id.tvContactUs1);
        tvContactUs1.setTypeface(appData.getCustomFont());

        tvContactUs2 = view.findViewById(R.id.tvContactUs2);
        tvContactUs2.setTypeface(appData.getCustomFont());

        // Of all the views looked up here, only this one gets a click handler; the text views are
        // display only.
        goToDirection = view.findViewById(R.id.goToDirection);
        goToDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMapDirection();
            }
        });
    }

    private void showMapDirection() {
        // The daddr query parameter sets only the destination of the route.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=12.345678,45.678901"));
        // Opens Maps in its own task, not stacked on this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Names the Maps activity explicitly, so no chooser appears; if that app or activity is
        // absent, startActivity throws ActivityNotFoundException.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }
}
