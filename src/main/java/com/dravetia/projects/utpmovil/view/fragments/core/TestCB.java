/*
 * Shows the signed-in user's student id as five Code 128 barcodes of different sizes. onCreateView
 * inflates and binds the layout, then reads the user from the stored session. For each ImageView
 * it builds a QRCodeEncoder with the same content and format, changing only the two trailing
 * numbers, encodes it to a bitmap and sets that bitmap. All the work happens once, when the view
 * is created.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.QRCodeEncoder;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TestCB#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TestCB extends Fragment {

    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;

    @Bind(R.id.imgCode1)
    ImageView imgCode1;

    @Bind(R.id.imgCode2)
    ImageView imgCode2;

    @Bind(R.id.imgCode3)
    ImageView imgCode3;

    @Bind(R.id.imgCode4)
    ImageView imgCode4;

    @Bind(R.id.imgCode5)
    ImageView imgCode5;

    /**
     * Read from stored preferences in onCreateView, before any barcode is built.
     */
    private UserEntity userEntity;

    public TestCB() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TestCB.
     */
    public static TestCB newInstance() {
        TestCB fragment = new TestCB();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_test_cb, container, false);
        // Binding must come before the encoding below, which writes into the bound ImageViews.
        ButterKnife.bind(this, view);

        initUI();

        // The session must already hold a user, because the encoder calls below dereference it
        // without a null check.
        userEntity = PreferencesHelper.getUserSession(getActivity());

        // The content is the student id, and CODE_128 is passed as the format name string. Here
        // the trailing pair is 100 and 70; the next four blocks repeat this with 200/200, 900/480,
        // 900/600 and 250/150 for imgCode2 to imgCode5.
        QRCodeEncoder codeEncoderBar = new QRCodeEncoder(userEntity.getStudent_id(), null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 100, 70);
        try {
            // Each encode has its own try, so a WriterException for one size leaves only that
            // ImageView empty while the others still get their bitmaps. A null bitmap is skipped
            // in the same way.
            Bitmap bitmap = codeEncoderBar.encodeAsBitmap();
            if (bitmap != null) {
                imgCode1.setImageBitmap(bitmap);
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

        codeEncoderBar = new QRCodeEncoder(userEntity.getStudent_id(), null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 200, 200);
        try {
            Bitmap bitmap = codeEncoderBar.encodeAsBitmap();
            if (bitmap != null) {
                imgCode2.setImageBitmap(bitmap);
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

        codeEncoderBar = new QRCodeEncoder(userEntity.getStudent_id(), null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 900, 480);
        try {
            Bitmap bitmap = codeEncoderBar.encodeAsBitmap();
            if (bitmap != null) {
                imgCode3.setImageBitmap(bitmap);
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

        codeEncoderBar = new QRCodeEncoder(userEntity.getStudent_id(), null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 900, 600);
        try {
            Bitmap bitmap = codeEncoderBar.encodeAsBitmap();
            if (bitmap != null) {
                imgCode4.setImageBitmap(bitmap);
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

        codeEncoderBar = new QRCodeEncoder(userEntity.getStudent_id(), null, "TEXT_TYPE", BarcodeFormat.CODE_128.toString(), 250, 150);
        try {
            Bitmap bitmap = codeEncoderBar.encodeAsBitmap();
            if (bitmap != null) {
                imgCode5.setImageBitmap(bitmap);
            }
        } catch (WriterException ex) {
            ex.printStackTrace();
        }

        return view;
    }

    private void initUI() {

    }
}
