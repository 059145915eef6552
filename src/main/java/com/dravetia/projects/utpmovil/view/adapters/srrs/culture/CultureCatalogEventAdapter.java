/*
 * Groups culture events by their event type and shows one page per type in a fragment pager. The
 * constructor runs orderDataEvent, which builds the type-to-events map and the ordered list of
 * type names. getCount, getPageTitle and getItem all index that list, so page order follows the
 * first appearance of each type in the input. getItem hands the events of the page's type to a new
 * CultureEventFragment.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.culture;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureEventFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CultureCatalogEventAdapter extends FragmentPagerAdapter {

    private Context context;
    private int idService;
    private FragmentManager fragmentManager;

    private int NUM_ITEMS = 0;
    private List<String> head = new ArrayList<>();
    /**
     * Maps each event type to the events of that type, in input order; its keys match the entries
     * of head one to one.
     */
    private Map<String, ArrayList<CultureEventEntity>> diccEvent;
    private ArrayList<Fragment> mFragment = new ArrayList<>();

    public CultureCatalogEventAdapter(Context context, int idService, ArrayList<CultureEventEntity> dataEvent, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.idService = idService;
        this.fragmentManager = fm;
        orderDataEvent(dataEvent);
    }

    @Override
    public Fragment getItem(int position) {
        // Looks up the type name at the position in head, then that type's events in the map; a
        // position outside head throws.
        Fragment fragment = CultureEventFragment.newInstance(idService, diccEvent.get(head.get(position)));
        mFragment.add(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return head.get(position);
    }

    /**
     * Example: events of types A, B, A give head [A, B] and a map of A to the first and third
     * events and B to the second, so getCount is 2. An empty input leaves zero pages.
     */
    private void orderDataEvent(ArrayList<CultureEventEntity> dataEvent){
        diccEvent = new HashMap<>();
        for(CultureEventEntity typeEvent:dataEvent){
            if(diccEvent.containsKey(typeEvent.getTipoEvento())){
                ArrayList<CultureEventEntity> addEvent = diccEvent.get(typeEvent.getTipoEvento());
                addEvent.add(typeEvent);
                diccEvent.put(typeEvent.getTipoEvento(),addEvent);
            }else{
                head.add(typeEvent.getTipoEvento());
                ArrayList<CultureEventEntity> value = new ArrayList<CultureEventEntity>();
                value.add(typeEvent);
                diccEvent.put(typeEvent.getTipoEvento(),value);
            }
        }

        // NUM_ITEMS belongs to this adapter, so another adapter does not change its count.
        NUM_ITEMS = head.size();
    }
}
