/*
 * Takes the favorite names from Utile.getFav and passes them to MainActivity.list with show true,
 * so a tapped row sends Show its index among the favorites, not a chapter index.
 */
package com.garmenia.litterature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Lists the saved favorites by name, in saved order; each opens Show at its chapter and page.
 */
public class Favorites extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        for (FaveItems f : new Utile(this).getFav()) names.add(f.name);
        MainActivity.list(this, names, true);
    }
}
