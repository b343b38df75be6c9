/*
 * Runs the splash screen: the logo slides in from the left, the projection and year images slide
 * in from the right, and the name image fades in late. After 3 s, goToHomeScreen is called on the
 * UI thread. While the animations run, loadTeamData refills appData's shared team list with a
 * fixed set of Team entries. The Timer is created in initUi and cancelled in onDestroy, so both
 * must stay paired.
 */
package com.altevel.eminence;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.altevel.eminence.model.Team;

import java.util.Timer;
import java.util.TimerTask;

public class ActivitySplash extends ActivityBase {

    /**
     * Looked up in initUi before any animation method runs, since each animation method uses them
     * directly.
     */
    private ImageView ivLogo, ivProjection, ivYear, ivName;

    /**
     * Kept as a field only so onDestroy can reach the pending navigation task.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // initData only calls the base here, but it runs before initUi so base state such as
        // appData is ready before the views and the team list use it.
        initData();
        initUi();

        // Runs synchronously on the main thread, after the animations have been started.
        loadTeamData();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initUi() {
        ivName = findViewById(R.id.ivName);
        ivLogo = findViewById(R.id.ivLogo);
        ivProjection = findViewById(R.id.ivProjection);
        ivYear = findViewById(R.id.ivYear);

        // All three animations start in the same frame; only the name fade is held back, by its
        // start delay.
        animationRightArrow();
        animationLeftArrow();
        animationFadeIn();

        // The Timer fires on its own background thread, so goToHomeScreen is posted back with
        // runOnUiThread. The 3000 ms delay equals the end of the ivName fade (2500 ms delay + 500
        // ms duration). onDestroy cancels it, so a splash left early opens nothing.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goToHomeScreen();
                    }
                });
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // If the task already ran, cancel has no effect; if it is still pending, it is dropped and
        // goToHomeScreen is never called.
        timer.cancel();
        super.onDestroy();
    }

    private void animationRightArrow() {

        // Alpha is forced to fully opaque so each view shows during its slide, whatever alpha the
        // layout gave it.
        ivProjection.setAlpha(1f);
        // One Animation instance drives both ivProjection and ivYear, so the two slide in step.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_right_to_center);
        ivProjection.startAnimation(anim);
        ivYear.setAlpha(1f);
        ivYear.startAnimation(anim);
    }

    private void animationLeftArrow() {
        ivLogo.setAlpha(1f);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_left_to_center);
        ivLogo.startAnimation(anim);
    }

    private void animationFadeIn() {
        // The "alpha" property is animated from 0 to 1 through the view's alpha setter.
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(ivName, "alpha", 0, 1f);
        alphaAnimation.setStartDelay(2500);
        alphaAnimation.setDuration(500);
        alphaAnimation.start();
    }

    private void loadTeamData() {
        // Drops entries left from an earlier run with the same appData, so the list always ends
        // with exactly the fifteen entries below, in this order.
        if (appData.getAlTeam().size() > 0) {
            appData.getAlTeam().clear();
        }

        // Each entry takes a name, a contact number (empty for the first six), a role text stored
        // through setEmail, and a drawable id.
        Team team = new Team();
        team.setName("Adam Brooks");
        team.setContactNumber("");
        team.setEmail("Chairman");
        team.setImage(R.drawable.shailesh_shah);
        appData.getAlTeam().add(team);

        // The variable is pointed at a fresh Team before each add, so every list element is a
        // separate object.
        team = new Team();
        team.setName("Beth Collins");
        team.setContactNumber("");
        team.setEmail("Vice Chairperson");
        team.setImage(R.drawable.jyotsana_shah);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Carl Dawson");
        team.setContactNumber("");
        team.setEmail("Managing Trustee");
        team.setImage(R.drawable.harsh_shah);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Dana Ellis");
        team.setContactNumber("");
        team.setEmail("Joint Managing Trustee");
        team.setImage(R.drawable.shreya_shah);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Evan Foster");
        team.setContactNumber("");
        team.setEmail("Managing Director");
        team.setImage(R.drawable.jiger_patel);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Fred Grant");
        team.setContactNumber("");
        team.setEmail("Principal");
        team.setImage(R.drawable.principal);
        appData.getAlTeam().add(team);

        // From here on, each entry carries a 10-digit contact number.
        team = new Team();
        team.setName("Gary Hughes");
        team.setContactNumber("5550100001");
        team.setEmail("Assistant Professor,Computer");
        team.setImage(R.drawable.pritesh);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Hank Irwin");
        team.setContactNumber("5550100002");
        team.setEmail("Head Of Department,Electrical");
        team.setImage(R.drawable.deep);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Ivy Jensen");
        team.setContactNumber("5550100003");
        team.setEmail("Head Of Eminence");
        team.setImage(R.drawable.saurabh);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Jack Keller");
        team.setContactNumber("5550100004");
        team.setEmail("Head Of Crafting");
        team.setImage(R.drawable.ronak);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Kate Lowell");
        team.setContactNumber("5550100005");
        team.setEmail("Head Of Designing");
        team.setImage(R.drawable.hetal);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Liam Moore");
        team.setContactNumber("5550100006");
        team.setEmail("Head Of Designing");
        team.setImage(R.drawable.vishal);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Mia Norton");
        team.setContactNumber("5550100007");
        team.setEmail("Head Of Campaining");
        team.setImage(R.drawable.shrey);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Nora Owens");
        team.setContactNumber("5550100008");
        team.setEmail("Head Of Management");
        team.setImage(R.drawable.yash);
        appData.getAlTeam().add(team);

        team = new Team();
        team.setName("Owen Pierce");
        team.setContactNumber("5550100009");
        team.setEmail("Head Of Management");
        team.setImage(R.drawable.mouly);
        appData.getAlTeam().add(team);

    }
}
