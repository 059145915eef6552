/*
 * Shows the signed-in student's profile and lets the student pick and upload a new photo. Once the
 * view is bound and a UserPresenter created, onActivityCreated reads the stored session and asks
 * the presenter for points. The presenter answers through userSuccess, userError or
 * userServerError, and a success fills the text and image views after a one-second delay. Tapping
 * the picture starts an ImageChooserManager whose result returns through onActivityResult and
 * onImageChosen to set urlPhoto. Tapping save sends that image as Base64 JPEG in a PUT and stores
 * the returned picture URL in the session. The host activity must implement
 * OnChangeNavigationFragment.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kbeanie.imagechooser.api.ChooserType;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.sybebex.ospcore.media.image.CircleTransform;
import com.sybebex.ospcore.util.Base64;
import com.sybebex.ospcore.util.ScreenUtils;
import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.UserPhotoRaw;
import com.dravetia.projects.utpmovil.model.response.core.UserPhotoResponse;
import com.dravetia.projects.utpmovil.presenter.core.UserPresenter;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.BitmapUtils;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.utils.StringUtils;
import com.dravetia.projects.utpmovil.view.activity.core.ConfigurationActivity;
import com.dravetia.projects.utpmovil.view.core.UserView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.ralsalor.wlclient.api.WLClient;
import com.ralsalor.wlclient.api.WLFailResponse;
import com.ralsalor.wlclient.api.WLResourceRequest;
import com.ralsalor.wlclient.api.WLResponse;
import com.ralsalor.wlclient.api.WLResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.ParseException;

/**
 * The fragment is the click listener for the configuration row, the listener for the image chooser
 * and the UserView that the presenter reports to.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener, ImageChooserListener, UserView {
    /**
     * The host activity is cast into this field in onAttach and cleared in onDetach; onClick uses
     * it to open the configuration screen.
     */
    private OnChangeNavigationFragment mListener;

    /**
     * userEntity is the stored session, reread from preferences in onActivityCreated and
     * uploadPhoto. userEntityPoints is the object the presenter returns, and loadData takes only
     * the points value from it.
     */
    private UserEntity userEntity, userEntityPoints;
    private static final String TAG = "ProfileFragment";

    @Bind(R.id.llaHeaderUtp)
    LinearLayout llaHeaderUtp;
    @Bind(R.id.llaConfiguration)
    LinearLayout llaConfiguration;
    @Bind(R.id.iviProfilePicture)
    ImageView iviProfilePicture;
    @Bind(R.id.tviCareer)
    TextView tviCareer;
    @Bind(R.id.tviEscuela)
    TextView tviEscuela;
    @Bind(R.id.tviFaculty)
    TextView tviFaculty;
    @Bind(R.id.tviEmail)
    TextView tviEmail;
    @Bind(R.id.tviBirthdate)
    TextView tviBirthdate;
    @Bind(R.id.tviDNI)
    TextView tviDNI;
    @Bind(R.id.tviBonnus)
    TextView tviBonnus;
    @Bind(R.id.tviAverage)
    TextView tviAverage;
    @Bind(R.id.tviHours)
    TextView tviHours;
    @Bind(R.id.tviUserName)
    TextView tviUserName;
    @Bind(R.id.llaySave)
    View llaySave;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBadge)
    ImageView iviBadge;

    private UserPresenter userPresenter;

    /**
     * Holds the value returned by choose(), so onActivityResult can reinitialize a new manager
     * when none exists at that point.
     */
    private String mediaPath;
    /**
     * Local file path of the chosen image. While it is null, uploadPhoto does nothing.
     */
    private String urlPhoto;

    private int chooserType;
    private ImageChooserManager imageChooserManager;

    public ProfileFragment() { }

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        Log.v("profileCtx",getContext()==null?"null":"notnull");
        Log.v("profileCtx2",getActivity().getBaseContext()==null?"null":"notnull");
        // Binding must come before initUI, which sets a listener on the bound llaConfiguration.
        ButterKnife.bind(this, view);
        initUI();
        CallScasLog.getInstance().registerScasLog(getActivity(), "TPERF");
        // The presenter is created here because onActivityCreated, which runs after onCreateView,
        // calls loadPoints on it.
        userPresenter = new UserPresenter(this, getActivity().getBaseContext());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading is shown first. Each branch below that does not request points hides it again;
        // otherwise a presenter callback hides it.
        showLoading(true);
        userEntity = PreferencesHelper.getUserSession(getActivity());
        if(userEntity != null) {
            if(userEntity.getStudent_id()!=null) {
                // The picture and save click listeners are attached only when the session has a
                // student id, so without one the photo cannot be changed.
                userPresenter.loadPoints(userEntity.getStudent_id());

                iviProfilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseImage();
                    }
                });

                llaySave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CallScasLog.getInstance().registerScasLog(getActivity(), "TGFOTO");
                        uploadPhoto();
                    }
                });
            }else{
                showLoading(false);
            }
        }else{
            showLoading(false);
        }
    }

    /**** UPLOAD USER PHOTO ***/

    private void uploadPhoto(){
        LogUtils.LOGI(TAG,"uploadPhoto "+urlPhoto);
        // Nothing is sent until an image has been chosen.
        if(urlPhoto!=null) {
            // The session is reread so that the new picture URL is written into the latest stored
            // copy.
            userEntity = PreferencesHelper.getUserSession(getActivity());
            final UserPhotoRaw userPhotoRaw = new UserPhotoRaw();
            userPhotoRaw.setMode("picture");
            // getStringPhoto returns an empty string when the file cannot be decoded, and the
            // request is then built with that empty image.
            userPhotoRaw.setImage(getStringPhoto());
            showLoading(true);
            try {
                WLClient client = WLClient.getInstance();
                // A client is created only when no shared instance exists yet.
                if(client==null){
                    WLClient.createInstance(getActivity().getBaseContext());
                }
                final CookieEntity cookies = PreferencesHelper.getCookies(getActivity().getBaseContext());
                final String cookie = cookies.getPhpsessid();
                // The path ends with the student id; for example, an id of 123 gives
                // /adapters/studentRest/123, sent as a PUT.
                URI adapterPath = new URI("/adapters/studentRest/" + userEntity.getStudent_id() );
                WLResourceRequest request = new WLResourceRequest(adapterPath, WLResourceRequest.PUT);
                Gson gson = new Gson();
                String raw = gson.toJson(userPhotoRaw);
                Log.v("raw", "" + raw);

                // Each header is an anonymous Header with a fixed name and value; getElements
                // returns an empty array, so the header exposes no parsed elements.
                request.addHeader(new Header() {
                    @Override
                    public String getName() {
                        return "PHPSESSID";
                    }

                    @Override
                    public String getValue() {
                        return cookie;
                    }

                    @Override
                    public HeaderElement[] getElements() throws ParseException {
                        return new HeaderElement[0];
                    }
                });
                request.addHeader(new Header() {
                    @Override
                    public String getName() {
                        return "Content-Type";
                    }

                    @Override
                    public String getValue() {
                        return "application/json";
                    }

                    @Override
                    public HeaderElement[] getElements() throws ParseException {
                        return new HeaderElement[0];
                    }
                });

                // Header values are not logged: one of them carries the session cookie
                for (int i = 0; i < request.getAllHeaders().length; i++) {
                    Log.v("header", request.getAllHeaders()[i].getName());
                }

                // Both callbacks switch to the UI thread through the activity before touching
                // views, and they stop early when the fragment has no activity.
                request.send(raw, new WLResponseListener() {
                    @Override
                    public void onSuccess(final WLResponse wlResponse) {
                        Log.v("MFrptaCamp", wlResponse.getResponseText());
                        final Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CookieEntity cookieEntity = new CookieEntity();
                                if (wlResponse != null) {
                                    // BaseWS turns the response JSON into a UserPhotoResponse,
                                    // looked up by class name.
                                    UserPhotoResponse baseResponse = (UserPhotoResponse) BaseWS.parseResponse(UserPhotoResponse.class.getName(), wlResponse.getResponseJSON());
                                    LogUtils.LOGI(TAG,"baseResponse "+baseResponse);
                                    // The session and the confirmation dialog change only on
                                    // success with non-null data. Loading is hidden in either
                                    // case.
                                    if (baseResponse.isSuccess()) {
                                        if(baseResponse.getData()!=null){
                                            // The returned image URL replaces the stored profile
                                            // picture, so the next loadData shows the new photo.
                                            userEntity.setStudent_profile_picture(baseResponse.getData().getImg());
                                            PreferencesHelper.saveUserSession(activity, userEntity);
                                            showUpdatePhoto();
                                        }
                                    }
                                    showLoading(false);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        Log.v("NFRERR2", "" + wlFailResponse.getStatus());
                        Log.v("MFReqErr2", "" + wlFailResponse.getErrorMsg());
                        // The error code may be absent, so its description is logged only when
                        // present.
                        if (wlFailResponse.getErrorCode() != null) {
                            Log.v("MFReqEC2", wlFailResponse.getErrorCode().getDescription());
                        }
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading(false);
                                // Every failure response shows the same long toast saying there is
                                // no internet connection.
                                Toast.makeText(getActivity(), "No tienes conexi\u00f3n a internet, Intentalo m\u00e1s tarde", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MFerror", e.getMessage());
            }
        }
    }

    /**
     * Shows the update-photo confirmation dialog. All three buttons do nothing beyond closing it,
     * and any exception is swallowed so a dialog problem does not affect the upload result.
     */
    private void showUpdatePhoto(){
        try {
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.onUpdatePhotoDialog(getActivity(), new OnDialogListener() {
                @Override
                public void buttonDialogAccept() {

                }

                @Override
                public void buttonDialogCancel() {

                }

                @Override
                public void buttonDialogLink() {

                }
            }).show();
        }
        catch (Exception ex){
        }
    }

    /**
     * Decodes urlPhoto through BitmapUtils with a 200 by 200 target, compresses it as JPEG at
     * quality 90 and Base64-encodes the bytes. When the decode yields null, the result is an empty
     * string.
     */
    private String getStringPhoto(){
        String encodedPhoto = "";
        Bitmap bm = BitmapUtils.getPicToUri(getActivity(),urlPhoto, 200, 200);
        if(bm!=null){
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object
            byte[] b = baos.toByteArray();
            encodedPhoto = Base64.encodeBytes(b);

        }
        return encodedPhoto;
    }

    private void initUI(){
        llaConfiguration.setOnClickListener(this);
    }

    /**
     * Builds display strings from the session and writes them into the bound views. Any exception
     * is swallowed, which can leave some views filled and others not.
     */
    private void loadData(UserEntity userEntityPoints){
        try {
            LogUtils.LOGI(TAG,"userEntity "+userEntity);
            if (userEntity != null) {
                // For example, 12 usage hours shows as "12 hrs.", and 40 points shows as "40pts".
                String usage_hours = userEntity.getStudent_usage_hours() + " hrs.";
                // If the getter returns null, string concatenation gives the text "null", which
                // the check below shows as 0; a value of 15.5 shows as "15.5".
                String average = userEntity.getStudent_weighted_average() + "";
                String bonnus = userEntityPoints.getStudent_points() + "pts";
                String username = StringUtils.capitalizeNamesUpper(userEntity.getSimpleName());
                String dni = userEntity.getStudent_dni();
                String birthdate = userEntity.getStudent_birthdate_date();
                String email = userEntity.getStudent_email();
                String faculty = StringUtils.capitalizeNamesUpper(userEntity.getFaculty_description());
                String school = StringUtils.capitalizeNamesUpper(userEntity.getSchool_description());
                String career = StringUtils.capitalizeNamesUpper(userEntity.getProgram_description());
                String url = userEntity.getStudent_profile_picture();
                String urlBadge = userEntity.getStudent_badge_image();

                // DateHelper reformats the stored birthdate before display; both values are logged
                // for comparison.
                String nBirthdate = DateHelper.getSimpleDate(birthdate);
                LogUtils.LOGI(TAG,"birthdate "+birthdate+ " nBirthdate "+nBirthdate);
                // Trimming follows capitalization and is guarded because any of the three
                // descriptions may be null.
                if(faculty!=null){
                    faculty = faculty.trim();
                }
                if(school!=null){
                    school = school.trim();
                }
                if(career!=null){
                    career = career.trim();
                }
                if(average.equals("null")){
                    tviAverage.setText("0");
                }else{
                    tviAverage.setText(average);
                }
                tviHours.setText(usage_hours);
                tviBonnus.setText(bonnus);
                tviUserName.setText(username);
                tviDNI.setText(dni);
                tviBirthdate.setText(nBirthdate);
                tviEmail.setText(email);
                tviFaculty.setText(faculty);
                tviEscuela.setText(school);
                tviCareer.setText(career);
                // Images load only for non-null URLs, so a missing URL leaves the current image in
                // place. The profile picture uses a placeholder and both images are cropped to a
                // circle.
                if(url!=null){
                    Picasso.with(getActivity()).load(url).placeholder(R.drawable.ph2).transform(new CircleTransform()).into(iviProfilePicture);
                }
                if(urlBadge!=null){
                    Picasso.with(getActivity()).load(urlBadge).transform(new CircleTransform()).into(iviBadge);
                }
            }
        }
        catch (Exception ex){
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a
            // ClassCastException.
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Creates a fresh chooser for picking a picture each time. The path that choose() returns is
     * kept for onActivityResult; exceptions are only printed.
     */
    private void chooseImage() {
        chooserType = ChooserType.REQUEST_PICK_PICTURE;
        imageChooserManager = new ImageChooserManager(this,
                ChooserType.REQUEST_PICK_PICTURE, true);
        imageChooserManager.setImageChooserListener(this);
        try {
            mediaPath = imageChooserManager.choose();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setScreenPosition(){
        // On KitKat and newer, the header and picture get a 30 dp top padding; on older versions
        // all padding is 0.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(30),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0));
            iviProfilePicture.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }else{
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            iviProfilePicture.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }


    /**
     * Only the configuration row is handled. It logs a tag and asks the host to open
     * ConfigurationActivity.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.llaConfiguration:

                CallScasLog.getInstance().registerScasLog(getContext(), "TCONF");
                mListener.nextActivity(ConfigurationActivity.class,true);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.LOGI(TAG,"On Activity Result "+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // When no manager exists at this point, one is rebuilt from the request code and
            // reinitialized with the saved mediaPath so it can process the result.
            if (imageChooserManager == null) {
                imageChooserManager = new ImageChooserManager(
                        this, requestCode, true);
                imageChooserManager.setImageChooserListener(this);
                imageChooserManager.reinitialize(mediaPath);
            }
            // submit reports back through onImageChosen or onError.
            imageChooserManager.submit(requestCode, data);
        }
    }


    @Override
    public void onImageChosen(final ChosenImage image) {
        LogUtils.LOGI(TAG,"image "+image);
        // Runs on the UI thread because it updates the preview. A null image clears urlPhoto.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(image!=null) {
                    urlPhoto = image.getFilePathOriginal();
                    // The preview is resized to 200 by 200 and cropped to a circle, the same
                    // target size used when the image is encoded for upload.
                    Picasso.with(iviProfilePicture.getContext()).load(new File(urlPhoto)).resize(200, 200).transform(new CircleTransform()).into(iviProfilePicture);
                }else{
                    urlPhoto=null;
                }
            }
        });
    }

    @Override
    public void onError(String reason) {
        // Clearing the path makes a later save do nothing.
        urlPhoto = null;
        LogUtils.LOGI(TAG,"reason "+reason);
    }

    @Override
    public Context getContext() {
        return this.getActivity();
    }

    @Override
    public void showLoading(boolean state) {
        // false gives GONE rather than INVISIBLE, so the loading view takes no layout space.
        int visible = ((state)? View.VISIBLE : View.GONE);
        this.vieLoading.setVisibility(visible);
    }

    @Override
    public void userSuccess(final Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userEntityPoints = (UserEntity) object;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                        setScreenPosition();
                        loadData(userEntityPoints);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void userError(Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    @Override
    public void userServerError(Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }
}
