/*
 * Static and instance helpers shared by the activities. They provide the chapter titles and the
 * chapter-to-page map read by the PDF screen, and two dark-mode flags kept in separate preference
 * files. They also persist favorites as a JSON list of "chapter@page@name" strings, which getFav
 * parses into FaveItems, plus window coloring and store rate and share intents. The favorite
 * methods depend on the context passed to the constructor.
 */
package com.garmenia.litterature;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Utile {
    /**
     * Only the favorite methods read this. The color, rate and share helpers take their own
     * activity or context.
     */
    Context context ;

    public Utile(Context context){
        this.context=context;
    }

    /**
     * Eleven titles at indices 0 to 10, the same indices getPager maps to page ranges.
     */
    public static ArrayList<String> getTitle(){
        ArrayList<String> titles = new ArrayList<>();
        titles.add("Introduction");
        titles.add("The Old English period");
        titles.add("The early Middle English period");
        titles.add("The later Middle English and early Renaissance periods");
        titles.add("The Renaissance period: 1550–1660");
        titles.add("The Restoration");
        titles.add("The 18th century");
        titles.add("The Romantic period");
        titles.add("The post-Romantic and Victorian eras");
        titles.add("The 20th century");
        titles.add("The 21st century");
        return titles;
    }

    /**
     * Stored in the "saved" file, apart from the "savedapp" flag below, although both use the key
     * "DarkMod". apply updates the in-memory copy at once, so a getdark right after sees the new
     * value.
     */
    public static void setdark (boolean t, Context context){
        SharedPreferences.Editor editor1 = context.getSharedPreferences("saved",
                Context.MODE_PRIVATE).edit();
        editor1.putBoolean("DarkMod", t);
        editor1.apply();
    }

    /**
     * Defaults to false when the flag was never written.
     */
    public static boolean getdark(Context context){
        SharedPreferences prefs1 = context.getSharedPreferences("saved",
                Context.MODE_PRIVATE);
        return prefs1.getBoolean("DarkMod",false);
    }
    public static void setdarkapp (boolean t, Context context){
        SharedPreferences.Editor editor1 = context.getSharedPreferences("savedapp",
                Context.MODE_PRIVATE).edit();
        editor1.putBoolean("DarkMod", t);
        editor1.apply();
    }

    public static boolean getdarkapp(Context context){
        SharedPreferences prefs1 = context.getSharedPreferences("savedapp",
                Context.MODE_PRIVATE);
        return prefs1.getBoolean("DarkMod",false);
    }

    /**
     * Returns zero-based page indices with an exclusive upper bound. For example, p=1 gives 7 to
     * 21, which is 15 pages. The ranges run back to back from 0 to 384 without overlap. Any p
     * outside 0 to 10 yields an empty list.
     */
    public static ArrayList<Integer> getPager(int p){
        ArrayList<Integer> pages = new ArrayList<>();
        if (p==0){
            for (int i=0 ; i<7 ; i++){
                pages.add(i);
            }
        }
        else if (p==1){
            for (int i=7 ; i<22 ; i++){
                pages.add(i);
            }
        }else if (p==2){
            for (int i=22 ; i<35 ; i++){
                pages.add(i);
            }
        }else if (p==3){
            for (int i=35 ; i<69 ; i++){
                pages.add(i);
            }
        }else if (p==4){
            for (int i=69 ; i<162 ; i++){
                pages.add(i);
            }
        }else if (p==5){
            for (int i=162 ; i<197 ; i++){
                pages.add(i);
            }
        }else if (p==6){
            for (int i=197 ; i<239 ; i++){
                pages.add(i);
            }
        }else if (p==7){
            for (int i=239 ; i<280 ; i++){
                pages.add(i);
            }
        }else if (p==8){
            for (int i=280 ; i<314 ; i++){
                pages.add(i);
            }
        }else if (p==9){
            for (int i=314 ; i<383 ; i++){
                pages.add(i);
            }
        }else if (p==10){
            for (int i=383 ; i<385 ; i++){
                pages.add(i);
            }
        }
        return pages;
    }

    /**
     * Overwrites the whole stored list under "favo" in the default preferences, so callers must
     * pass the full list, not one new entry.
     */
    public void saveFavorit(ArrayList<String> list){
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefsEditor.putString("favo", json);
        prefsEditor.apply();
    }
    /**
     * With nothing stored, Gson returns null for a null string and addAll throws. The catch turns
     * that case, or unparsable JSON, into an empty list.
     */
    public ArrayList<String>  getFavorit(){
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = mPrefs.getString("favo", null);
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        ArrayList<String> favoris = new ArrayList<>();
        try {
            favoris.addAll(gson.fromJson(json, type));
        }catch (Exception e){}
        return favoris;
    }

    /**
     * Each entry must split on its first two "@" into three parts (the name keeps any later "@"),
     * and the first two (chapter, page) must be integers. Otherwise parsing throws.
     */
    public ArrayList<FaveItems> getFav(){
        ArrayList<String> favorites = getFavorit();
        ArrayList<FaveItems> f = new ArrayList<>();
        for (int i=0;i<favorites.size();i++){
            // For example, "3@12@My note" gives chapter 3, page 12 and name "My note".
            String[] p = favorites.get(i).split("@", 3);
            f.add(new FaveItems(Integer.parseInt(p[0]), Integer.parseInt(p[1]), p[2]));
        }
        return f;
    }

    public void setSystemBarColor(Activity act,int color) {
        // Status bar coloring needs Lollipop or later. Older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The color argument is a resource id and is resolved to a color value here.
            window.setStatusBarColor(act.getResources().getColor(color));
        }
    }
    public void changeNavigationIconColor(Toolbar toolbar, int color) {
        // The toolbar must already have a navigation icon. Mutating first keeps the tint off other
        // users of the same drawable's shared state.
        Drawable drawable = toolbar.getNavigationIcon();
        drawable.mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    public void rateAction(Context context){
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // The market scheme opens the store app. When no activity handles it, the web page of the
        // same listing opens instead.
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
    public void shareAction(Context context){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id=" + context.getPackageName());
        sendIntent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text.
        context.startActivity(Intent.createChooser(sendIntent,"Partager avec :"));
    }
}
