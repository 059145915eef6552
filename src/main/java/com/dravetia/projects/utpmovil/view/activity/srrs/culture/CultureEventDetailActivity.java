/*
 * Shows the details of one culture event by copying ten extras from the launching intent into
 * CultureEventDetailFragment and placing it in flaContent. The fragment reports back through
 * CultureEventDetailListener, and the activity answers with MessageDialog dialogs: a plain
 * message, a success status or an error status. All three share this activity as their
 * OnDialogListener, and the dialog field holds only the latest one, which buttonDialogAccept
 * dismisses.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.culture;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.culture.CultureEventDetailFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class CultureEventDetailActivity extends BaseAppCompat implements OnNavigation,CultureEventDetailFragment.CultureEventDetailListener
,OnDialogListener{

    private CultureEventDetailFragment cultureEventDetailFragment;
    private Dialog dialog;
    private OnDialogListener onDialogListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culture_event_detail);
        // Assigned before initUI so that dialogs requested by the fragment always get a listener.
        onDialogListener = this;
        initUI();
    }

    private void initUI() {

        // Each value is read from getExtras() again; getInt gives 0 for a missing key while
        // getString and getByteArray give null.
        int idServiciom = getIntent().getExtras().getInt("ID_SERVICE");
        String eventNom = getIntent().getExtras().getString("EVENT_NOM");
        byte[] eventImg = getIntent().getExtras().getByteArray("EVENT_IMAGE");
        String eventFecha = getIntent().getExtras().getString("EVENT_FECHA");
        String eventDesc = getIntent().getExtras().getString("EVENT_DESC");
        String eventDirec = getIntent().getExtras().getString("EVENT_DIREC");
        int eventVac = getIntent().getExtras().getInt("EVENT_VAC");
        String eventHorini = getIntent().getExtras().getString("EVENT_HORINI");
        String eventHorfin = getIntent().getExtras().getString("EVENT_HORFIN");
        int eventId = getIntent().getExtras().getInt("EVENT_ID");

        // The values reach the fragment through its factory, so changeFragment is called with a
        // null bundle and sets no arguments itself.
        cultureEventDetailFragment = CultureEventDetailFragment.newInstance(idServiciom,eventImg,eventNom,
                eventFecha,eventDesc,eventDirec,eventVac,eventHorini,eventHorfin,eventId);
        changeFragment(null,cultureEventDetailFragment,"cultureEventDetailFragment");
    }



    /* *********************************************************************************
                                     INTERFACES
    ************************************************************************************/

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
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

    @Override
    public void showMessageDialog(String message) {
        // The dialog is stored in the field so buttonDialogAccept can dismiss it later.
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this,message,onDialogListener);
        dialog.show();
    }

    @Override
    public void buttonDialogAccept() {
        // Dismisses whichever of the three dialogs was shown last.
        dialog.dismiss();
    }

    @Override
    public void buttonDialogCancel() {

    }

    @Override
    public void buttonDialogLink() {
        // The link button opens MainActivity, passing false as the finish flag to the base
        // nextActivity.
        nextActivity(MainActivity.class,false);
    }

    @Override
    public void showMessageSuccess() {

        // Status dialog with the success flag true and the check icon; showMessageError builds the
        // same kind with false and the error icon.
        dialog = new MessageDialog().onMessageStatusSrrsDialog(this,"Registro correcto",
                true,R.drawable.check_ok,onDialogListener);
        dialog.show();
    }

    @Override
    public void showMessageError() {

        dialog = new MessageDialog().onMessageStatusSrrsDialog(this,"Error al registrar reserva",
                false,R.drawable.error,onDialogListener);
        dialog.show();
    }
}
