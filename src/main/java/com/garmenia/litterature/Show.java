package com.garmenia.litterature;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.garmenia.litterature.Utile.getPager;
import static com.garmenia.litterature.Utile.getdark;
import static com.garmenia.litterature.Utile.getdarkapp;
import static com.garmenia.litterature.Utile.setdark;

/**
 * Displays one chapter of the bundled PDF, either picked directly or reopened from a saved
 * favorite, with a banner and an interstitial ad shown on a timer.
 */
public class Show extends AppCompatActivity {
    private boolean show;
    private PDFView pdfView ;
    private int position ;
    private String title ;
    private Toolbar toolbar ;private ActionBar actionBar;
    private AdView mAdView ;
    private boolean isVisible;
    InterstitialAd mInterstitialAd;
    Context context =this;
    private ScheduledExecutorService scheduler;
    Utile u = new Utile(context);private int currentPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        // Extras must be read first, because initToolbar and loadChapter use the title and
        // position they set.
        readExtras();
        // Binds pdfView and the toolbar, which loadChapter and the color calls below both need.
        initToolbar();
        loadChapter();
        banner();
        interstitialAd();
        if(getdarkapp(this)){
            u.setSystemBarColor(this,R.color.systembardark);
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolsbardark));
        }
        // Runs after initToolbar has enabled the up button, which is what gives the toolbar a
        // navigation icon to tint.
        u.changeNavigationIconColor
                (toolbar,getResources().getColor(R.color.grey_0));
        toolbar.setTitleTextColor(getResources().getColor(R.color.grey_0));
    }

    /**
     * Loads one chapter's page range into pdfView. With show false, position is the chapter index.
     * With show true, position indexes the saved favorites, and that entry supplies the chapter
     * (which then replaces position, so a favorite added here names it) and the page to open at.
     */
    private void loadChapter() {
       if (show==false ) {
           setTitle(title);
           // Copied into an int array because pages() takes primitive page indices; chapter 1, for
           // example, gives 7 through 21.
           int[] ints = new int[getPager(position).size()];
           for (int i=0;i<getPager(position).size();i++)
           {
               ints[i]=getPager(position).get(i);
           }

           pdfView.fromAsset("hestoi.pdf")
               .nightMode(getdark(this))
               .pages(ints)
               .load();
           // A nonzero currentPage comes from restart(). The same range is loaded again, opened at
           // that page, so a theme toggle keeps the reading place.
           if (currentPage !=0){
               pdfView.fromAsset("hestoi.pdf")
                       .nightMode(getdark(this))
                       .pages(ints)
                       .defaultPage(currentPage)
                       .load();
           }
       }else {
           ArrayList<FaveItems> favorites = u.getFav();
           // Throws if position is not a valid favorites index.
           int chapter = favorites.get(position).position;
           int page = favorites.get(position).page;
           position = chapter;

           int[] ints = new int[getPager(chapter).size()];
           for (int i=0;i<getPager(chapter).size();i++)
           {
               ints[i]=getPager(chapter).get(i);
           }
           pdfView.fromAsset("hestoi.pdf")
               .nightMode(getdark(this))
               .pages(ints)
               .defaultPage(page)
               .load();
           if (currentPage !=0){
               pdfView.fromAsset("hestoi.pdf")
                       .nightMode(getdark(this))
                       .pages(ints)
                       .defaultPage(currentPage)
                       .load();
           }
       }
    }

    /**
     * Reads position, show, title and currentPage from the launching intent. currentPage is 0 when
     * that extra is absent.
     */
    private void readExtras() {
        Bundle b=getIntent().getExtras();
        position=b.getInt("position");
         show=b.getBoolean("show");
         title=b.getString("title");
         if (b != null) {
         currentPage = b.getInt("currentPage");
           }
    }

 private void initToolbar(){

     pdfView = findViewById(R.id.pdfView);

     toolbar = findViewById(R.id.toolbar3);
     setSupportActionBar(toolbar);
     actionBar = getSupportActionBar();
     actionBar.setDisplayHomeAsUpEnabled(true);
     actionBar.setHomeButtonEnabled(true);
     actionBar.setTitle("");
     TextView mTitle = findViewById(R.id.custom_title);

     // The custom title view uses the bundled font. The action bar's own title is blanked so the
     // title does not show twice.
     final Typeface myTypeface = Typeface.createFromAsset(getAssets(),
             "roman.ttf");
     mTitle.setText(title);

     mTitle.setTypeface(myTypeface);

 }

    /**
     * Relaunches this activity with the same extras plus the current page, so onCreate runs again
     * and picks up changed preferences.
     */
    public void restart(){
        Intent mStartActivity = getIntent();

        mStartActivity.putExtra("currentPage", pdfView.getCurrentPage());
        finish();

               startActivity(mStartActivity);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menup, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favo2) {
            int currentPage = pdfView.getCurrentPage();
             // The favorite key has the form "position@page", and getFav splits saved entries on
             // "@".
             new CustomDialogClass(String.valueOf(position)+"@"+currentPage,this).show();
        }
        if (id ==R.id.dark)
        {
            // Flips only the PDF night-mode flag, then restarts, because nightMode is applied only
            // when the document loads.
            if (getdark(this)){
                setdark(false,this);
                this.restart();
            }else {
                setdark(true,this);
                this.restart();
            }
        }

        if (id == android.R.id.home) {
           finish();

        }


        return super.onOptionsItemSelected(item);

    }

    private void banner() {

        mAdView = findViewById(R.id.adView2);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        //Get Ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        {

            //method to load the Adview here
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });
        }

    }
    /**
     * If no ad has loaded yet, this tick is skipped and the next attempt comes on the following
     * scheduler tick.
     */
    public void showInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Log.d("TAG", " Interstitial not loaded");
        }
    }
    public void interstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Set the AdListener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
            }
        });
        // Requests a fresh ad on close so the next tick has one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;

        // Guarded so only one timer exists while the activity is visible; onStop clears it.
        if(scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    Log.i("hello", "world");
                    // The timer runs on a background thread, so showing the ad is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialAd();
                        }
                    });
                }
            }, 10, 120, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ads while the activity is hidden. A shut-down executor cannot be reused, so it is
        // dropped and onStart builds a new one.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;
    }
}
