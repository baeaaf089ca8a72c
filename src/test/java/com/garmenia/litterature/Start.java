/*
 * A single test with no assertions: it fails only if the launcher cannot be found, built or drawn,
 * or the image cannot be written.
 */
package com.garmenia.litterature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, run alone by mvn -q test -Dtest=Start: opens the launcher activity that the manifest
 * names, prints the chapters it lists and draws its window into target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Loading the class by name keeps this working whichever activity the manifest marks as
        // launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible attaches the window and lays it out; without it the decor view measures 0 by 0
        // and createBitmap throws.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Reuses the test helper, so the launcher's content has to be a single ListView.
        ListView list = MainActivityTest.list(activity);
        for (int i = 0; i < list.getCount(); i++) System.out.println(list.getItemAtPosition(i));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless and ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
