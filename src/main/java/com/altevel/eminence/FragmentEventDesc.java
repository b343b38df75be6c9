/*
 * Shows one section of one event as HTML. initData takes the event name and the section key from
 * the arguments and reads the whole JSON asset into a string. initUi parses that string, takes the
 * object stored under the event name, then the value under the section key, and renders it in an
 * HtmlTextView with the custom font. If any step finds nothing or fails, the text view keeps its
 * layout content.
 */
package com.altevel.eminence;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altevel.eminence.htmltextview.HtmlTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class FragmentEventDesc extends FragmentBase {

    /**
     * Set from the arguments in initData; they are the outer and inner JSON keys.
     */
    private String eventName, tag;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The whole asset text, with its line breaks removed.
     */
    private String data;

    /**
     * eventName and tag are the JSON keys looked up in initUi: event name first, then section.
     * They go in the arguments, which the system keeps when it recreates the fragment.
     */
    public static FragmentEventDesc newInstance(String eventName, String tag) {
        FragmentEventDesc fragment = new FragmentEventDesc();
        Bundle args = new Bundle();
        args.putString("eventName", eventName);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.fragment_event_desc, null);
        initData();
        initUi();
        return this.view;
    }

    @Override
    protected void initData() {
        super.initData();
        // getArguments() is non-null only when the fragment was built by newInstance.
        setEventName(getArguments().getString("eventName"));
        setTag(getArguments().getString("tag"));
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = getActivity().getAssets().open("aaa.json");
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            // readLine strips line terminators, so the lines are joined without separators; JSON
            // still parses because newlines between tokens are only whitespace.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
        } catch (IOException e) {
            // On a read failure, buf keeps whatever was read before it, possibly nothing.
            e.printStackTrace();
        }
        // data is never null after this, though it may be empty.
        data = buf.toString();
    }

    private void initUi() {
        HtmlTextView text = view.findViewById(R.id.html_text);

        // Empty or blank data skips parsing, so the text is left unset.
        if (data != null && data.trim().length() > 0) {
            try {
                Log.i("Barodacoders", "Data:" + data);
                JSONObject jsonObject = new JSONObject(data);
                // Both a missing key and an explicit JSON null skip rendering.
                if (jsonObject.has(eventName) && !jsonObject.isNull(eventName)) {
                    JSONObject jsonObjectEvent = jsonObject.getJSONObject(eventName);
                    if (jsonObjectEvent.has(tag) && !jsonObjectEvent.isNull(tag)) {
                        text.setTypeface(appData.getCustomFont());
                        // optString gives the value's string form, so a non-string value under the
                        // key still renders as text.
                        text.setHtmlFromString(jsonObjectEvent.optString(tag), new HtmlTextView.LocalImageGetter());
                    }
                }
            } catch (Exception e) {
                // Any exception here, such as malformed JSON or a non-object value under the event
                // name, leaves the text unset.
                e.printStackTrace();
            }
        }
    }
}
