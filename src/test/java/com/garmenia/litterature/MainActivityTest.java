/*
 * Robolectric tests of the launcher and favorites screens: they tap list rows or menu items and
 * check the intent each action starts. The helpers find the single ListView a screen shows, click
 * a row, return the started intent and compare its position, title and show extras with those Show
 * reads.
 */
package com.garmenia.litterature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    static ListView list(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Returns null when the click started nothing, which makes assertOpensShow fail on
     * getComponent.
     */
    static Intent tap(Activity activity, int i) {
        shadowOf(list(activity)).performItemClick(i);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpensShow(Intent intent, int position, String title, boolean show) {
        assertEquals(Show.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(title, intent.getStringExtra("title"));
        // The default is the opposite of show, so a missing extra fails instead of passing by
        // chance.
        assertEquals(show, intent.getBooleanExtra("show", !show));
    }

    @Test
    public void tappingAChapterOpensIt() {
        assertEquals(11, list(main).getCount());
        assertOpensShow(tap(main, 4), 4, "The Renaissance period: 1550–1660", false);
    }

    @Test
    public void favoritesListByNameAndOpenByIndex() {
        // Row 1 is Hamlet, stored under chapter 4, yet the intent carries position 1: Show gets
        // the favorites index and looks the entry up itself.
        new Utile(main).saveFavorit(new ArrayList<>(List.of("1@2@Beowulf", "4@10@Hamlet")));
        shadowOf(main).clickMenuItem(R.id.favorites);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Favorites is built from the very intent the menu click started.
        Favorites favorites = Robolectric.buildActivity(Favorites.class, intent).setup().get();
        assertEquals("Hamlet", list(favorites).getItemAtPosition(1));
        assertOpensShow(tap(favorites, 1), 1, "Hamlet", true);
    }

    @Test
    public void darkModeItemFlipsTheAppFlag() {
        shadowOf(main).clickMenuItem(R.id.darkapp);
        assertTrue(Utile.getdarkapp(main));
        MainActivity dark = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dark theme's window background is toolsbardark, so a fresh activity shows it only if
        // the flag was saved.
        assertEquals(main.getColor(R.color.toolsbardark),
                ((ColorDrawable) dark.getWindow().getDecorView().getBackground()).getColor());
    }

    @Test
    public void aboutRateAndShareStartTheirIntents() {
        shadowOf(main).clickMenuItem(R.id.about);
        assertEquals(apropo.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("?id=com.garmenia.litterature"));
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals("market", shadowOf(main).getNextStartedActivity().getData().getScheme());
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.garmenia.litterature"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With checkActivities on, starting an intent nothing resolves throws
        // ActivityNotFoundException, so the market intent fails and rate has to fall back to the
        // web page registered here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }
}
