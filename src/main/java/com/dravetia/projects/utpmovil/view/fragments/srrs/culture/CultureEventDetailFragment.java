/*
 * Shows one culture event's details and lets the signed-in student reserve a place in it.
 * newInstance packs the event into the argument bundle, and onCreateView inflates and binds the
 * layout, sets the top padding and wires the back arrow. onActivityCreated then reads the
 * arguments back, creates the reservation presenter and fills the views, taking the student id and
 * document from the stored session. Tapping save shows the loading view and asks the presenter to
 * register the reservation. The presenter's callbacks hide the loading view and pass the outcome
 * to the hosting activity, which must implement both OnNavigation and CultureEventDetailListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.culture.CultureReservePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureEventDetailView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class CultureEventDetailFragment extends Fragment implements CultureEventDetailView, View.OnClickListener{
    @Bind(R.id.imageViewEvent) ImageView imageViewEvent;
    @Bind(R.id.tviName) CustomTextView tviName;
    @Bind(R.id.tviDate) CustomTextView tviDate;
    @Bind(R.id.tviDesc) CustomTextView tviDesc;
    @Bind(R.id.tviLocal) CustomTextView tviLocal;
    @Bind(R.id.tviNumber) CustomTextView tviNumber;
    @Bind(R.id.tviHorIni) CustomTextView tviHorIni;
    @Bind(R.id.fabSave) FrameLayout fabSave;
    @Bind(R.id.llaCulEveDet) LinearLayout llaCulEveDet;
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.vieLoading) View vieLoading;
    private OnNavigation mListener;
    private CultureEventDetailListener listener;

    /**
     * Filled from the stored user session in loadData and sent with the reservation request.
     */
    private String idStudent, documento;
    private int idServicio;
    /**
     * Holds text whose segment after the first comma is Base64 image data; it stays null when the
     * list screen left the image out.
     */
    private byte[] imgPrincipal;
    private String nombre, fecha, descripcion, direccion, horaInicio, horaFin;
    private int vacantes, idEvento;
    private UserEntity userEntity;

    private CultureReservePresenter presenter;
    private CultureEventEntity cultureEventEntity;
    private Bitmap decodedByte;

    /**
     * The keys written here must match the ones onActivityCreated reads; the idServiciom parameter
     * is stored under ID_SERVICE.
     */
    public static CultureEventDetailFragment newInstance(
            int idServiciom,
            byte[] imgPrincipal, String nombre, String fecha, String descripcion, String direccion, int vacantes, String horaInicio, String horaFin, int eventId) {
        CultureEventDetailFragment fragment = new CultureEventDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ID_SERVICE", idServiciom);
        bundle.putString("EVENT_NOM", nombre);
        bundle.putByteArray("EVENT_IMAGE", imgPrincipal);
        bundle.putString("EVENT_FECHA", fecha);
        bundle.putString("EVENT_DESC", descripcion);
        bundle.putString("EVENT_DIREC", direccion);
        bundle.putInt("EVENT_VAC", vacantes);
        bundle.putString("EVENT_HORINI", horaInicio);
        bundle.putString("EVENT_HORFIN", horaFin);
        bundle.putInt("EVENT_ID", eventId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so all event data
     * travels in the arguments rather than in constructor parameters.
     */
    public CultureEventDetailFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_culture_event_detail, container, false);
        // Binding must come before initUI, which uses llaCulEveDet and iviBackBar.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are expected to come from newInstance or an equal bundle; a missing int key
        // reads as 0 and a missing string as null.
        Bundle arguments = getArguments();
        this.idServicio = arguments.getInt("ID_SERVICE");
        this.imgPrincipal = arguments.getByteArray("EVENT_IMAGE");
        this.nombre = arguments.getString("EVENT_NOM");
        this.fecha = arguments.getString("EVENT_FECHA");
        this.descripcion = arguments.getString("EVENT_DESC");
        this.direccion = arguments.getString("EVENT_DIREC");
        this.vacantes = arguments.getInt("EVENT_VAC");
        this.horaInicio = arguments.getString("EVENT_HORINI");
        this.horaFin = arguments.getString("EVENT_HORFIN");
        this.idEvento = arguments.getInt("EVENT_ID");

        // This runs after onCreateView, so the views loadData fills are already bound; the
        // presenter must exist before the save button can be used.
        presenter = new CultureReservePresenter(this);
        loadData();
    }

    private void initUI() {
        setScreenPosition();
        iviBackBar.setOnClickListener(this);
    }

    /**
     * For image bytes reading "x,y", split gives ["x","y"], and "y" is Base64-decoded into the
     * bytes that BitmapFactory turns into the displayed bitmap.
     */
    private void loadData() {
        showLoading(true);
        if(imgPrincipal != null) {
            String string = new String(imgPrincipal);
            String[] parts = string.split(",");
            byte[] decodedString = Base64.decode(parts[1], Base64.DEFAULT);
            decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageViewEvent.setImageBitmap(decodedByte);
        }
        tviName.setText(nombre);
        // The raw date string is reformatted by DateHelper; the other labels prefix fixed Spanish
        // captions.
        tviDate.setText("Fecha: " + DateHelper.getSimpleDateMaterialT3(fecha));
        tviDesc.setText("Descripci\u00f3n: " + descripcion);
        tviLocal.setText("Lugar: " + direccion);
        tviNumber.setText("Vacantes:" + String.valueOf(vacantes));
        tviHorIni.setText("Hora de inicio: " + horaInicio + "\nHora de fin: " + horaFin);
        userEntity = PreferencesHelper.getUserSession(getActivity());
        idStudent = userEntity.getStudent_id();
        documento = userEntity.getStudent_dni();
        showLoading(false);
    }

    /**
     * On KitKat and newer the root layout gets 20 dp of top padding; on older versions all padding
     * is zero.
     */
    private void setScreenPosition(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            llaCulEveDet.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(20),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0));
        } else {
            llaCulEveDet.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0));
        }
    }

    /**
     * The host activity is cast to both callback interfaces; if either cast fails, a
     * ClassCastException carrying the activity's name is thrown.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mListener = (OnNavigation) activity;
            this.listener = (CultureEventDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    /**
     * Posts the visibility change to the UI thread, so it can be called from any thread; it does
     * nothing once the fragment has no activity.
     */
    @Override
    public void showLoading(final boolean state) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    /**
     * The loading view stays visible until one of the presenter callbacks below hides it.
     */
    @OnClick(R.id.fabSave)
    void onClickFabSave(){
        showLoading(true);
        presenter.registerCultureReserve(idServicio, idStudent, documento, idEvento);
    }

    /**
     * Hides loading and informs the host on the UI thread; nothing happens if the fragment is
     * already detached.
     */
    @Override
    public void cultureReserveSuccess() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                listener.showMessageSuccess();
            }
        });
    }

    /**
     * Unlike the success path, this runs the listener call on whichever thread the presenter calls
     * from.
     */
    @Override
    public void cultureReserveShowMessage(String message) {
        showLoading(false);
        listener.showMessageDialog(message);
    }

    @Override
    public void cultureReserveError() {
        showLoading(false);
        listener.showMessageError();
    }

    @Override
    public void cultureReserveServerError() {

    }

    /**
     * The back arrow closes the whole hosting activity, not just this fragment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface CultureEventDetailListener {
        /**
         * Called once the reservation has been registered.
         */
        void showMessageSuccess();
        /**
         * Shows a message text supplied by the presenter.
         */
        void showMessageDialog(String message);
        /**
         * Called when the reservation request fails.
         */
        void showMessageError();
    }
}
