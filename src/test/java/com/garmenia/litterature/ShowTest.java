/*
 * Robolectric tests of Show, the reading screen, driven by the intents MainActivity and Favorites
 * send. They read the pages and start page handed to PDFView from the log line its load writes,
 * add favorites through the real dialog, flip night mode and follow the restart intent, and check
 * ads and dark colours.
 */
package com.garmenia.litterature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    static Show open(Intent intent) {
        return Robolectric.buildActivity(Show.class, intent).setup().get();
    }

    static Intent intent(int position, String title, boolean show) {
        return new Intent(RuntimeEnvironment.getApplication(), Show.class)
                .putExtra("position", position).putExtra("title", title).putExtra("show", show);
    }

    static String lastLoad() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PDFView");
        return logs.get(logs.size() - 1).msg;
    }

    static String load(int from, int to, int page, boolean night) {
        // IntStream.range stops before to, so load(69, 162, 0, false) lists pages 69 to 161, the
        // 93 pages of chapter 4.
        return "load hestoi.pdf pages=" + Arrays.toString(IntStream.range(from, to).toArray())
                + " defaultPage=" + page + " nightMode=" + night;
    }

    static void addFavorite(Show show, String name) {
        shadowOf(show).clickMenuItem(R.id.favo2);
        CustomDialogClass dialog = (CustomDialogClass) ShadowDialog.getLatestDialog();
        dialog.name.setText(name);
        dialog.getButton(CustomDialogClass.BUTTON_POSITIVE).performClick();
        // The dialog's button delivers its click as a message on the main looper, so the save
        // happens only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chapterOpensAtItsFirstPageAndUpFinishes() {
        Show show = open(intent(4, "The Renaissance period: 1550–1660", false));
        assertEquals("The Renaissance period: 1550–1660",
                ((TextView) show.findViewById(R.id.custom_title)).getText().toString());
        assertEquals(load(69, 162, 0, false), lastLoad());
        shadowOf(show).clickMenuItem(android.R.id.home);
        assertTrue(show.isFinishing());
    }

    @Test
    public void favoriteOpensItsChapterAtTheSavedPage() {
        new Utile(RuntimeEnvironment.getApplication())
                .saveFavorit(new ArrayList<>(List.of("1@2@Beowulf", "4@10@Hamlet")));
        Show show = open(intent(1, "Hamlet", true));
        // Favorite index 1 is 4@10@Hamlet, so chapter 4's pages load and the view opens at page
        // 10, not at chapter 1.
        assertEquals(load(69, 162, 10, false), lastLoad());
        assertEquals(10, ((PDFView) show.findViewById(R.id.pdfView)).getCurrentPage());
    }

    @Test
    public void addFavoriteSavesChapterPageAndNameButNoEmptyName() {
        // The currentPage extra becomes the page in the saved key, giving 4@7 for chapter 4.
        Show show = open(intent(4, "The Renaissance period: 1550–1660", false).putExtra("currentPage", 7));
        addFavorite(show, "");
        Utile u = new Utile(show);
        assertTrue(u.getFavorit().isEmpty());
        addFavorite(show, "Hamlet");
        assertEquals(List.of("4@7@Hamlet"), u.getFavorit());
    }

    @Test
    public void favoriteAddedFromAFavoriteNamesItsChapter() {
        Utile u = new Utile(RuntimeEnvironment.getApplication());
        u.saveFavorit(new ArrayList<>(List.of("1@2@Beowulf", "4@10@Hamlet")));
        Show show = open(intent(1, "Hamlet", true));
        addFavorite(show, "Again");
        // Opened from a favorite, the new key takes the favorite's chapter 4 and page 10, not
        // position 1.
        assertEquals("4@10@Again", u.getFavorit().get(2));
    }

    @Test
    public void nightModeFlipsAndRestartsOnTheSamePage() {
        Show show = open(intent(1, "The Old English period", false).putExtra("currentPage", 5));
        shadowOf(show).clickMenuItem(R.id.dark);
        assertTrue(Utile.getdark(show));
        // Night mode makes Show finish and start itself again with the same page in currentPage;
        // the new load uses chapter 1's pages 7 to 21 with nightMode true.
        assertTrue(show.isFinishing());
        Intent next = shadowOf(show).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("currentPage", -1));
        open(next);
        assertEquals(load(7, 22, 5, true), lastLoad());
    }

    @Test
    public void bannerLoadsAndATimerTickShowsAReadyInterstitial() {
        Show show = open(intent(0, "Introduction", false));
        // Idling runs the banner load that AdView posts to the UI thread, so exactly one AdView
        // log line exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertTrue(show.mInterstitialAd.isLoaded());
        show.showInterstitialAd();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // show clears the loaded flag, so still being loaded means Show's close callback loaded a
        // fresh ad.
        assertTrue(show.mInterstitialAd.isLoaded());
    }

    @Test
    public void appWideDarkModeColoursShowAndAbout() {
        int dark = RuntimeEnvironment.getApplication().getColor(R.color.toolsbardark);
        int grey = RuntimeEnvironment.getApplication().getColor(R.color.grey_40);
        apropo light = Robolectric.buildActivity(apropo.class).setup().get();
        // Before the app flag is set the about text is not grey; after it, the about layout is
        // toolsbardark, its text grey_40, and Show's toolbar toolsbardark too.
        assertNotEquals(grey, light.textView.getCurrentTextColor());
        Utile.setdarkapp(true, RuntimeEnvironment.getApplication());
        apropo about = Robolectric.buildActivity(apropo.class).setup().get();
        assertEquals(dark, ((ColorDrawable) about.findViewById(R.id.la1).getBackground()).getColor());
        assertEquals(grey, about.textView.getCurrentTextColor());
        Show show = open(intent(0, "Introduction", false));
        assertEquals(dark, ((ColorDrawable) show.findViewById(R.id.toolbar3).getBackground()).getColor());
    }
}
