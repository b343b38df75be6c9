/*
 * Checks the sponsors, about-us and contact-us sections reached from Home's tiles and drawer. Each
 * section is opened by a click and found by its fragment tag once settle has run the transaction.
 * Every text view checked must use the very Typeface instance that AppData holds. The contact
 * section's direction button must start an explicit map navigation intent, which Robolectric
 * records instead of launching.
 */
package com.altevel.eminence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevel.eminence.model.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    private ActivityHome home;
    private Typeface font;

    @Before
    public void startApp() throws Exception {
        home = AppStart.home();
        font = AppData.getInstance(home).getCustomFont();
    }

    /**
     * The returned view belongs to the fragment found by tag, so the tag must be that of the
     * section the click really opens.
     */
    private View open(int item, String tag) {
        home.findViewById(item).performClick();
        AppStart.settle(home);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private TextView text(View section, int id) {
        TextView text = (TextView) section.findViewById(id);
        // Every text read through this helper is also checked for the shared font.
        assertSame(font, text.getTypeface());
        return text;
    }

    @Test
    public void sponsorsListEachSponsorWithImageNameAndAddress() {
        // The tile with this id opens the sponsors section, the same pairing ActivityHomeTest
        // expects.
        View section = open(R.id.llDashContactUs, "fragment_sponsors");
        ListView list = (ListView) section.findViewById(R.id.lvSponsor);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        TextView name = text(row, R.id.tvName);
        // The name line carries the sponsor's number in parentheses after the name.
        assertEquals("EXAMPLE SPONSOR (0000000000)", name.getText().toString());
        assertEquals(TextUtils.TruncateAt.MARQUEE, name.getEllipsize());
        // Selection is what lets a marquee-ellipsized name scroll.
        assertTrue(name.isSelected());
        assertEquals("Vadodara", text(row, R.id.tvAddress).getText().toString());
        // The logo comes from the sponsor's drawable id.
        assertEquals(R.drawable.uber, shadowOf((BitmapDrawable) ((ImageView) row
                .findViewById(R.id.ivProfile)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutUsShowsItsTwoTextsInCustomFont() {
        View section = open(R.id.llAboutUs, "fragment_about_us");
        assertTrue(text(section, R.id.tvAboutParul).getText().length() > 40);
        assertTrue(text(section, R.id.tvProjection).getText().toString().startsWith("Projection"));
    }

    @Test
    public void contactUsShowsDetailsAndDirectionStartsMapNavigation() {
        View section = open(R.id.llDashAboutUs, "fragment_contact_us");
        int[] ids = {R.id.tvAddress, R.id.tvAddressText, R.id.tvEmail, R.id.tvEmailText, R.id.tvContactUs,
                R.id.tvContactUs1, R.id.tvContactUs2};
        for (int id : ids) {
            // Each of the seven fields must hold some text and use the shared font.
            assertTrue(text(section, id).getText().length() > 0);
        }
        assertEquals("projection@example.com", text(section, R.id.tvEmailText).getText().toString());

        section.findViewById(R.id.goToDirection).performClick();
        // Robolectric records the started intent, so it can be inspected without any map app being
        // present.
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("http://maps.google.com/maps?daddr=12.345678,45.678901", map.getDataString());
        // The intent names the maps app's component explicitly, instead of leaving the choice to
        // the system.
        assertEquals("com.google.android.maps.MapsActivity", map.getComponent().getClassName());
        assertEquals("com.google.android.apps.maps", map.getComponent().getPackageName());
        // NEW_TASK must be among the flags; other flags may also be set.
        assertTrue((map.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
