/*
 * Filled by Utile.getFav from each saved chapter@page@name string; Favorites reads only its name.
 */
package com.garmenia.litterature;

/**
 * One saved favorite: the chapter index, the page to open at and the name it was saved under.
 */
public class FaveItems {
    int position;
    int page;
    String name;

    public FaveItems(int position, int page, String name) {
        this.position = position;
        this.page = page;
        this.name = name;
    }
}
