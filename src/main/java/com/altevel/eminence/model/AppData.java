/*
 * Holds app-wide state in a single lazily created instance. The first getInstance call builds it
 * with the given Context, loads a Typeface from assets and starts an empty team list. Later calls
 * return that same object whatever Context they pass.
 */
package com.altevel.eminence.model;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;

public class AppData {

    private Context context;

    private static AppData instance;

    //fonts
    private Typeface customFont;
    //end

    //teams
    private ArrayList<Team> alTeam;

    private AppData(Context context) {
        this.context = context;

        initFonts();
        alTeam = new ArrayList<>();
    }

    public static AppData getInstance(Context context) {
        if (instance == null) {
            instance = new AppData(context);
        }
        return instance;
    }

    private void initFonts() {
        // This runs inside the constructor, so it needs the context that was stored on the line
        // before.
        setCustomFont(Typeface.createFromAsset(context.getAssets(), "fonts/Sony_Sketch_EF.ttf"));
    }

    public Typeface getCustomFont() {
        return customFont;
    }

    public void setCustomFont(Typeface customFont) {
        this.customFont = customFont;
    }

    /**
     * Returns the stored list itself, so changes made by callers alter the shared team data.
     */
    public ArrayList<Team> getAlTeam() {
        return alTeam;
    }

    public void setAlTeam(ArrayList<Team> alTeam) {
        this.alTeam = alTeam;
    }
}
