/*
 * Screen where a student creates a note for a course, either as text in a fragment or as a
 * captured photo, video or audio clip. The four tab icons set tabSelected and titleDialog and show
 * one panel through activeSection. The media tabs start capture activities, and onActivityResult
 * stores the resulting file path in pathMedia and enables the accept button. Accept opens
 * NoteDialog with the current tab. Its positive callback saves the text note through the fragment,
 * or saves a MediaEntity through saveMedia, which also sends a score request whose success updates
 * the stored user session, and then the activity finishes.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.media.AlbumStorageDirFactory;
import com.dravetia.projects.utpmovil.media.BaseAlbumDirFactory;
import com.dravetia.projects.utpmovil.media.FroyoAlbumDirFactory;
import com.dravetia.projects.utpmovil.media.components.RecordAudioActivity;
import com.dravetia.projects.utpmovil.media.utils.MediaImageUtils;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScoreResponse;
import com.dravetia.projects.utpmovil.presenter.core.StudentScorePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.MediaEntity;
import com.dravetia.projects.utpmovil.storage.db.MediaRepository;
import com.dravetia.projects.utpmovil.utils.FileLocalUtils;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.UserPermission;
import com.dravetia.projects.utpmovil.view.components.NoteDialog;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;
import com.dravetia.projects.utpmovil.view.fragments.core.grade.multimediaFragments.NoteDetailsFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeDetailsFragment;
import com.ralsalor.common.WLAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runtime permission handling comes from UserPermission: initPermission and the statePermission
 * flag read in validatePermission are inherited from it.
 */
public class NotesDetailActivity extends UserPermission implements View.OnClickListener, OnChangeDetailsFragment,
        NoteDialog.OnNoteDialogListener, StudentScoreView {
    @Bind(R.id.iviBack)
    ImageView iviBack;
    @Bind(R.id.iviPencil)
    ImageView iviPencil;
    @Bind(R.id.iviCamera)
    ImageView iviCamera;
    @Bind(R.id.iviMultimedia)
    ImageView iviMultimedia;
    @Bind(R.id.iviMicrophone)
    ImageView iviMicrophone;
    @Bind(R.id.tviAccept)
    TextView tviAccept;
    @Bind(R.id.vieCustomBar)
    View vieCustomBar;
    @Bind(R.id.flaContainer)
    FrameLayout flaContainer;
    @Bind(R.id.flayCamera)
    FrameLayout flayCamera;
    @Bind(R.id.flayVideo)
    FrameLayout flayVideo;
    @Bind(R.id.flayAudio)
    FrameLayout flayAudio;
    @Bind(R.id.iviPhoto)
    ImageView iviPhoto;
    @Bind(R.id.vviRecord)
    VideoView vviRecord;
    @Bind(R.id.rlayContent)
    RelativeLayout rlayContent;
    @Bind(R.id.iviAudio)
    ImageView iviAudio;
    private static final String TAG = "NotesDetailActivity";
    /**
     * Absolute path of the file the camera app writes into. setUpPhotoFile sets it, and it is
     * cleared after the photo is handled or when the file cannot be created.
     */
    private String mCurrentPhotoPath;
    private String pathExternal;
    private static final String JPEG_FILE_PREFIX = "IMG_";
    private static final String JPEG_FILE_SUFFIX = ".jpg";
    private AlbumStorageDirFactory mAlbumStorageDirFactory = null;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int ACTION_TAKE_PHOTO_B = 1;
    private static final int ACTION_TAKE_VIDEO = 3;
    private static final int ACTION_TAKE_AUDIO = 4;
    /**
     * Upper bound in pixels on the target height that setPic uses when choosing a decode scale.
     */
    private static final int maxSize = 1024;
    /**
     * Tab identifiers used by activeSection. They are also sent to NoteDialog as "selection" and
     * come back as the action in onDialogPositiveClick.
     */
    private static final int SELECTED_NOTE = 0;
    private static final int SELECTED_PHOTO = 1;
    private static final int SELECTED_RECORD_VIDEO = 2;
    private static final int SELECTED_RECORD_AUDIO = 3;
    /**
     * A single fragment instance that every changeFragment call in this class puts back into
     * flaContainer, so text typed in it belongs to this one object.
     */
    private NoteDetailsFragment noteDetailsFragment = NoteDetailsFragment.newInstance();
    private String titleDialog;
    private GradeEntity gradeEntity;
    private MediaController mediaControls;
    private int position = 0;
    private Uri mVideoUri;
    private CourseColorEntity courseColorEntity;
    private MediaRepository mediaRepository;
    private int tabSelected = 0;
    /**
     * Path of the most recent capture, whether photo, video or audio. saveMedia writes it into the
     * stored MediaEntity.
     */
    private String pathMedia;
    private UserEntity userEntity;
    private StudentScorePresenter studentScorePresenter;

    /**
     * The order matters. Views must be bound before setScreenPosition and initUI touch them.
     * validateExtras must run before initUI, which reads gradeEntity's course id. The presenter
     * must exist before any save can send a score request. On API 23 and above, permissions are
     * requested up front.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_detail);
        ButterKnife.bind(this);
        setScreenPosition();
        mediaRepository = new MediaRepository(this);
        tabSelected = 0;
        validateExtras();
        buildDirectory();
        initUI();
        studentScorePresenter = new StudentScorePresenter(this);
        changeFragment(null, noteDetailsFragment, null);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            initPermission(this);
        }
    }

    /**
     * True on API 23 and above, where onClick routes media capture through validatePermission
     * instead of launching directly.
     */
    private Boolean validateSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    }

    /**
     * Requests permissions again, then launches the matching capture only if the inherited
     * statePermission flag is set at that point. Any code other than the three media tabs does
     * nothing.
     */
    private void validatePermission(int requestCode) {
        switch (requestCode){
            case SELECTED_PHOTO:
                initPermission(this);
                if(statePermission){
                    takePhoto();
                }
                break;
            case SELECTED_RECORD_VIDEO:
                initPermission(this);
                if(statePermission){
                    recordVideo();
                }
                break;
            case SELECTED_RECORD_AUDIO:
                initPermission(this);
                if(statePermission){
                    recordAudio();
                }
                break;
        }
    }

    
    @Override
    public void successPermission() {
        super.successPermission();
    }

    
    @Override
    public void failedPermission() {
        super.failedPermission();
    }

    /**
     * Get the data from other activity
     *
     */
    private void validateExtras() {
        // Reads the grade passed under the key "ENTITY". Without extras, gradeEntity stays null.
        if (getIntent() != null &&  getIntent().getExtras() != null){
            gradeEntity = getIntent().getExtras().getParcelable("ENTITY");
        }
    }

    /**
     * Initialize the UI elements for the activity
     *
     */
    private void initUI() {
        // Chooses the album directory factory that getAlbumDir later uses, creates the video
        // MediaController once, and disables accept until a capture or the note fragment enables
        // it. The background takes the course color saved in preferences for this grade's course,
        // and keeps the layout default when none is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            mAlbumStorageDirFactory = new FroyoAlbumDirFactory();
        } else {
            mAlbumStorageDirFactory = new BaseAlbumDirFactory();
        }
        if(mediaControls == null){
            mediaControls = new MediaController(this);
        }
        tviAccept.setEnabled(false);
        iviBack.setOnClickListener(this);
        iviPencil.setOnClickListener(this);
        iviCamera.setOnClickListener(this);
        iviMultimedia.setOnClickListener(this);
        iviMicrophone.setOnClickListener(this);
        tviAccept.setOnClickListener(this);
        courseColorEntity = PreferencesHelper.getPreferencesCourse(this, gradeEntity.getCourse_id());
        if(courseColorEntity != null){
            rlayContent.setBackgroundColor(courseColorEntity.getColor());
        }
        flaContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Each tab logs its own code through CallScasLog, then switches the visible panel, records
        // tabSelected, and sets the dialog title. activeSection runs before any capture is
        // launched, so the panel is already shown and accept is disabled while the capture app is
        // open. On API 23 and above the camera, video and audio tabs go through
        // validatePermission; below that they launch directly.
        switch (view.getId()) {
            case R.id.iviBack:
                finish();
                break;
            case R.id.iviPencil:
                CallScasLog.getInstance().registerScasLog(this, "TAPUNT");
                changeFragment(null, noteDetailsFragment, null);
                activeSection(SELECTED_NOTE);
                tabSelected = SELECTED_NOTE;
                titleDialog = "T\u00edtulo del Archivo";
                break;
            case R.id.iviCamera:
                CallScasLog.getInstance().registerScasLog(this, "TTFOTO");
                activeSection(SELECTED_PHOTO);
                tabSelected = SELECTED_PHOTO;
                titleDialog = "T\u00edtulo de la Foto";
                if(validateSdk()){
                    validatePermission(SELECTED_PHOTO);
                }else{
                    takePhoto();
                }
                break;
            case R.id.iviMultimedia:
                CallScasLog.getInstance().registerScasLog(this, "TGRVID");
                activeSection(SELECTED_RECORD_VIDEO);
                titleDialog = "T\u00edtulo del V\u00eddeo";
                tabSelected = SELECTED_RECORD_VIDEO;
                if(validateSdk()){
                    validatePermission(SELECTED_RECORD_VIDEO);
                }else{
                    recordVideo();
                }
                
                break;
            case R.id.iviMicrophone:
                CallScasLog.getInstance().registerScasLog(this, "TGRAUD");
                activeSection(SELECTED_RECORD_AUDIO);
                titleDialog = "T\u00edtulo del Audio";
                tabSelected = SELECTED_RECORD_AUDIO;

                if(validateSdk()){
                    validatePermission(SELECTED_RECORD_AUDIO);
                }else{
                    recordAudio();
                }
                
                break;
            // Accept opens the naming dialog first and then logs an analytics event. If the fixed
            // JSON fails to parse, the exception is only printed and the dialog stays open.
            case R.id.tviAccept:
                goAction();
                try {
                    WLAnalytics.setContext(getContext());
                    new WLAnalytics();
                    WLAnalytics.setContext(getContext());
                    WLAnalytics.log("Acciones",
                            new JSONObject("{\"Acciones\" : \"Apuntes_crear\"}"));
                    WLAnalytics.send();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the dialog the current tab as "selection" and the title text as "title". If no tab has
     * been tapped yet, tabSelected is 0 (note) and titleDialog is still null.
     */
    private void goAction() {
        FragmentManager fm = getSupportFragmentManager();
        NoteDialog notedialogFragment = new NoteDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("selection", tabSelected);
        bundle.putString("title", titleDialog);
        notedialogFragment.setArguments(bundle);
        notedialogFragment.show(fm, "notedialog");
    }

    /**
     * RecordAudioActivity reports its file path in the "AUDIO" extra, which onActivityResult reads
     * under ACTION_TAKE_AUDIO.
     */
    private void recordAudio() {
        startActivityForResult(new Intent(this, RecordAudioActivity.class), ACTION_TAKE_AUDIO);
    }

    /**
     * No output location is supplied, so the capture app chooses where to store the video and
     * returns its Uri in the result intent, which handleCameraVideo reads.
     */
    private void recordVideo() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(takeVideoIntent, ACTION_TAKE_VIDEO);
    }

    /**
     * Resets the screen first: all four panels hidden, all icons off, accept disabled. It then
     * turns on only the chosen section. For example, SELECTED_PHOTO shows flayCamera and the
     * camera_on icon. An unknown value leaves every panel hidden.
     */
    private void activeSection(int section) {
        flaContainer.setVisibility(View.GONE);
        flayCamera.setVisibility(View.GONE);
        flayVideo.setVisibility(View.GONE);
        flayAudio.setVisibility(View.GONE);
        iviPencil.setImageResource(R.drawable.icon_pencil_off);
        iviCamera.setImageResource(R.drawable.icon_camera_off);
        iviMultimedia.setImageResource(R.drawable.icon_media_off);
        iviMicrophone.setImageResource(R.drawable.icon_microphone_off);
        activeButtonAccept(false);
        switch (section) {
            case SELECTED_NOTE:
                flaContainer.setVisibility(View.VISIBLE);
                iviPencil.setImageResource(R.drawable.icon_pencil_on);
                break;
            case SELECTED_PHOTO:
                flayCamera.setVisibility(View.VISIBLE);
                iviCamera.setImageResource(R.drawable.icon_camera_on);
                break;
            case SELECTED_RECORD_VIDEO:
                flayVideo.setVisibility(View.VISIBLE);
                iviMultimedia.setImageResource(R.drawable.icon_media_on);
                break;
            case SELECTED_RECORD_AUDIO:
                flayAudio.setVisibility(View.VISIBLE);
                iviMicrophone.setImageResource(R.drawable.icon_microphone_on);
                break;
            default:
                break;
        }
    }

    /**
     * Launches the camera only if an activity can handle the intent and a target file was created.
     * The camera app writes the full-size image into that file through a FileProvider content Uri,
     * whose authority must match a provider declared by the app.
     */
    public void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = setUpPhotoFile();
            } catch (IOException ex) {
                // Clearing both values means a failed file creation launches nothing and leaves no
                // stale path behind.
                photoFile = null;
                mCurrentPhotoPath = null;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoUri = FileProvider.getUriForFile(this, "com.dravetia.projects.utpmovil.photo.fileprovider", photoFile);
                // On API 23 and below, read and write access to the Uri is granted explicitly to
                // every activity that can resolve the capture intent.
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
                    List<ResolveInfo> resInfoList=getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    for(ResolveInfo resolvedIntentInfo : resInfoList) {
                        String packageName = resolvedIntentInfo.activityInfo.packageName;
                        grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, ACTION_TAKE_PHOTO_B);
            }
        }
    }

    @Override
    public void selectItem(View view) {

    }

    /**
     * Replaces whatever is in flaContainer with the given fragment. Arguments are attached only
     * when data is non-null, and the title becomes the fragment tag. commitAllowingStateLoss lets
     * this run from onResume and onBackPressed without failing when state has already been saved.
     */
    @Override
    public void changeFragment(Bundle data, Fragment fragment, String title) {
        if (data != null) {
            fragment.setArguments(data);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flaContainer, fragment, title).commitAllowingStateLoss();
    }

    /**
     * Called by the note fragment to enable or disable accept with the same styling that media
     * captures use.
     */
    @Override
    public void activeActionSave(boolean active) {
        activeButtonAccept(active);
    }

    /**
     * Manage the bar at the top of the phones with the newest version of android
     *
     */
    private void setScreenPosition() {
        // Gives the custom bar 30dp of top padding on API 19 and above, and no padding on earlier
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vieCustomBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            vieCustomBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
      // Puts a fixed dummy entry into outState before the superclass saves, so the bundle is never
      // empty.
      outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
      super.onSaveInstanceState(outState);
    }

    /**
     * Builds a name of the form IMG_<yyyyMMdd_HHmmss>_. createTempFile then appends unique
     * characters and the .jpg suffix. If getAlbumDir returns null, Java places the file in the
     * default temporary directory.
     */
    private File createImageFile() throws IOException {
      // Create an image file name
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      String imageFileName = JPEG_FILE_PREFIX + timeStamp + "_";
      File albumF = getAlbumDir();
      File imageF = File.createTempFile(imageFileName, JPEG_FILE_SUFFIX, albumF);
      return imageF;
    }

    private File setUpPhotoFile() throws IOException {
        File f = createImageFile();
        mCurrentPhotoPath = f.getAbsolutePath();
        return f;
    }

    /**
     * mkdirs returns false when the directory already exists, so existence is checked before
     * treating that as failure. The result is null when storage is not mounted, when the factory
     * gives no directory, or when creation fails.
     */
    private File getAlbumDir() {
        File storageDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = mAlbumStorageDirFactory.getAlbumStorageDir(getAlbumName());
            if (storageDir != null) {
                if (! storageDir.mkdirs()) {
                    if (! storageDir.exists()){
                        LogUtils.LOGI(TAG, " Failed to create directory");
                        return null;
                    }
                }
            }
        } else {
            LogUtils.LOGI(TAG, " External storage is not mounted READ/WRITE.");
        }
        return storageDir;
    }

    private String getAlbumName() {
        return getString(R.string.path_camera_photos);
    }

    /**
     * setPic and galleryAddPic both read mCurrentPhotoPath, so the path is copied to pathMedia and
     * cleared only after both finish. A null path does nothing.
     */
    private void handleBigCameraPhoto() {
        if (mCurrentPhotoPath != null) {
            setPic();
            galleryAddPic();
            pathMedia = mCurrentPhotoPath;
            mCurrentPhotoPath = null;
        }
    }

    /**
     * Broadcasts a media scan request for the new photo file so the system media index picks it
     * up.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * The first decode pass with inJustDecodeBounds only reads the image dimensions. The target is
     * the display size, with the height capped at maxSize and the width scaled in proportion. For
     * example, a 1080x1920 display gives a target of 576x1024. A 3024x4032 photo then gets
     * min(3024/576, 4032/1024) = min(5, 3) = 3 as its sample size. Integer division yields 0 for
     * images smaller than the target, and the decoder treats that as no subsampling.
     */
    private void setPic() {
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        /* Get the dimensions of the display, capped in height */
		DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int targetW = metrics.widthPixels;
		int targetH = metrics.heightPixels;
		if(targetH > maxSize){
			targetW = (int) ((((float)targetW) / ((float)targetH)) * maxSize);
			targetH = maxSize;
		}
		LogUtils.LOGI(TAG, "targetW " + targetW + " targetH " + targetH);
        /* Get the size of the image */
		int photoW = bmOptions.outWidth;
		int photoH = bmOptions.outHeight;
        /* Figure out which way needs to be reduced less */
		int scaleFactor = 1;
		if ((targetW > 0) || (targetH > 0)) {
	            scaleFactor = Math.min(photoW/targetW, photoH/targetH);	
		}
		LogUtils.LOGI(TAG, "scaleFactor " + scaleFactor);
		
        /* Set bitmap options to scale the image decode target */
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inPurgeable = true;
		bmOptions.inInputShareable = true;
		bmOptions.inSampleSize = scaleFactor;
		
        /* Decode the JPEG file into a Bitmap */
		Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
	 	// The decoded bitmap is passed, with its file path, through MediaImageUtils.rotateImage
	 	// before it is shown.
	 	bitmap = MediaImageUtils.rotateImage(bitmap, mCurrentPhotoPath);

        /* Show the image */
		iviPhoto.setImageBitmap(bitmap);
		iviPhoto.invalidate();
	}

    /**
     * In each successful branch, accept is enabled after activeSection, because activeSection
     * disables it. A cancelled or failed photo capture deletes the empty file that takePhoto
     * created in advance. Video and audio results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File fileRemove;
        LogUtils.LOGI(TAG, "onActivityResult "+ requestCode +" resultCode "+ resultCode +" ACTION_TAKE_PHOTO_B " + ACTION_TAKE_PHOTO_B);
        switch (requestCode) {
            case ACTION_TAKE_PHOTO_B:
                if (resultCode == RESULT_OK) {
                    handleBigCameraPhoto();
                    activeSection(SELECTED_PHOTO);
                    activeButtonAccept(true);
                }else{
                    if (mCurrentPhotoPath != null) {
                        fileRemove = FileUtils.getFile(mCurrentPhotoPath);
                        if(fileRemove.exists()){
                            try {
                                FileUtils.deleteQuietly(fileRemove);
                            }catch (Exception ex){

                            }
                        }
                    }
                }
                break;
            case ACTION_TAKE_VIDEO:
                if (resultCode == RESULT_OK) {
                    handleCameraVideo(data);
                    activeSection(SELECTED_RECORD_VIDEO);
                    activeButtonAccept(true);
                }
                break;
            // The audio path arrives in the "AUDIO" extra. The audio panel is not re-shown here,
            // and accept is enabled only when extras are present.
            case ACTION_TAKE_AUDIO:
                if (resultCode == RESULT_OK) {
                    LogUtils.LOGI(TAG, "data "+ data);
                    if(data != null && data.getExtras() != null){
                        LogUtils.LOGI(TAG, "audio "+ data.getExtras().getString("AUDIO"));
                        pathMedia = data.getExtras().getString("AUDIO");
                       activeButtonAccept(true);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Bold white text marks accept as enabled. Default gray text marks it as disabled, and
     * setEnabled matches the look.
     */
    private void activeButtonAccept(boolean active) {
        if (active) {
            tviAccept.setTypeface(Typeface.DEFAULT_BOLD);
            tviAccept.setTextColor(getResources().getColor(R.color.white));
            tviAccept.setEnabled(true);
        } else {
            tviAccept.setTypeface(Typeface.DEFAULT);
            tviAccept.setTextColor(getResources().getColor(R.color.gray));
            tviAccept.setEnabled(false);
        }
    }

    /**
     * Loads the returned Uri into the VideoView with playback controls but does not start
     * playback. FileLocalUtils.getPath turns the Uri into the path stored in pathMedia. If
     * anything here throws, it is logged and pathMedia keeps its earlier value.
     */
    private void handleCameraVideo(Intent intent) {
        mVideoUri = intent.getData();
        position = 0;
        try{
            vviRecord.setMediaController(mediaControls);
            vviRecord.setVideoURI(mVideoUri);
            pathMedia = FileLocalUtils.getPath(this, mVideoUri);
        }catch (Exception ex){
            LogUtils.LOGI(TAG, "message " + ex.getMessage());
            ex.printStackTrace();
        }
        LogUtils.LOGI(TAG, "handleCameraVideo " + mVideoUri);
        vviRecord.requestFocus();
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        changeFragment(null, noteDetailsFragment, null);
    }

    /**
     * Runs again after each capture activity returns, so the note fragment is put back into
     * flaContainer every time the screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        changeFragment(null, noteDetailsFragment, null);
    }

    /**
     * action is the tab id returned by the dialog. A note is saved through the fragment, while
     * media is saved with type 1, 2 or 3, matching the SELECTED_* values. Every handled branch
     * closes the screen. A null object or an unknown action does nothing.
     */
    @Override
    public void onDialogPositiveClick(Object object, int action) {
        if(object != null){
            String name = String.valueOf(object);
            switch (action){
                case SELECTED_NOTE:
                    noteDetailsFragment.save(name);
                    finish();
                    break;
                case SELECTED_PHOTO:
                    saveMedia(name, 1);
                    finish();
                    break;
                case SELECTED_RECORD_VIDEO:
                    saveMedia(name, 2);
                    finish();
                    break;
                case SELECTED_RECORD_AUDIO:
                    saveMedia(name, 3);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDialogNegativeClick(Object object, int action) {

    }
    /**
     * Creates UTP and its media, txt, audio and tmp subfolders under the external storage root.
     * The results are only logged, so a failure does not stop the screen.
     */
    private void buildDirectory (){
        pathExternal = Environment.getExternalStorageDirectory().toString();
        createDirIfNotExists("UTP");
        boolean isFileMedia = createDirIfNotExists("UTP", "media");
        boolean isFileTxt  = createDirIfNotExists("UTP", "media/txt");
        boolean isFileAudio  = createDirIfNotExists("UTP", "media/audio");
        boolean isFileTmp  = createDirIfNotExists("UTP", "media/tmp");

        if (isFileMedia) {
            LogUtils.LOGI(TAG, "buildDirectory media ");
        }
        if (isFileTxt) {
            LogUtils.LOGI(TAG, "buildDirectory txt ");
        }
        if (isFileAudio) {
            LogUtils.LOGI(TAG, "buildDirectory audio ");
        }

        if (isFileTmp) {
            LogUtils.LOGI(TAG, "buildDirectory tmp ");
        }

    }

    /**
     * Saves nothing unless a session user exists and the title is non-empty. The score request of
     * type "apunte" is sent before the row is created, and its outcome arrives in the studentScore
     * callbacks. The stored path is whatever pathMedia holds at this point, and the name is
     * prefixed with "Apuntes: ".
     */
    public void saveMedia (String title, int type){
        String dir = pathMedia;

        LogUtils.LOGI(TAG, "saveMedia "+ dir);
        userEntity = PreferencesHelper.getUserSession(this);
        String courseId = gradeEntity.getCourse_id();
        if(userEntity != null){
            if(title.length() > 0){
                //total point maintenance
                StudentScoreRaw studentScoreRaw = new StudentScoreRaw();
                String type_note = "apunte";
                studentScoreRaw.setType(type_note);
                studentScoreRaw.setId(userEntity.getStudent_id());
                studentScorePresenter.studentScore(studentScoreRaw);
                MediaEntity mediaEntity = new MediaEntity();
                mediaEntity.setType(type);
                mediaEntity.setPath(dir);
                mediaEntity.setState(true);
                mediaEntity.setAdded_date(new Date());
                mediaEntity.setName("Apuntes: " + title);
                mediaEntity.setStudent_id(userEntity.getStudent_id());
                mediaEntity.setCourse_id(courseId);
                mediaRepository.create(mediaEntity);
                LogUtils.LOGI(TAG, "mediaEntity " + mediaEntity);
            }

        }
    }

    /**
     * A null first segment falls back to the single-path version. Returns true when the directory
     * already exists or was created, and false only when mkdirs fails.
     */
    protected boolean createDirIfNotExists(String path_one, String path_two) {
        boolean ret = true;
        if(path_one == null){
            ret=  createDirIfNotExists(path_two);
        }else{
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/" + path_one + "/" + path_two);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    LogUtils.LOGI(TAG, "Problem creating Image folder");
                    ret = false;
                }
            }
        }
        return ret;

    }

    /**
     * Same rule as above, for one path relative to the external storage root.
     */
    protected boolean createDirIfNotExists(String path) {
        boolean ret = true;
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                LogUtils.LOGI(TAG, "Problem creating Image folder");
                ret = false;
            }
        }
        return ret;
    }

    /**
     * The session update runs on the UI thread. It reloads the stored user, copies the badge image
     * from the response, and saves the user back. The surrounding try only covers posting the
     * Runnable, so exceptions thrown inside run are not caught by it.
     */
    @Override
    public void studentScoreSuccess(final Object response) {
        try{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StudentScoreResponse studentScoreResponse = (StudentScoreResponse) response;
                    //update user session
                    UserEntity userEntity = PreferencesHelper.getUserSession(NotesDetailActivity.this);
                    userEntity.setStudent_badge_image(studentScoreResponse.getData().getStudent_badge_image());
                    PreferencesHelper.saveUserSession(NotesDetailActivity.this, userEntity);
                    LogUtils.LOGI("student_success", "1");
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    @Override
    public void studentScoreError(Object response) {
        // Log values 1, 2 and 3 under the same tag tell success, client error and server error
        // apart.
        LogUtils.LOGI("student_success", "2");
    }

    @Override
    public void studentScoreServerError(Object response) {
        LogUtils.LOGI("student_success", "3");
    }

    @Override
    public void showLoading(boolean show) {

    }

    /**
     * Supplies this activity as the Context, for example to WLAnalytics in onClick.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
