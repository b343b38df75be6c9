/*
 * Shows a list of sponsors. onCreateView inflates the layout, creates the backing list and binds
 * it to the ListView through an inner adapter, then fills the list with one hard-coded sponsor.
 * The fragment and the adapter share the same ArrayList. Item views are built once per position
 * and cached in mapViewHolder for the fragment's lifetime.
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

import com.altevel.eminence.model.Sponsor;

import java.util.ArrayList;
import java.util.List;

public class FragmentSponsor extends FragmentBase {
    //inflated item views, cached by position
    private SparseArray<View> mapViewHolder;
    //end

    //ui
    private ListView lvSponsor;
    private AdapterSponsor adpSponsor;
    //end

    //data
    private ArrayList<Sponsor> alSponsor;
    //end

    public static FragmentSponsor newInstance() {
        FragmentSponsor fragment = new FragmentSponsor();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.fragment_sponsor, null);

        // initData must run before initUi, because the adapter is built around alSponsor and would
        // otherwise hold null.
        initData();
        initUi();

        // loadData fills the shared list after setAdapter but before onCreateView returns, so the
        // row is present before the list is first laid out.
        loadData();

        return view;
    }


    @Override
    protected void initData() {
        super.initData();
        mapViewHolder = new SparseArray<>();
        alSponsor = new ArrayList<>();
    }

    private void initUi() {
        lvSponsor = view.findViewById(R.id.lvSponsor);

        // getActivity() supplies the Context that the adapter uses to create its LayoutInflater.
        adpSponsor = new AdapterSponsor(getActivity(), alSponsor);
        lvSponsor.setAdapter(adpSponsor);
    }

    private void loadData() {
        Sponsor sponsor = new Sponsor();
        sponsor.setName("EXAMPLE SPONSOR (0000000000)");
        sponsor.setAddress("Vadodara");
        sponsor.setImage(R.drawable.uber);
        alSponsor.add(sponsor);
    }

    private class AdapterSponsor extends BaseAdapter {

        private Context context;
        private List<Sponsor> alSponsor;
        private LayoutInflater inflater;

        public AdapterSponsor(Context context, List<Sponsor> alSponsor) {
            this.context = context;
            this.alSponsor = alSponsor;

            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return alSponsor.size();
        }

        @Override
        public Sponsor getItem(int position) {
            return alSponsor.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Ignores the recycled convertView and keeps one view per position instead. The first
            // call for position 0 inflates item_sponsor, stores the holder as its tag and caches
            // it. Later calls for position 0 read the holder back from the cached view's tag.
            if (mapViewHolder.get(position) == null) {
                convertView = inflater.inflate(R.layout.item_sponsor, null);
                holder = initHolder(convertView, position);
                convertView.setTag(holder);
                mapViewHolder.put(position, convertView);
            } else {
                holder = (ViewHolder) mapViewHolder.get(position).getTag();
            }

            // Binding runs on both paths, so a cached view is refilled from the current list entry
            // each time.
            updateHolder(holder, position);

            // On the first path this is the convertView that was just inflated and cached.
            return mapViewHolder.get(position);
        }

        private ViewHolder initHolder(View convertView, int pos) {
            ViewHolder holder = new ViewHolder();

            holder.ivProfile = convertView.findViewById(R.id.ivProfile);

            holder.tvName = convertView.findViewById(R.id.tvName);
            holder.tvName.setTypeface(appData.getCustomFont());

            holder.tvAddress = convertView.findViewById(R.id.tvAddress);
            holder.tvAddress.setTypeface(appData.getCustomFont());

            // Marks the name view as selected, which TextView requires for marquee scrolling when
            // the layout enables it.
            holder.tvName.setSelected(true);

            return holder;
        }

        private void updateHolder(ViewHolder holder, int pos) {
            holder.tvName.setText(alSponsor.get(pos).getName());
            holder.tvAddress.setText(alSponsor.get(pos).getAddress());
            // getImage returns a drawable resource id, as set from R.drawable in loadData, and the
            // fragment's Resources resolve that id.
            holder.ivProfile.setImageDrawable(getResources().getDrawable(alSponsor.get(pos).getImage()));
        }

        private class ViewHolder {
            private ImageView ivProfile;
            private TextView tvName, tvAddress;
        }
    }
}
