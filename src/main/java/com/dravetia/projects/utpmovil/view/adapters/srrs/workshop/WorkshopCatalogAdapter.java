/*
 * Pager with one page per distinct workshop type. The constructor groups the workshops by
 * getTipoTaller into a map of lists. It also records each type once, in the order it first
 * appears, and that list gives both the page order and the page titles. getItem builds a
 * WorkshopCatalogFragment from the list for the type at that position.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.workshop;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.workshop.WorkshopCatalogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkshopCatalogAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Workshop type to the workshops of that type, in input order. It is filled only by
     * orderDataWorkshop.
     */
    private Map<String, ArrayList<WorkshopEntity>> diccWorkshop;
    /**
     * Distinct types in first-seen order; the page index maps to a map key through this list.
     */
    private List<String> head = new ArrayList<>();
    /**
     * Page count of this instance, set from the number of distinct workshop types.
     */
    private int NUM_ITEMS;

    public WorkshopCatalogAdapter(Context context, ArrayList<WorkshopEntity> dataWorkshop, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        orderDataWorkshop(dataWorkshop);
    }

    @Override
    public Fragment getItem(int position) {
        // Position goes to head to find the type, and the type goes to the map to find its list.
        Fragment fragment = WorkshopCatalogFragment.newInstance(diccWorkshop.get(head.get(position)));
        return fragment;
    }


    @Override
    public int getCount() {
        return (NUM_ITEMS);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return head.get(position);
    }


    /**
     * Example: workshops w1 of type A, w2 of type B and w3 of type A give head [A, B], map A to
     * [w1, w3] and B to [w2], so there are 2 pages.
     */
    private void orderDataWorkshop(ArrayList<WorkshopEntity> dataWorkshop) {

        diccWorkshop = new HashMap<>();

        for (WorkshopEntity typeWorkshop : dataWorkshop) {
            if (diccWorkshop.containsKey(typeWorkshop.getTipoTaller())) {
                ArrayList<WorkshopEntity> addWorkshop = diccWorkshop.get(typeWorkshop.getTipoTaller());
                addWorkshop.add(typeWorkshop);
                diccWorkshop.put(typeWorkshop.getTipoTaller(), addWorkshop);
            } else {
                head.add(typeWorkshop.getTipoTaller());
                ArrayList<WorkshopEntity> value = new ArrayList<>();
                value.add(typeWorkshop);
                diccWorkshop.put(typeWorkshop.getTipoTaller(), value);
            }
        }

        // An empty input list gives head size 0, so the pager has no pages.
        NUM_ITEMS = head.size();
    }


}
