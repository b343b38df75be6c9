/*
 * Shows the event categories screen: the app's custom font is applied to twelve labels, and six
 * image views each open a FragmentEventList for one category number when tapped. Each tap runs a
 * transaction that adds the list fragment into content_frame with a slide animation. The
 * transaction uses add, not replace, so this fragment stays underneath the list, and no
 * addToBackStack call is made. The number passed to newInstance is the value
 * FragmentEventList.initData switches on, so the two sides must stay in step.
 */
package com.altevel.eminence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FragmentEvents extends FragmentBase {


    public static FragmentEvents newInstance() {
        FragmentEvents fragment = new FragmentEvents();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragments_events, null);
        initData();
        initUi();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Six title labels and six matching count labels, each fetched by id and given the same font
     * from appData.
     */
    private void initUi() {
        ((TextView) view.findViewById(R.id.tvComp)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvInfo)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvIdea)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvExtra)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvWork)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvCivil)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvCompNum)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvInfoNum)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvIdeaNum)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvExtraNum)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvWorkNum)).setTypeface(appData.getCustomFont());
        ((TextView) view.findViewById(R.id.tvCivilNum)).setTypeface(appData.getCustomFont());


        // ivNonTechnical opens category 1, which FragmentEventList fills with loadRobotron.
        view.findViewById(R.id.ivNonTechnical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is used without a null check, so this relies on the fragment still
                // being attached when the tap arrives.
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                // The tag is the name under which the fragment manager can later find this list
                // with findFragmentByTag.
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(1), "event_competitions");
                fragmentTransaction.commit();
            }
        });

        // ivMechanical opens category 2, filled by loadCircutron; the next handlers repeat the
        // same transaction and differ only in number and tag.
        view.findViewById(R.id.ivMechanical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(2), "event_infotainment");
                fragmentTransaction.commit();
            }
        });

        // ivElectrical opens category 3, filled by loadCivilians.
        view.findViewById(R.id.ivElectrical).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(3), "event_ideation");
                fragmentTransaction.commit();
            }
        });

        // ivComputer opens category 4, filled by loadTechies.
        view.findViewById(R.id.ivComputer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(4), "event_extravaganza");
                fragmentTransaction.commit();
            }
        });

        // ivElectronicsAndCommunication opens category 5, filled by loadVoltaic.
        view.findViewById(R.id.ivElectronicsAndCommunication).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(5), "event_workshops");
                fragmentTransaction.commit();
            }
        });

        // ivCivil opens category 6, filled by loadNonTechnoholic.
        view.findViewById(R.id.ivCivil).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
                fragmentTransaction.add(R.id.content_frame, FragmentEventList.newInstance(6), "event_workshops");
                fragmentTransaction.commit();
            }
        });

    }

}
