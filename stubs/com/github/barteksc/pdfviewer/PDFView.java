// Stand-in for the PDF viewer library (a renderer, not served here): it draws nothing. load()
// opens the named asset, so a missing one fails, makes the default page the current one and logs
// what it was given.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.Arrays;

public class PDFView extends View {
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public class Configurator {
        private final String assetName;
        private int[] pages;
        private int defaultPage;
        private boolean nightMode;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator pages(int... pages) {
            this.pages = pages;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public void load() {
            try {
                getContext().getAssets().open(assetName).close();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open asset " + assetName, e);
            }
            // Set at once here; the library decodes the document in a background task and moves to
            // the default page only when loading completes.
            currentPage = defaultPage;
            Log.i("PDFView", "load " + assetName + " pages=" + Arrays.toString(pages)
                    + " defaultPage=" + defaultPage + " nightMode=" + nightMode);
        }
    }
}
