/*
 * Integer codes passed to ActivityHome.loadFragments to choose which screen it loads.
 */
package com.altevel.eminence;

public class AppConstants {

    public static final int LOAD_DASHBOARD = 1;
    public static final int LOAD_ABOUT_US = 2;
    public static final int LOAD_CONTACT_US = 3;
    public static final int LOAD_SPONSERS = 4;
    public static final int LOAD_EVENTS = 5;
}
