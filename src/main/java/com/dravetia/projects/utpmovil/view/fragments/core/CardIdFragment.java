/*
 * Shows the signed-in student's card. Name, program and student id come from the session saved by
 * PreferencesHelper, the photo is loaded with Picasso, and a CODE_128 barcode of getStudent_dni is
 * drawn through QRCodeEncoder. All of this happens inside onCreateView, and only the photo load
 * runs asynchronously. The UserView callbacks and showLoading have empty bodies.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.presenter.core.UserPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.QRCodeEncoder;
import com.dravetia.projects.utpmovil.view.core.UserView;
import com.ralsalor.common.WLAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class CardIdFragment extends Fragment implements UserView{

    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.imgProfile)ImageView imgProfile;
    @Bind(R.id.imgCode)ImageView imgCode;
    @Bind(R.id.txtCareer)TextView txtCareer;
    @Bind(R.id.txtName)TextView txtName;
    @Bind(R.id.txtCode)TextView txtCode;

    private UserEntity userEntity;
    private UserPresenter userPresenter;

    public static CardIdFragment newInstance() {
        CardIdFragment fragment = new CardIdFragment();
        return fragment;
    }

    public CardIdFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_id_card, container, false);
        ButterKnife.bind(this,view);
        initUI();

        CallScasLog.getInstance().registerScasLog(getActivity(),"TCARNE");

        // The session is read from preferences each time the view is created. The next lines call
        // its getters directly, so a session must be stored before this fragment is shown.
        userEntity = PreferencesHelper.getUserSession(getActivity());

        txtName.setText(userEntity.getSimpleName());
        txtCareer.setText(userEntity.getProgram_description());
        txtCode.setText(userEntity.getStudent_id());

        try {
            // Builds a JSON object with a single key-value pair by string concatenation. A
            // JSONException is only printed, so the view still loads.
            JSONObject wlaObjectAnalitycs = new JSONObject("{\"" +"Acciones" + "\" : \""+"carné" + "\"}");
            // The object is logged under "servicios", and send() is called right after it.
            WLAnalytics.log("servicios",wlaObjectAnalitycs );
            WLAnalytics.send();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //Set Id carnet
        Picasso.with(getActivity())
                .load(userEntity.getImg_carnet())
                .error(R.drawable.default_user)
                .into(imgProfile);

        // The barcode content is getStudent_dni, and the format is given by the CODE_128 enum's
        // name.
        QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(userEntity.getStudent_dni(),
                null,
                "TEXT_TYPE",
                BarcodeFormat.CODE_128.toString(),
                1100,
                500);

        try {
            // If the encoder returns null or throws WriterException, imgCode keeps whatever image
            // the layout gave it.
            Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
            if (bitmap != null)
                imgCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initUI() {

    }
    /**
     * These UserView callbacks are required by the interface; nothing in this class requests user
     * data, so they stay empty.
     */
    @Override
    public void userSuccess(Object object) {

    }

    @Override
    public void userError(Object object) {

    }

    @Override
    public void userServerError(Object object) {

    }

    /**
     * Returns the host activity, which is null before attach and after detach.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean state) {

    }
}
