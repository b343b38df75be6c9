package com.altevel.eminence;

import android.support.v4.app.Fragment;
import android.view.View;

import com.altevel.eminence.model.AppData;

/**
 * Base for the section fragments: each keeps its inflated view and the shared AppData.
 */
public class FragmentBase extends Fragment {

    protected View view;

    protected AppData appData;

    /**
     * Subclasses must call this before touching appData, which stays null until then.
     */
    protected void initData() {
        appData = AppData.getInstance(getActivity().getApplicationContext());
    }
}
