/*
 * Shows one category of events as a list, the category being an integer that the caller stores in
 * the fragment arguments through newInstance. onCreateView inflates the layout, then initData
 * reads that integer and fills alEvents from a fixed set of names and drawables, and only then
 * does initUi hand alEvents to the adapter, so the list is complete before the ListView first asks
 * for rows. The adapter builds each row view once per position and keeps it in mapViewHolder,
 * rebinding name and image on every getView call. Tapping a row passes the name shown in it to
 * ActivityHome.loadEventDetails.
 */
package com.altevel.eminence;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altevel.eminence.model.Event;

import java.util.ArrayList;
import java.util.List;

public class FragmentEventList extends FragmentBase {

    private ListView lvTeam;
    private AdapterNotificationList adpNotificationList;
    /**
     * Backing list shared by reference with the adapter; it is cleared and refilled in place,
     * never replaced, so the adapter built in initUi reads the same object that initData filled.
     */
    private ArrayList<Event> alEvents = new ArrayList<>();
    // Inflated item views, kept per list position
    private SparseArray<View> mapViewHolder;
    /**
     * Category number read from the arguments; values 1 to 6 pick a load method in initData, and
     * any other value matches no case and leaves the list empty.
     */
    private int eventType;

    /**
     * initData sets it from the arguments, which the system keeps when it recreates the fragment.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Stores eType under the key "eventType", the same key initData reads back with getInt; a
     * bundle without that key would yield 0, which selects no category.
     */
    public static FragmentEventList newInstance(int eType) {
        FragmentEventList fragmentEventList = new FragmentEventList();
        Bundle args = new Bundle();
        args.putInt("eventType", eType);
        fragmentEventList.setArguments(args);
        return fragmentEventList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_projection_team, null);
        // initData must come before initUi: the adapter is given alEvents as it stands, and
        // nothing here calls notifyDataSetChanged after later changes.
        initData();
        initUi();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the arguments without a null check, so the fragment has to be built through
        // newInstance, which is what sets them.
        setEventType(getArguments().getInt("eventType"));
        // Each case appends the events of one category to alEvents, emptied first because a
        // rebuilt view runs this again. The type numbers must match the ones FragmentEvents
        // passes to newInstance.
        alEvents.clear();
        switch (eventType) {
            case 1:
                loadRobotron();
                break;
            case 2:
                loadCircutron();
                break;
            case 3:
                loadCivilians();
                break;
            case 4:
                loadTechies();
                break;
            case 5:
                loadVoltaic();
                break;
            case 6:
                loadNonTechnoholic();
                break;
        }

        // A new cache each time the view is built, so rows inflated for an earlier ListView are
        // not handed to the new one.
        mapViewHolder = new SparseArray<>();
    }

    private void initUi() {
        lvTeam = view.findViewById(R.id.lvTeam);
        adpNotificationList = new AdapterNotificationList(getActivity(), alEvents);
        lvTeam.setAdapter(adpNotificationList);
    }

    /**
     * Adapter over the fragment's alEvents list; a row's id is its position, and the count follows
     * the list size at the moment the ListView asks.
     */
    private class AdapterNotificationList extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<Event> alEvents;


        public AdapterNotificationList(Context context, List<Event> objects) {
            this.context = context;
            this.alEvents = objects;
            this.inflater = LayoutInflater.from(this.context);


        }

        @Override
        public int getCount() {
            return alEvents.size();
        }

        @Override
        public Event getItem(int position) {
            return alEvents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // convertView is not used: each position gets its own row view, inflated on its first
            // request and looked up in mapViewHolder afterwards. With four events, at most four
            // row views are ever created, and scrolling back to position 2 returns the same view
            // built for it earlier.
            if (mapViewHolder.get(position) == null) {
                View view = inflater.inflate(R.layout.item_projection_team, null);

                holder = initHolder(view, position);

                view.setTag(holder);
                mapViewHolder.put(position, view);
            } else {
                holder = (ViewHolder) mapViewHolder.get(position).getTag();
            }

            // Bound on every call, so a cached view still shows the event now at its position.
            updateHolder(holder, position);
            return mapViewHolder.get(position);
        }

        /**
         * Hides the number and email fields, which event rows leave empty, and attaches the click
         * handler once per row view rather than on each bind.
         */
        private ViewHolder initHolder(View convertView, final int pos) {
            final ViewHolder holder = new ViewHolder();
            holder.rlMain = convertView.findViewById(R.id.rlMain);
            holder.ivProfile = convertView.findViewById(R.id.ivProfile);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvName.setTypeface(appData.getCustomFont());

            holder.tvNumber = convertView.findViewById(R.id.tvNumber);
            holder.tvNumber.setVisibility(View.GONE);


            holder.tvEmail = convertView.findViewById(R.id.tvEmail);
            holder.tvEmail.setVisibility(View.GONE);

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is read from the TextView at click time rather than captured from
                    // pos, so it follows whatever updateHolder last set; getActivity() is null
                    // once the fragment is detached, and the cast requires the host to be
                    // ActivityHome.
                    if (getActivity() != null)
                        ((ActivityHome) getActivity()).loadEventDetails(holder.tvName.getText().toString());
                }
            });
            return holder;
        }

        private void updateHolder(ViewHolder holder, int pos) {

            holder.tvName.setText(alEvents.get(pos).getName());

            // getImage returns the drawable resource id given in the load methods, for example
            // R.drawable.robo_race.
            holder.ivProfile.setImageDrawable(getResources().getDrawable(alEvents.get(pos).getImage()));
        }

        private class ViewHolder {
            private RelativeLayout rlMain;
            private TextView tvNumber;
            private TextView tvEmail;
            private TextView tvName;
            private ImageView ivProfile;
        }

    }

    /**
     * Each load method appends new Event objects in display order, so the order of these blocks is
     * the order of the rows; this category gives three rows, and loadNonTechnoholic gives eleven.
     */
    private void loadRobotron() {
        Event event = new Event();
        event.setName("Robo Race");
        event.setImage(R.drawable.robo_race);
        alEvents.add(event);

        event = new Event();
        event.setName("Domino Fight");
        event.setImage(R.drawable.domino);
        alEvents.add(event);

        event = new Event();
        event.setName("Robo War");
        event.setImage(R.drawable.robo_fight);
        alEvents.add(event);
    }

    private void loadCircutron() {
        Event event = new Event();
        event.setName("Line Followers");
        event.setImage(R.drawable.line_followers);
        alEvents.add(event);

        event = new Event();
        event.setName("Digitronics");
        event.setImage(R.drawable.digitronics);
        alEvents.add(event);
    }

    private void loadVoltaic() {
        Event event = new Event();
        event.setName("Brain Pop");
        event.setImage(R.drawable.brain_pop);
        alEvents.add(event);

        event = new Event();
        event.setName("Treasure Hunt");
        event.setImage(R.drawable.treasure_hunt);
        alEvents.add(event);

        event = new Event();
        event.setName("Box Cricket");
        event.setImage(R.drawable.box_cricket);
        alEvents.add(event);

        event = new Event();
        event.setName("Circuit Mantra");
        event.setImage(R.drawable.circuit_mantra);
        alEvents.add(event);
    }

    private void loadTechies() {
        Event event = new Event();
        event.setName("Doodle Making");
        event.setImage(R.drawable.doodle);
        alEvents.add(event);

        event = new Event();
        event.setName("Code Test");
        event.setImage(R.drawable.code_test);
        alEvents.add(event);

        event = new Event();
        event.setName("Code Encounter");
        event.setImage(R.drawable.code_encounter);
        alEvents.add(event);

        event = new Event();
        event.setName("Logo Design");
        event.setImage(R.drawable.logo_design);
        alEvents.add(event);
    }

    private void loadCivilians() {
        Event event = new Event();
        event.setName("Structomania");
        event.setImage(R.drawable.structomania);
        alEvents.add(event);

        event = new Event();
        event.setName("Creato");
        event.setImage(R.drawable.creato);
        alEvents.add(event);
    }

    private void loadNonTechnoholic() {
        Event event = new Event();
        event.setName("Big Boss \u2013 Season 3");
        event.setImage(R.drawable.big_boss);
        alEvents.add(event);

        event = new Event();
        event.setName("Make Your Move");
        event.setImage(R.drawable.make_your_move);
        alEvents.add(event);

        event = new Event();
        event.setName("Roadside Hero - Season 4");
        event.setImage(R.drawable.roadside_hero);
        alEvents.add(event);

        event = new Event();
        event.setName("Picobia");
        event.setImage(R.drawable.picobia);
        alEvents.add(event);

        event = new Event();
        event.setName("Counter Strike");
        event.setImage(R.drawable.counter_strike);
        alEvents.add(event);

        event = new Event();
        event.setName("Minute to Win it");
        event.setImage(R.drawable.minute_to_win);
        alEvents.add(event);

        event = new Event();
        event.setName("Selfie Scavenger Hunt");
        event.setImage(R.drawable.selfie);
        alEvents.add(event);

        event = new Event();
        event.setName("Action Mania");
        event.setImage(R.drawable.action_mania);
        alEvents.add(event);

        event = new Event();
        event.setName("Reality Or Survive");
        event.setImage(R.drawable.reality_or_servive);
        alEvents.add(event);

        event = new Event();
        event.setName("Talent Hunt");
        event.setImage(R.drawable.talent_hunt);
        alEvents.add(event);

        event = new Event();
        event.setName("Live PlayStore");
        event.setImage(R.drawable.live_playstore);
        alEvents.add(event);
    }

}
