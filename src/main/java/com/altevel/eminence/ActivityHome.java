/*
 * Hosts the main screen: a toolbar with a navigation drawer, a countdown to a fixed start time,
 * and one content frame where screens are stacked as fragments and found again by tag. Drawer
 * entries first clear every known fragment and then add the chosen one. loadFragments and
 * loadEventDetails add screens on top of what is shown, with slide animations. onBackPressed
 * checks which tags are present to choose what to remove and which title to show, and otherwise
 * falls back to isLastItem. tvTitle, drawer and isExit are the state these paths share.
 */
package com.altevel.eminence;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.altevel.eminence.countdownview.CountdownView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActivityHome extends ActivityBase {

    /**
     * Toolbar title. Every navigation path sets it to match the screen it shows, and onBackPressed
     * resets it whenever it removes a fragment.
     */
    private TextView tvTitle;
    /**
     * Assigned in initUi, not in onCreate, whose local variable of the same name hides this field.
     * loadFragments, isLastItem and the drawer handlers all need initUi to have run first.
     */
    private DrawerLayout drawer;

    /**
     * Latest instance created for each screen. The back and clearing logic never reads these
     * fields; it looks fragments up by tag.
     */
    private FragmentHome frgHome;
    private FragmentEvents frgEvents;
    private FragmentSponsor frgSponsor;
    private FragmentAboutUs frgAboutUs;
    private FragmentContactUs frgContactUs;
    private FragmentEventDetails frgEventDetails;

    /**
     * Set by the first back press that reaches isLastItem while the drawer is closed, so that a
     * second such press exits. Every navigation action sets it back to false, so navigating
     * between two presses restarts the two-press sequence.
     */
    private boolean isExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar icon. Opening and closing the drawer both invalidate the
        // options menu, so the menu is rebuilt for the new drawer state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view){
                supportInvalidateOptionsMenu();
            }

            public void onDrawerOpened(View drawerView){
                supportInvalidateOptionsMenu();
            }
        };
        drawer.setDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        // initData must run before initUi, because initUi reads the custom font from appData.
        initData();
        initUi();
    }


    @Override
    protected void initData() {
        super.initData();
    }

    private void initUi(){

        // The month name is English whatever the device's language; the time is read in the
        // device's default time zone. If parsing throws, millis stays 0 and diff becomes a large
        // negative value.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy HH:mm", Locale.ENGLISH);

        long millis = 0;

        try {
            Date mDate = sdf.parse("Feb 15 2018 09:00");
            millis = mDate.getTime();

        } catch (Exception e) {
            Log.e("log", e.getMessage(), e);
        }

        // Countdown to the event start time
        long curTime = System.currentTimeMillis();
        // If parsing succeeds and the current time is one hour before the parsed moment, diff is
        // 3,600,000 ms. Once that moment has passed, diff is negative.
        long diff = millis - curTime;

        CountdownView mCvCountdownView = findViewById(R.id.CountdownView);

        mCvCountdownView.start(diff);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTypeface(appData.getCustomFont());
        tvTitle.setText(getString(R.string.txt_projection));
        tvTitle.setSelected(true);

        drawer = findViewById(R.id.drawer_layout);

        ((TextView) findViewById(R.id.tvHome)).setTypeface(appData.getCustomFont());
        ((TextView) findViewById(R.id.tvEvent)).setTypeface(appData.getCustomFont());
        ((TextView) findViewById(R.id.tvSponsor)).setTypeface(appData.getCustomFont());
        ((TextView)findViewById(R.id.tvAboutUs)).setTypeface(appData.getCustomFont());
        ((TextView)findViewById(R.id.tvContactUs)).setTypeface(appData.getCustomFont());

        // Home goes through loadFragments, which also resets isExit and closes the drawer. The
        // other four entries repeat those steps inline and add their fragment without a slide
        // animation.
        findViewById(R.id.llHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadFragments(AppConstants.LOAD_DASHBOARD);
            }
        });

        findViewById(R.id.llEvents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit = false;
                tvTitle.setText(getString(R.string.txt_events));
                // Clears every tagged fragment, Home included, so the new screen is alone in the
                // frame. onBackPressed relies on fragment_home being absent to treat such a screen
                // as the bottom one, where back leads to the exit prompt.
                removeAllFragmentsFromStack();
                frgEvents = FragmentEvents.newInstance();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.content_frame, frgEvents, "fragment_events");
                // The remove transactions were committed earlier, so the fragment manager runs
                // them before this add.
                ft.commit();
                drawer.closeDrawer(Gravity.START);
            }
        });

        findViewById(R.id.llSponsor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit = false;
                tvTitle.setText(getString(R.string.txt_sponsors));
                removeAllFragmentsFromStack();
                frgSponsor = FragmentSponsor.newInstance();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.content_frame, frgSponsor, "fragment_sponsors");
                ft.commit();
                drawer.closeDrawer(Gravity.START);
            }
        });

        findViewById(R.id.llAboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit = false;
                tvTitle.setText(getString(R.string.txt_about_us));
                removeAllFragmentsFromStack();
                frgAboutUs = FragmentAboutUs.newInstance();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.content_frame, frgAboutUs, "fragment_about_us");
                ft.commit();
                drawer.closeDrawer(Gravity.START);
            }
        });

        findViewById(R.id.llContactUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExit = false;
                tvTitle.setText(getString(R.string.txt_contact_us));
                removeAllFragmentsFromStack();
                frgContactUs = FragmentContactUs.newInstance();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.content_frame, frgContactUs, "fragment_contact_us");
                ft.commit();
                drawer.closeDrawer(Gravity.START);
            }
        });

        // Starts on Home. This call must stay after drawer is assigned above, because
        // loadFragments closes the drawer.
        loadFragments(AppConstants.LOAD_DASHBOARD);
    }

    /**
     * Takes an AppConstants code; LOAD_DASHBOARD loads Home. Any other value only resets isExit
     * and closes the drawer. Unlike the drawer handlers, the other codes add on top of what is
     * already shown, so Home stays underneath.
     */
    public void loadFragments(int position) {
        isExit = false;
        switch (position) {
            case AppConstants.LOAD_DASHBOARD:
                loadHome();
                break;
            case AppConstants.LOAD_ABOUT_US:
                loadAboutUs();
                break;
            case AppConstants.LOAD_CONTACT_US:
                loadContactUs();
                break;
            case AppConstants.LOAD_SPONSERS:
                loadSponsor();
                break;
            case AppConstants.LOAD_EVENTS:
                loadEvents();
                break;
            default:
                break;
        }

        drawer.closeDrawer(Gravity.START);
    }

    /**
     * Unlike the other load methods, this one clears the frame first and uses replace. Afterwards
     * Home is the only fragment, so back from it reaches isLastItem.
     */
    private void loadHome() {
        tvTitle.setText(getString(R.string.txt_projection));
        removeAllFragmentsFromStack();
        frgHome = FragmentHome.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag fragment_home is how onBackPressed tells whether Home lies underneath the top
        // screen.
        ft.replace(R.id.content_frame, frgHome, "fragment_home");
        ft.commit();
    }

    /**
     * Adds Events over the current screen without clearing anything. If Home is underneath,
     * onBackPressed removes Events and restores the projection title instead of prompting to exit.
     */
    private void loadEvents(){
        tvTitle.setText(getString(R.string.txt_events));
        frgEvents = FragmentEvents.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Only the load methods animate the entry. The drawer handlers add their screens without
        // animation.
        ft.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        ft.add(R.id.content_frame, frgEvents, "fragment_events");
        ft.commit();
    }
    /**
     * Same pattern as loadEvents: Contact us is added on top, and back removes it while Home is
     * underneath.
     */
    private void loadContactUs() {
        tvTitle.setText(getString(R.string.txt_contact_us));
        frgContactUs = FragmentContactUs.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        ft.add(R.id.content_frame, frgContactUs, "fragment_contact_us");
        ft.commit();
    }

    /**
     * Same pattern as loadEvents, for About us.
     */
    private void loadAboutUs() {
        tvTitle.setText(getString(R.string.txt_about_us));
        frgAboutUs = FragmentAboutUs.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        ft.add(R.id.content_frame, frgAboutUs, "fragment_about_us");
        ft.commit();
    }


    /**
     * Same pattern as loadEvents, for Sponsors.
     */
    private void loadSponsor() {
        tvTitle.setText(getString(R.string.txt_sponsors));
        frgSponsor = FragmentSponsor.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        ft.add(R.id.content_frame, frgSponsor, "fragment_sponsors");
        ft.commit();
    }

    /**
     * The event name serves as both the toolbar title and the argument to the new fragment. Back
     * removes this screen before any other and sets the title to Events, whatever screen is
     * beneath it.
     */
    public void loadEventDetails(String eventName){
        tvTitle.setText(eventName);
        frgEventDetails = FragmentEventDetails.newInstance(eventName);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        ft.add(R.id.content_frame, frgEventDetails, "fragment_event_details");
        ft.commit();
    }


    /**
     * Handles the top screen in a fixed priority order: event details first, then screens opened
     * from the drawer (no Home underneath), then overlays on Home, and Events itself last.
     * Example: after tapping Events in the drawer, only fragment_events exists, so back goes to
     * isLastItem. After loadFragments(LOAD_EVENTS) from Home, fragment_home is present, so the
     * Events removal near the end runs instead.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment_home = getSupportFragmentManager().findFragmentByTag("fragment_home");
        Fragment fragment_events = getSupportFragmentManager().findFragmentByTag("fragment_events");
        Fragment fragment_sponsors = getSupportFragmentManager().findFragmentByTag("fragment_sponsors");
        Fragment fragment_about_us = getSupportFragmentManager().findFragmentByTag("fragment_about_us");
        Fragment fragment_contact_us = getSupportFragmentManager().findFragmentByTag("fragment_contact_us");
        // These event tags are only looked up, here and in removeAllFragmentsFromStack; this class
        // never adds fragments under them.
        Fragment event_competitions = getSupportFragmentManager().findFragmentByTag("event_competitions");
        Fragment event_infotainment = getSupportFragmentManager().findFragmentByTag("event_infotainment");
        Fragment event_ideation = getSupportFragmentManager().findFragmentByTag("event_ideation");
        Fragment event_extravaganza = getSupportFragmentManager().findFragmentByTag("event_extravaganza");
        Fragment event_workshops = getSupportFragmentManager().findFragmentByTag("event_workshops");
        Fragment fragment_event_details = getSupportFragmentManager().findFragmentByTag("fragment_event_details");

        // Checked first because details are added on top of any screen.
        if(fragment_event_details != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Back transactions use the left-to-right animation set, the mirror of the
            // right-to-left set used when adding.
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(fragment_event_details);
            ft.commit();
        } else  if(fragment_events != null && fragment_home == null) {
            if(fragment_events!=null && event_competitions!=null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
                tvTitle.setText(getString(R.string.txt_events));
                ft.remove(event_competitions);
                ft.commit();
            } else if(fragment_events!=null && event_infotainment!=null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
                tvTitle.setText(getString(R.string.txt_events));
                ft.remove(event_infotainment);
                ft.commit();
            } else if(fragment_events!=null && event_ideation!=null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
                tvTitle.setText(getString(R.string.txt_events));
                ft.remove(event_ideation);
                ft.commit();
            } else if(fragment_events!=null && event_extravaganza!=null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
                tvTitle.setText(getString(R.string.txt_events));
                ft.remove(event_extravaganza);
                ft.commit();
            } else if(fragment_events!=null && event_workshops!=null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
                tvTitle.setText(getString(R.string.txt_events));
                ft.remove(event_workshops);
                ft.commit();
            } else {
                isLastItem();
            }
        }else if (fragment_sponsors!=null && fragment_home == null){
            isLastItem();
        }else if (fragment_about_us!=null && fragment_home == null){
            isLastItem();
        }else if(fragment_contact_us!=null && fragment_home == null){
            isLastItem();
        } else if(fragment_sponsors!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_projection));
            ft.remove(fragment_sponsors);
            ft.commit();
        } else if(fragment_contact_us!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_projection));
            ft.remove(fragment_contact_us);
            ft.commit();
        } else if(fragment_about_us!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_projection));
            ft.remove(fragment_about_us);
            ft.commit();
        } else if(event_competitions!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(event_competitions);
            ft.commit();
        } else if(event_infotainment!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(event_infotainment);
            ft.commit();
        } else if(event_ideation!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(event_ideation);
            ft.commit();
        } else if(event_extravaganza!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(event_extravaganza);
            ft.commit();
        } else if(event_workshops!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_events));
            ft.remove(event_workshops);
            ft.commit();
        }
        else if(fragment_events!=null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right);
            tvTitle.setText(getString(R.string.txt_projection));
            ft.remove(fragment_events);
            ft.commit();
        } else {
            isLastItem();
        }
    }

    /**
     * Runs when back is pressed on the bottom screen. An open drawer is closed first, and isExit
     * is left unchanged. Otherwise the first press sets isExit and shows a toast. A second press,
     * if no navigation reset isExit in between, runs the default back handling.
     */
    private void isLastItem(){
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if(isExit){
                super.onBackPressed();
            }else{
                isExit = true;
                Toast.makeText(this, "Press back again to exit", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Removes every fragment found under a known tag, each in its own committed transaction with
     * no animation. Tags that are not found are skipped, so an empty frame produces no
     * transactions. Commits are asynchronous, so a caller that adds a fragment afterwards relies
     * on the manager running transactions in commit order.
     */
    private void removeAllFragmentsFromStack() {

        Fragment fragment_home = getSupportFragmentManager().findFragmentByTag("fragment_home");
        Fragment fragment_events = getSupportFragmentManager().findFragmentByTag("fragment_events");
        Fragment fragment_sponsors = getSupportFragmentManager().findFragmentByTag("fragment_sponsors");
        Fragment fragment_about_us = getSupportFragmentManager().findFragmentByTag("fragment_about_us");
        Fragment fragment_contact_us = getSupportFragmentManager().findFragmentByTag("fragment_contact_us");
        Fragment event_competitions = getSupportFragmentManager().findFragmentByTag("event_competitions");
        Fragment event_infotainment = getSupportFragmentManager().findFragmentByTag("event_infotainment");
        Fragment event_ideation = getSupportFragmentManager().findFragmentByTag("event_ideation");
        Fragment event_extravaganza = getSupportFragmentManager().findFragmentByTag("event_extravaganza");
        Fragment event_workshops = getSupportFragmentManager().findFragmentByTag("event_workshops");
        Fragment fragment_event_details = getSupportFragmentManager().findFragmentByTag("fragment_event_details");

        // Overlays are removed first, then Events, and Home last: the reverse of the order in
        // which they stack.
        if (fragment_sponsors != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_sponsors);
            ft.commit();
        }

        if (fragment_about_us != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_about_us);
            ft.commit();
        }
        if (fragment_contact_us != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_contact_us);
            ft.commit();
        }

        if (fragment_event_details != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_event_details);
            ft.commit();
        }

        if (event_competitions != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(event_competitions);
            ft.commit();
        }
        if (event_infotainment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(event_infotainment);
            ft.commit();
        }
        if (event_ideation != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(event_ideation);
            ft.commit();
        }
        if (event_extravaganza != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(event_extravaganza);
            ft.commit();
        }
        if (event_workshops != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(event_workshops);
            ft.commit();
        }

        if (fragment_events != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_events);
            ft.commit();
        }

        if (fragment_home != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.remove(fragment_home);
            ft.commit();
        }
    }

    /**
     * Only logs a message; no screen state is refreshed when the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.v("Log Data ", "onResume called ");
    }
}
