/*
 * Pages through a list of dates for one group study room, one page per date. The constructor
 * stores the service, campus, library and room identifiers and names, along with the capacity
 * limits. getItem passes all of them, plus the date at that position, to a new
 * GroupRoomDateFragment. Every page therefore shares the same room and differs only in its date.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.grouproom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.GroupRoomDateFragment;

import java.util.List;

public class GroupRoomDateAdapter extends FragmentPagerAdapter {

    private int NUM_ITEMS = 0;
    /**
     * Kept by reference; the page count is taken from it only once, in the constructor.
     */
    private List<String> listDate;
    private int idServicio;
    private int idSede;
    private int idBiblioteca;
    private int idSala;
    private String nameSede;
    private String nameBiblioteca;
    private String nameSala;
    private int canMax;
    private int canMin;

    public GroupRoomDateAdapter(FragmentManager fm, int idServicio, int idSede, String nameSede, int idBiblioteca,
                                String nameBiblioteca, int idSala,String nameSala, int canMax, int canMin, List<String> listDate) {
        super(fm);

        this.listDate = listDate;
        this.idServicio = idServicio;
        this.idSede = idSede;
        this.idBiblioteca = idBiblioteca;
        this.idSala = idSala;
        this.nameSede = nameSede;
        this.nameBiblioteca = nameBiblioteca;
        this.nameSala = nameSala;
        this.canMax = canMax;
        this.canMin = canMin;

        // NUM_ITEMS belongs to this adapter, so another adapter does not change its count.
        NUM_ITEMS = this.listDate.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes listDate directly, so page i shows the i-th date; the maximum
        // capacity is passed before the minimum.
        return GroupRoomDateFragment.newInstance(idServicio, idSede, nameSede, idBiblioteca,
                nameBiblioteca, idSala, nameSala, listDate.get(position), canMax, canMin);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

}
