/*
 * Launcher screen: picks the theme from the app-wide dark flag, then fills the window with chapter
 * titles through list, the helper Favorites also uses. Menu items open Favorites or apropo, flip
 * the flag and recreate, or hand rate and share to Utile.
 */
package com.garmenia.litterature;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import static com.garmenia.litterature.Utile.getdarkapp;
import static com.garmenia.litterature.Utile.setdarkapp;

/**
 * The launcher screen: lists the chapters, each opening Show, with a menu for favorites, app-wide
 * dark mode, about, rate and share.
 */
public class MainActivity extends AppCompatActivity {
    Utile u = new Utile(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dark theme takes the toolbar and system bar colours that Show takes in dark mode.
        if (getdarkapp(this)) setTheme(R.style.Dark);
        super.onCreate(savedInstanceState);
        // Titles are in chapter order, so a row's position is the chapter index, and show false
        // tells Show to read it that way.
        list(this, Utile.getTitle(), false);
    }

    /**
     * Shows names as a list; tapping entry i opens Show with position i, that name as the title,
     * and show telling whether i indexes the favorites.
     */
    static void list(AppCompatActivity activity, ArrayList<String> names, boolean show) {
        // The ListView alone becomes the content view; the tests find it as the content's first
        // child.
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, i, id) -> activity.startActivity(
                new Intent(activity, Show.class).putExtra("position", i)
                        .putExtra("title", names.get(i)).putExtra("show", show)));
        activity.setContentView(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.favorites) startActivity(new Intent(this, Favorites.class));
        if (id == R.id.darkapp) {
            // The flag is saved before recreate so the new onCreate reads it and calls setTheme
            // ahead of super.onCreate, where the theme has to be set.
            setdarkapp(!getdarkapp(this), this);
            recreate();
        }
        if (id == R.id.about) startActivity(new Intent(this, apropo.class));
        if (id == R.id.rate) u.rateAction(this);
        if (id == R.id.share) u.shareAction(this);
        return super.onOptionsItemSelected(item);
    }
}
