/*
 * Checks Utile's fixed chapter page table, the favorites it saves and parses back, and that the
 * two dark flags are stored apart.
 */
package com.garmenia.litterature;

import static org.junit.Assert.*;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void chapterRangesAreContiguousFromPage0To384() {
        int next = 0;
        for (int i = 0; i < Utile.getTitle().size(); i++) {
            // Each chapter has to begin right after the previous one ends, so together they cover
            // pages 0 to 384 with no gap or overlap.
            for (int page : Utile.getPager(i)) assertEquals(next++, page);
        }
        assertEquals(385, next);
        assertEquals(93, Utile.getPager(4).size());
        // An index past the last chapter, such as 11, or below 0 gives an empty list, not an
        // exception.
        assertTrue(Utile.getPager(11).isEmpty());
        assertTrue(Utile.getPager(-1).isEmpty());
    }

    @Test
    public void savedFavoritesParseInOrder() {
        Utile u = new Utile(context);
        // A name may contain @: only the first two split, so the second name keeps Act 1 @
        // Elsinore whole.
        u.saveFavorit(new ArrayList<>(List.of("4@10@Hamlet", "0@0@Act 1 @ Elsinore")));
        ArrayList<FaveItems> fav = u.getFav();
        assertEquals(2, fav.size());
        assertEquals(4, fav.get(0).position);
        assertEquals(10, fav.get(0).page);
        assertEquals("Hamlet", fav.get(0).name);
        assertEquals("Act 1 @ Elsinore", fav.get(1).name);
    }

    @Test
    public void missingOrBadJsonGivesNoFavorites() {
        Utile u = new Utile(context);
        assertTrue(u.getFav().isEmpty());
        // Favorites are kept as JSON under favo; text that does not parse reads back as no
        // favorites instead of throwing.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("favo", "{bad").apply();
        assertTrue(u.getFav().isEmpty());
    }

    @Test
    public void pdfAndAppDarkFlagsAreSeparate() {
        Utile.setdark(true, context);
        assertTrue(Utile.getdark(context));
        assertFalse(Utile.getdarkapp(context));
    }
}
