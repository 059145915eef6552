/*
 * Feeds a ViewPager with one StadiumDateFragment per date string. Each fragment gets the same
 * service, campus, venue, sport and capacity values plus its own date. FragmentPagerAdapter calls
 * getItem when it needs a fragment for a page, and getCount tells it how many pages exist.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.stadium;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumDateFragment;

import java.util.List;

/**
 * Adapter del viewpage de fechas de la reserva de un polideportivo.
 * */

public class StadiumDateAdapter extends FragmentPagerAdapter {

    /**
     * This count belongs to each instance, so getCount of an adapter reports the size of its own
     * list.
     */
    private int NUM_ITEMS = 0;
    private List<String> listDate;
    private int idService;
    private int idSede;
    private String nameSede;
    private int idPolideportivo;
    private String tipoDeporte ;
    private int canMax ;
    private int canMin;

    public StadiumDateAdapter(FragmentManager fm, List<String> listDate, int idService, int idSede, String nameSede, int idPolideportivo, String tipoDeporte, int canMax, int canMin) {
        super(fm);
        this.listDate = listDate;
        this.idService = idService;
        this.idSede = idSede;
        this.nameSede = nameSede;
        this.idPolideportivo = idPolideportivo;
        this.tipoDeporte = tipoDeporte;
        this.canMax = canMax;
        this.canMin = canMin;
        // The page count is read only once, here, so later changes to listDate do not change the
        // number of pages. A null list fails at this line.
        NUM_ITEMS = this.listDate.size();
    }

    @Override
    public Fragment getItem(int position) {
        return StadiumDateFragment.newInstance(idService, idSede, nameSede, idPolideportivo, tipoDeporte, listDate.get(position), canMax, canMin);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }
}
