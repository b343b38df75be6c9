/*
 * Checks the home screen as a user reaches it: the app is started from its launcher, passes the
 * splash timer and lands on Home before each test. Every interaction is followed by idle, which
 * runs the main thread and draws frames, so drawer motion and fragment transactions have finished
 * before anything is asserted. The tests cover the toolbar title, the two-tab pager, the
 * countdown, the dashboard tiles, the drawer items and the back-button rules. Sections are
 * recognised by their fragment tags in the support fragment manager.
 */
package com.altevel.eminence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevel.eminence.countdownview.CountdownView;
import com.altevel.eminence.model.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    private ActivityHome home;

    @Before
    public void startApp() throws Exception {
        // The full launcher start includes the splash's three-second timer, so each test pays that
        // wait before it begins.
        home = AppStart.home();
    }

    private void idle() {
        // Thirty frames of 33 ms, about one second, is enough for the drawer to finish opening or
        // closing before the next assert.
        AppStart.settle(home);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.tvTitle)).getText().toString();
    }

    private DrawerLayout drawer() {
        return (DrawerLayout) home.findViewById(R.id.drawer_layout);
    }

    /**
     * The navigation toggle has no id here, so every toolbar child other than the title is
     * clicked, and the toggle is one of them.
     */
    private void openDrawer() {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) != home.findViewById(R.id.tvTitle)) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(drawer().isDrawerOpen(GravityCompat.START));
    }

    private boolean shown(String tag) {
        // A section counts as shown while a fragment with its tag is registered, even if another
        // fragment covers it.
        return home.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void homeShowsTitleInCustomFontDrawerToggleAndTwoTabs() {
        TextView title = (TextView) home.findViewById(R.id.tvTitle);
        assertEquals("Projection", title.getText().toString());
        // The same Typeface instance as the one AppData holds, so the title uses the shared font
        // and not a copy loaded on its own.
        assertSame(AppData.getInstance(home).getCustomFont(), title.getTypeface());
        assertEquals(TextUtils.TruncateAt.MARQUEE, title.getEllipsize());
        // A TextView only scrolls its marquee while it is selected, so both the ellipsize mode and
        // the selection are checked.
        assertTrue(title.isSelected());
        openDrawer();

        ViewPager pager = (ViewPager) home.findViewById(R.id.vpSubCat);
        ViewGroup strip = AppStart.tabs(home.findViewById(R.id.tabs));
        assertEquals(2, strip.getChildCount());
        assertEquals("Dashboard", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("Projection Team", ((TextView) strip.getChildAt(1)).getText().toString());
        // Tapping a tab must move the pager, and tapping the first tab must bring it back to page
        // 0.
        strip.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        strip.getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void countdownShowsZeroOncePassedAndTicksEachSecond() {
        CountdownView countdown = (CountdownView) home.findViewById(R.id.CountdownView);
        // Before the test calls start, the view already reads all zeros.
        assertEquals("0 Days 00 Hrs 00 Min 00 Sec", countdown.getText().toString());

        // 90000 ms gives (90000 + 999) / 1000 = 90 seconds, which the view shows as 1 minute 30
        // seconds.
        countdown.start(90000);
        assertEquals("0 Days 00 Hrs 01 Min 30 Sec", countdown.getText().toString());
        // The first tick falls at endTime - 89 * 1000, exactly one second after start, and leaves
        // 89 seconds on the display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 Days 00 Hrs 01 Min 29 Sec", countdown.getText().toString());

        // 2 d 3 h 4 min 5 s is 183845 seconds: 183845 / 86400 = 2 days, 183845 / 3600 % 24 = 3,
        // 183845 / 60 % 60 = 4 and 183845 % 60 = 5.
        countdown.start(Duration.ofDays(2).plusHours(3).plusMinutes(4).plusSeconds(5).toMillis());
        assertEquals("2 Days 03 Hrs 04 Min 05 Sec", countdown.getText().toString());
        // After the end time has passed, the view shows zero and update posts no further tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(3));
        assertEquals("0 Days 00 Hrs 00 Min 00 Sec", countdown.getText().toString());
    }

    @Test
    @Config(qualifiers = "fr")
    public void eventStartParsesOnADeviceInAnotherLanguage() {
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(ShadowLog.getLogsForTag("log").isEmpty());
    }

    @Test
    public void dashboardTilesOpenTheirSectionOverHomeAndBackReturnsHome() {
        // The arrays run in parallel by index; each tile's id is paired with the tag and title
        // that the test expects it to open, in the order shown.
        int[] tiles = {R.id.llDashEvents, R.id.llDashSponsers, R.id.llDashAboutUs, R.id.llDashContactUs};
        String[] tags = {"fragment_events", "fragment_about_us", "fragment_contact_us", "fragment_sponsors"};
        String[] titles = {"Events", "About Us", "Contact Us", "Sponsors"};
        for (int i = 0; i < tiles.length; i++) {
            View tile = home.findViewById(tiles[i]);
            // The tile's label is its second child, and it must match the title the toolbar shows
            // once the section opens.
            assertEquals(titles[i], ((TextView) ((ViewGroup) tile).getChildAt(1)).getText().toString());
            tile.performClick();
            idle();
            assertTrue(shown(tags[i]));
            // A dashboard tile adds its section on top of Home and does not replace it, so both
            // tags are present together.
            assertTrue(shown("fragment_home"));
            assertEquals(titles[i], title());

            // Back pops only the tile's section, which leaves Home and its title in place.
            home.onBackPressed();
            idle();
            assertFalse(shown(tags[i]));
            assertTrue(shown("fragment_home"));
            assertEquals("Projection", title());
        }
    }

    @Test
    public void teamTabListsEveryMemberInOrder() {
        ViewGroup strip = AppStart.tabs(home.findViewById(R.id.tabs));
        strip.getChildAt(1).performClick();
        idle();
        ListView list = (ListView) home.findViewById(R.id.lvTeam);
        // Fifteen members, which matches the list the splash loads.
        assertEquals(15, list.getAdapter().getCount());

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Adam Brooks", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        // The first member has no contact number, so an empty number must show as empty text.
        assertEquals("", ((TextView) first.findViewById(R.id.tvNumber)).getText().toString());
        // The tvEmail view holds the member's title, not an address.
        assertEquals("Chairman", ((TextView) first.findViewById(R.id.tvEmail)).getText().toString());
        View last = list.getAdapter().getView(14, null, list);
        assertEquals("Owen Pierce", ((TextView) last.findViewById(R.id.tvName)).getText().toString());
        assertEquals("5550100009", ((TextView) last.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals("Head Of Management", ((TextView) last.findViewById(R.id.tvEmail)).getText().toString());
        // The shadow records which resource the bitmap came from, which shows that the row's image
        // comes from the member's drawable id.
        assertEquals(R.drawable.mouly, shadowOf(((BitmapDrawable) ((ImageView) last
                .findViewById(R.id.ivProfile)).getDrawable())).getCreatedFromResId());
    }

    @Test
    public void drawerItemsShowTheirSectionAloneAndCloseTheDrawer() {
        // Home comes last, so each loop starts from a different section, and the run ends back on
        // Home.
        int[] items = {R.id.llEvents, R.id.llSponsor, R.id.llAboutUs, R.id.llContactUs, R.id.llHome};
        String[] tags = {"fragment_events", "fragment_sponsors", "fragment_about_us", "fragment_contact_us", "fragment_home"};
        String[] titles = {"Events", "Sponsors", "About Us", "Contact Us", "Projection"};
        for (int i = 0; i < items.length; i++) {
            openDrawer();
            click(items[i]);
            assertFalse(drawer().isDrawerOpen(GravityCompat.START));
            assertEquals(titles[i], title());
            // Exactly one fragment is left, so a drawer item replaces whatever was there before
            // instead of stacking on it.
            assertEquals(1, home.getSupportFragmentManager().getFragments().size());
            assertTrue(shown(tags[i]));
        }
    }

    @Test
    public void backClosesOpenDrawerThenAsksBeforeExitingAndNavigationResetsIt() {
        click(R.id.llSponsor);
        openDrawer();
        home.onBackPressed();
        idle();
        assertFalse(drawer().isDrawerOpen(GravityCompat.START));
        // When the drawer is open, back only closes it, and no exit toast appears.
        assertNull(ShadowToast.getLatestToast());

        home.onBackPressed();
        // The first back on a closed drawer only warns, and the activity stays open.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Moving to another section resets the warning, so the next back shows a second toast
        // instead of exiting.
        click(R.id.llAboutUs);
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // A second back right after the toast finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOnHomeAsksOnceThenFinishes() {
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Back on Home warns without popping Home.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("fragment_home"));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
