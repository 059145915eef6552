/*
 * Shows the state of a user's reservation by choosing one of three fragments from the SERVICE
 * extra, and acts as the callback target for all of them and for the rating dialog. Fragments ask
 * it to show friend lists, rating dialogs, delete confirmations and messages; it opens those
 * dialogs and keeps the latest in dialog or dialogFragment. Results go back by calling
 * onActivityResult directly on the fragment last passed to changeFragment, so changeFragment must
 * have run before any dialog callback arrives.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.StateReserveFragment;
import com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureEventRatingDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureEventStateReserveFragment;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.GroupRoomFriendDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.workshop.WorkshopStateReserveFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class StateReserveActivity extends BaseAppCompat implements OnNavigation, StateReserveFragment.StateReserveListener,
        CultureEventStateReserveFragment.CultureEventStateReserveListener, CultureEventRatingDialog.CultureEventRatingListener,
        WorkshopStateReserveFragment.WorkshopStateReserveListener,OnDialogListener{


    /**
     * All three candidate fragments are created up front, although initUI places only one of them.
     */
    private StateReserveFragment stateReserveFragment = StateReserveFragment.newInstance();
    private CultureEventStateReserveFragment culEveStateReserve = CultureEventStateReserveFragment.newInstance();
    private WorkshopStateReserveFragment workshopStateReserve = WorkshopStateReserveFragment.newInstance();

    // Show Dialog
    private DialogFragment dialogFragment;
    // Message Dialog
    private Dialog dialog;
    /**
     * Set to this activity in onCreate and handed to every MessageDialog built here as its
     * listener.
     */
    private OnDialogListener onDialogListener;
    /**
     * The fragment currently placed in flaContent, as recorded by changeFragment;
     * buttonDialogAccept and successRating forward results to it.
     */
    private Fragment fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_reserve);
        // Assigned before initUI so that any dialog built later receives a non-null listener.
        onDialogListener = this;
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {

        // The whole extras bundle is later forwarded as the chosen fragment's arguments, so that
        // fragment receives every extra, SERVICE included.
        Bundle bundle = getIntent().getExtras();
        String service = bundle.getString("SERVICE");

        // Any service code other than the two listed falls through to the general
        // stateReserveFragment.
        switch (service) {
            case "107": // Culture Event Service
                changeFragment(bundle,culEveStateReserve,"culEveStateReserve");
                break;

            case "105": // Workshop Service
                changeFragment(bundle,workshopStateReserve,"workshopStateReserve");
                break;

            default:
                changeFragment(bundle, stateReserveFragment, "stateReserveFragment");
                break;
        }
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // Recorded before the transaction so the dialog callbacks address the fragment now being
        // shown.
        this.fragment = fragment;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // replace swaps out the previous fragment in flaContent, and commit applies the change
        // asynchronously.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean finish) {
        super.nextActivity(activity, finish);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }

   /* **********************************************************************************
                                 INTERFACES IMPLEMENTS
    ************************************************************************************/

    // Show List of friend of group reserve.
    @Override
    public void showListFriend(List<PersonSrrsEntity> friendData) {

        FragmentManager fm;
        // Each call builds a new dialog and overwrites dialogFragment; the previous instance is
        // not dismissed here.
        dialogFragment = GroupRoomFriendDialog.newInstance(friendData);
        fm = getSupportFragmentManager();
        dialogFragment.show(fm, "GroupRoomFriendDialog");
    }

    // Delete reserve.
    @Override
    public void deleteReserver() {
        // Delete requests from the general, culture and workshop fragments all open the same
        // confirmation dialog.
        createDialogDelete();
    }

    // Message Error -- Success
    @Override
    public void showMessageDialog(String message) {
        createDialogMessage(message);
    }

    @Override
    public void buttonDialogAccept() {
        // Signals the current fragment with request code 1, result code 1 and no Intent;
        // successRating uses result code 2 instead.
        fragment.onActivityResult(1,1,null);
    }

    @Override
    public void buttonDialogCancel() {

    }

    @Override
    public void buttonDialogLink() {

    }

    /* **********************************************************************************
                          INTERFACES CULTURE EVENT STATE RESERVE FRAGMENT
    ************************************************************************************/

    @Override
    public void openEventRatingDefault(String code) {
        // Builds a rating dialog for the given code and shows it under the
        // CultureEventRatingDialog tag, storing it in dialogFragment so successRating can dismiss
        // it.
        FragmentManager fm;
        dialogFragment = CultureEventRatingDialog.newInstance(code);
        fm = getSupportFragmentManager();
        dialogFragment.show(fm, "CultureEventRatingDialog");
    }

    @Override
    public void openEventRating(String code) {
        // Same dialog, tag and stored reference as openEventRatingDefault.
        FragmentManager fm;
        dialogFragment = CultureEventRatingDialog.newInstance(code);
        fm = getSupportFragmentManager();
        dialogFragment.show(fm, "CultureEventRatingDialog");
    }

    @Override
    public void deleteReserverCultureEvent() {
        // Shares the confirmation dialog used by deleteReserver and deleteReserverWorkshop.
        createDialogDelete();
    }

    @Override
    public void showMessageDialogCultureEvent(String message) {
        createDialogMessage(message);
    }

    /* **********************************************************************************
                    INTERFACES RATING DIALOG AND WORKSHOP STATE RESERVE FRAGMENT
    ************************************************************************************/

    @Override
    public void successRating() {
        // Dismisses the dialog last stored in dialogFragment before notifying the current fragment
        // with request code 1 and result code 2.
        dialogFragment.dismiss();
        fragment.onActivityResult(1,2,null);
    }

    @Override
    public void openEventRatingWorkshop(String code) {
        FragmentManager fm;
        // The workshop fragment reuses the culture event rating dialog, so its success also
        // arrives in successRating.
        dialogFragment = CultureEventRatingDialog.newInstance(code);
        fm = getSupportFragmentManager();
        dialogFragment.show(fm, "CultureEventRatingDialog");
    }

    @Override
    public void deleteReserverWorkshop() {
        createDialogDelete();
    }

    @Override
    public void showMessageDialogWorkshop(String message) {
        // Builds the same not-delete message dialog that createDialogMessage builds, inline.
        dialog = new MessageDialog().onNotDeleteReserveDialog(this,message,onDialogListener);
        dialog.show();
    }


    /* *********************************************************************************
                                    METHODS
    ************************************************************************************/

    // Create Message Dialog
    private void createDialogMessage(String message) {
        // The new dialog replaces any earlier one held in the dialog field.
        dialog = new MessageDialog().onNotDeleteReserveDialog(this,message,onDialogListener);
        dialog.show();
    }


    // Create Dialog Delete
    private void createDialogDelete() {
        // The delete dialog receives only the context and the listener, no message text.
        dialog = new MessageDialog().onDeleteReserveDialog(this,onDialogListener);
        dialog.show();
    }



}
