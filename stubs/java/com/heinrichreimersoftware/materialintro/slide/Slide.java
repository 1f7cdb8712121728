package com.heinrichreimersoftware.materialintro.slide;

import androidx.fragment.app.Fragment;

/** Stand-in for material-intro's Slide: what the intro activity shows for one page. */
public abstract class Slide {
    public abstract Fragment getFragment();

    /** Colour resource of the page. */
    public abstract int getBackground();

    /** Colour resource of the status bar on this page. */
    public abstract int getBackgroundDark();

    /** The permission that must be granted before the intro moves past this page, or null. */
    public String getPermission() {
        return null;
    }
}
