/*
 * Base class for the app's activities. initData fills appData from AppData.getInstance,
 * hideSoftKeyboard closes the keyboard for the focused view, and goToHomeScreen starts
 * ActivityHome with a slide animation and finishes the current activity.
 */
package com.altevel.eminence;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

import com.altevel.eminence.model.AppData;

public class ActivityBase extends AppCompatActivity {

    protected void initData(){
        appData = AppData.getInstance(getApplicationContext());
    }

    /**
     * Null until a subclass calls initData, so call that before reading this field.
     */
    protected AppData appData;

    protected void hideSoftKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void goToHomeScreen(){
        Intent mainActivity = new Intent(getApplicationContext(), ActivityHome.class);
        startActivity(mainActivity);
        overridePendingTransition(R.anim.slide_in_right_to_left, R.anim.slide_out_right_to_left);
        finish();
    }

}
