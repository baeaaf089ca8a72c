/*
 * A dialog with one text field; Save reads the whole favorites list from Utile, appends key, an @
 * and the typed name, and writes the list back.
 */
package com.garmenia.litterature;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

/**
 * Asks for a name and saves the favorite as "chapter@page@name". An empty name is not saved,
 * so no favorite is listed as a blank line.
 */
public class CustomDialogClass extends AlertDialog {
    EditText name;

    public CustomDialogClass(String key, Activity activity) {
        super(activity);
        name = new EditText(activity);
        setTitle("Favorite name");
        setView(name);
        setButton(BUTTON_POSITIVE, "Save", (dialog, which) -> {
            if (name.getText().length() == 0) return;
            Utile u = new Utile(activity);
            ArrayList<String> favoris = u.getFavorit();
            // With key 4@7, as Show gives for chapter 4 page 7, the name Hamlet is stored as
            // 4@7@Hamlet.
            favoris.add(key + "@" + name.getText());
            u.saveFavorit(favoris);
        });
    }
}
