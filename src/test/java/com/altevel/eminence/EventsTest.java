/*
 * Exercises the events section from the category grid through the per-category event lists down to
 * each event's four-tab details view. Expected text is compared against the aaa.json asset, which
 * events() reads in full, and each details page is found under the tag FragmentPagerAdapter gives
 * it. Every tap is followed by AppStart.settle, so transactions and view layout have completed
 * before fragments and their views are looked up. Other tests rebuild fragments from their
 * arguments and saved state, and feed FragmentEventDesc an unknown event or section, to check that
 * content survives or stays empty.
 */
package com.altevel.eminence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * TILES, LABELS and COUNTS are parallel by category index, and TAGS gives the tag of the list
     * fragment that each tile opens.
     */
    private static final int[] TILES = {R.id.ivNonTechnical, R.id.ivMechanical, R.id.ivElectrical,
            R.id.ivComputer, R.id.ivElectronicsAndCommunication, R.id.ivCivil};
    private static final int[] LABELS = {R.id.tvComp, R.id.tvInfo, R.id.tvIdea, R.id.tvExtra, R.id.tvWork, R.id.tvCivil};
    private static final int[] COUNTS = {R.id.tvCompNum, R.id.tvInfoNum, R.id.tvIdeaNum, R.id.tvExtraNum,
            R.id.tvWorkNum, R.id.tvCivilNum};
    private static final String[] TAGS = {"event_competitions", "event_infotainment", "event_ideation",
            "event_extravaganza", "event_workshops", "event_workshops"};
    /**
     * The keys of each event's object in aaa.json, in the same order as the detail tabs.
     */
    private static final String[] SECTIONS = {"desc", "round", "rules", "contact"};

    private ActivityHome home;

    @Before
    public void startApp() throws Exception {
        home = AppStart.home();
    }

    private Fragment fragment(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String title() {
        return ((TextView) home.findViewById(R.id.tvTitle)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        AppStart.settle(home);
    }

    /**
     * The caller must already have the events section showing, because the tile is looked up
     * inside fragment_events.
     */
    private ListView openList(int tile) {
        tap(fragment("fragment_events").getView().findViewById(TILES[tile]));
        return (ListView) fragment(TAGS[tile]).getView().findViewById(R.id.lvTeam);
    }

    private static JSONObject events() throws Exception {
        try (InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets().open("aaa.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // asset as one string.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    @Test
    public void categoryTilesOpenTheirEventListsAndBackReturnsToCategories() {
        String[] labels = {"Robotron", "Circutron", "Civilians", "Techies", "Voltaic", "Non Technoholic"};
        // The counts add up to 26, the total that the full-asset test expects.
        int[] counts = {3, 2, 2, 4, 4, 11};
        String[] firstRows = {"Robo Race", "Line Followers", "Structomania", "Doodle Making", "Brain Pop",
                "Big Boss \u2013 Season 3"};
        tap(home.findViewById(R.id.llDashEvents));
        View categories = fragment("fragment_events").getView();
        for (int i = 0; i < TILES.length; i++) {
            assertEquals(labels[i], ((TextView) categories.findViewById(LABELS[i])).getText().toString());
            assertEquals(counts[i] + " Events", ((TextView) categories.findViewById(COUNTS[i])).getText().toString());

            ListView list = openList(i);
            assertEquals(counts[i], list.getAdapter().getCount());
            // getChildAt needs rows that were actually laid out, which settle has already done.
            View row = list.getChildAt(0);
            assertEquals(firstRows[i], ((TextView) row.findViewById(R.id.tvName)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.ivProfile)).getDrawable() instanceof BitmapDrawable);
            // Event rows reuse the team row layout but hide its number field.
            assertEquals(View.GONE, row.findViewById(R.id.tvNumber).getVisibility());

            // Back pops only the list, which returns the user to the category grid.
            home.onBackPressed();
            AppStart.settle(home);
            assertNull(fragment(TAGS[i]));
            assertNotNull(fragment("fragment_events"));
            assertEquals("Events", title());
        }
    }

    @Test
    public void eventRowOpensDetailsWithFourFormattedSectionsFromAsset() throws Exception {
        JSONObject event = events().getJSONObject("Robo Race");
        tap(home.findViewById(R.id.llDashEvents));
        ListView list = openList(0);
        tap(list.getChildAt(0).findViewById(R.id.rlMain));
        Fragment details = fragment("fragment_event_details");
        assertEquals("Robo Race", title());

        ViewPager pager = (ViewPager) details.getView().findViewById(R.id.vpSubCat);
        ViewGroup strip = AppStart.tabs(details.getView().findViewById(R.id.tabs));
        String[] tabs = {"Description", "Rounds", "Rules", "Contact"};
        for (int i = 0; i < SECTIONS.length; i++) {
            assertEquals(tabs[i], ((TextView) strip.getChildAt(i)).getText().toString());
            tap(strip.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, which
            // is how the page for tab i is found.
            Fragment page = details.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.vpSubCat + ":" + i);
            TextView text = (TextView) page.getView().findViewById(R.id.html_text);
            String html = event.getString(SECTIONS[i]);
            // Comparing against Html.fromHtml of the same asset string, with no tags left over,
            // shows the page renders the HTML instead of showing it raw.
            assertEquals(Html.fromHtml(html, null, null).toString(), text.getText().toString());
            assertFalse(text.getText().toString().contains("<"));
            Spanned spanned = (Spanned) text.getText();
            // A section that begins with a list is allowed to have no bold or italic span; every
            // other section must have one.
            assertTrue(spanned.getSpans(0, spanned.length(), StyleSpan.class).length > 0
                    || html.startsWith("<ul>"));
            if (i == 0) {
                ImageSpan[] images = spanned.getSpans(0, spanned.length(), ImageSpan.class);
                // The description's img src resolves to the drawable of that name, as
                // LocalImageGetter does.
                assertEquals(R.drawable.robo_race,
                        shadowOf((BitmapDrawable) images[0].getDrawable()).getCreatedFromResId());
            }
        }

        home.onBackPressed();
        AppStart.settle(home);
        assertNull(fragment("fragment_event_details"));
        assertNotNull(fragment("event_competitions"));
        assertEquals("Events", title());
    }

    @Test
    public void everyListedEventHasItsFourSectionsInAsset() throws Exception {
        JSONObject events = events();
        // Opened from the drawer this time, so no Home sits beneath the events section.
        home.findViewById(R.id.llEvents).performClick();
        AppStart.settle(home);
        int rows = 0;
        for (int i = 0; i < TILES.length; i++) {
            ListView list = openList(i);
            for (int row = 0; row < list.getAdapter().getCount(); row++, rows++) {
                View view = list.getAdapter().getView(row, null, list);
                String name = ((TextView) view.findViewById(R.id.tvName)).getText().toString();
                assertTrue(name, events.has(name));
                for (String section : SECTIONS) {
                    // optString returns an empty string for a missing key, so a missing section
                    // fails here the same way an empty one does.
                    assertFalse(name + " " + section, events.getJSONObject(name).optString(section).isEmpty());
                }
            }
            // Opened from the drawer, with no Home beneath: back still removes only the list.
            home.onBackPressed();
            AppStart.settle(home);
            assertNull(fragment(TAGS[i]));
            assertEquals("Events", title());
        }
        // The row total equals the number of entries in the asset, so the lists and aaa.json have
        // the same size.
        assertEquals(26, rows);
        assertEquals(26, events.length());
    }

    /** Brings a fragment back as the system does: from its class name, arguments and saved state. */
    private Fragment recreate(Fragment old) {
        // Only the class name and the arguments are carried over; a fragment that relied on fields
        // set any other way would come back empty.
        Fragment fragment = Fragment.instantiate(home, old.getClass().getName(), old.getArguments());
        fragment.setInitialSavedState(home.getSupportFragmentManager().saveFragmentInstanceState(old));
        // The rebuilt fragment takes the old one's place and tag, so the lookups by tag still find
        // it.
        home.getSupportFragmentManager().beginTransaction().remove(old)
                .add(R.id.content_frame, fragment, old.getTag()).commit();
        AppStart.settle(home);
        return fragment;
    }

    private static String pageText(Fragment details, int page) {
        Fragment desc = details.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vpSubCat + ":" + page);
        return ((TextView) desc.getView().findViewById(R.id.html_text)).getText().toString();
    }

    @Test
    public void eventListAndDetailsKeepTheirContentWhenRebuilt() throws Exception {
        JSONObject event = events().getJSONObject("Robo Race");
        tap(home.findViewById(R.id.llDashEvents));
        openList(0);
        Fragment list = fragment(TAGS[0]);
        // Detach and attach destroy and rebuild the view while keeping the same fragment instance.
        home.getSupportFragmentManager().beginTransaction().detach(list).commit();
        home.getSupportFragmentManager().beginTransaction().attach(list).commit();
        AppStart.settle(home);
        assertEquals(3, ((ListView) list.getView().findViewById(R.id.lvTeam)).getAdapter().getCount());

        // A fresh instance must still list the three events of the first category.
        ListView rows = (ListView) recreate(list).getView().findViewById(R.id.lvTeam);
        assertEquals(3, rows.getAdapter().getCount());
        tap(rows.getChildAt(0).findViewById(R.id.rlMain));
        Fragment details = recreate(fragment("fragment_event_details"));
        // Page 0 comes back from the saved state, page 3 is made anew by the pager.
        assertEquals(Html.fromHtml(event.getString("desc"), null, null).toString(), pageText(details, 0));
        tap(AppStart.tabs(details.getView().findViewById(R.id.tabs)).getChildAt(3));
        assertEquals(Html.fromHtml(event.getString("contact"), null, null).toString(), pageText(details, 3));
    }

    @Test
    public void unknownEventOrMissingSectionLeavesTextEmpty() {
        // An event name missing from the asset, and a section key that exists for no event, should
        // both give empty text instead of an error.
        String[][] cases = {{"No Such Event", "desc"}, {"Robo Race", "venue"}};
        for (String[] c : cases) {
            FragmentEventDesc page = FragmentEventDesc.newInstance(c[0], c[1]);
            // Added without a tag, since the page is reached directly through the instance
            // newInstance returned.
            home.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, page).commit();
            AppStart.settle(home);
            assertEquals("", ((TextView) page.getView().findViewById(R.id.html_text)).getText().toString());
        }
    }
}
