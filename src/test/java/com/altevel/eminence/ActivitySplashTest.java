/*
 * Drives the app from its launcher to Home and checks the splash on the way there. Before launch,
 * a stray Team is put into the AppData singleton, and afterwards the team list must hold exactly
 * the fifteen expected names in order. That shows the splash replaces the list and does not append
 * to it. The splash must not move on right away, and after its timer Home must hold the home
 * fragment and a two-page pager.
 */
package com.altevel.eminence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.altevel.eminence.model.AppData;
import com.altevel.eminence.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command runs this: the app started from its launcher, as far as Home.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void launcherSplashRefillsTeamThenOpensHomeAfterThreeSeconds() throws Exception {
        // A list left from an earlier start is replaced, not added to.
        AppData.getInstance(RuntimeEnvironment.getApplication()).getAlTeam().add(new Team());

        // The launcher activity is looked up from the manifest and not named in the test, so this
        // also checks that the splash is what the launcher opens.
        Activity splash = AppStart.launcher().get();
        assertEquals(ActivitySplash.class, splash.getClass());
        List<String> names = new ArrayList<>();
        for (Team team : AppData.getInstance(splash).getAlTeam()) {
            names.add(team.getName());
        }
        assertArrayEquals(new String[]{"Adam Brooks", "Beth Collins", "Carl Dawson", "Dana Ellis",
                "Evan Foster", "Fred Grant", "Gary Hughes", "Hank Irwin", "Ivy Jensen", "Jack Keller",
                "Kate Lowell", "Liam Moore", "Mia Norton", "Nora Owens", "Owen Pierce"}, names.toArray());
        assertFalse(splash.isFinishing());
        // Straight after setup no activity has been started yet, so Home only follows the timer.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // This waits out the splash's timer and then builds Home from the intent the splash
        // started.
        ActivityHome home = AppStart.homeAfter(splash);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("fragment_home"));
        ViewPager pager = (ViewPager) home.findViewById(R.id.vpSubCat);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Dashboard", pager.getAdapter().getPageTitle(0));
        assertEquals("Projection Team", pager.getAdapter().getPageTitle(1));
    }
}
