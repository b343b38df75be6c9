/*
 * Lists the projection team members held in appData, showing each person's name, contact number,
 * email and picture, with all text in the app's custom font. initData creates the per-position
 * view cache before initUi sets the adapter, so the cache exists when getView handles the first
 * row. The adapter reads the list returned by appData.getAlTeam directly, and row views are built
 * once per position and rebound every time they are shown.
 */
package com.altevel.eminence;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.altevel.eminence.model.Team;

import java.util.List;

public class FragmentProjectionTeam extends FragmentBase {

    private ListView lvTeam;
    private AdapterNotificationList adpNotificationList;
    // Inflated item views, kept per list position
    private SparseArray<View> mapViewHolder;

    public static FragmentProjectionTeam newInstance() {
        FragmentProjectionTeam fragment = new FragmentProjectionTeam();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_projection_team, null);
        initData();
        initUi();
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // A new cache for each built view, so rows from an earlier ListView are not reused by the
        // new one.
        mapViewHolder = new SparseArray<>();
    }

    private void initUi() {
        lvTeam = view.findViewById(R.id.lvTeam);
        // The adapter keeps this list reference itself, so getCount and the bound text follow its
        // contents at the time each row is drawn.
        adpNotificationList = new AdapterNotificationList(getActivity(), appData.getAlTeam());
        lvTeam.setAdapter(adpNotificationList);
    }

    private class AdapterNotificationList extends BaseAdapter {
        private Context context;
        private LayoutInflater inflater;
        private List<Team> alTeam;


        public AdapterNotificationList(Context context, List<Team> objects) {
            this.context = context;
            this.alTeam = objects;
            this.inflater = LayoutInflater.from(this.context);


        }

        @Override
        public int getCount() {
            return alTeam.size();
        }

        @Override
        public Team getItem(int position) {
            return alTeam.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // convertView is not used; each position gets its own inflated row, cached in
            // mapViewHolder. A team of ten creates ten row views over the list's life, and each is
            // handed back unchanged when that position scrolls into view again.
            if (mapViewHolder.get(position) == null) {
                View view = inflater.inflate(R.layout.item_projection_team, null);

                holder = initHolder(view, position);

                view.setTag(holder);
                mapViewHolder.put(position, view);
            } else {
                holder = (ViewHolder) mapViewHolder.get(position).getTag();
            }

            // Rebinding every time means a cached row picks up any change to the member now at
            // that position.
            updateHolder(holder, position);
            return mapViewHolder.get(position);
        }

        /**
         * Unlike the event list, number and email stay visible here and rows get no click handler;
         * fonts are set once per row view, not on every bind.
         */
        private ViewHolder initHolder(View convertView, final int pos) {
            ViewHolder holder = new ViewHolder();
            holder.ivProfile = convertView.findViewById(R.id.ivProfile);
            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvName.setTypeface(appData.getCustomFont());

            holder.tvNumber = convertView.findViewById(R.id.tvNumber);
            holder.tvNumber.setTypeface(appData.getCustomFont());

            holder.tvEmail = convertView.findViewById(R.id.tvEmail);
            holder.tvEmail.setTypeface(appData.getCustomFont());

            return holder;
        }

        private void updateHolder(ViewHolder holder, int pos) {

            holder.tvName.setText(alTeam.get(pos).getName());

            holder.tvNumber.setText(alTeam.get(pos).getContactNumber());

            holder.tvEmail.setText(alTeam.get(pos).getEmail());

            // getImage is used as a drawable resource id.
            holder.ivProfile.setImageDrawable(getResources().getDrawable(alTeam.get(pos).getImage()));
        }

        private class ViewHolder {
            private TextView tvNumber;
            private TextView tvEmail;
            private TextView tvName;
            private ImageView ivProfile;
        }

    }

}
