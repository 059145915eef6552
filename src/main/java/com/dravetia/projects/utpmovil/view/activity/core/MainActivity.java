/*
 * Hosts the signed-in student's main screen: a toolbar, a navigation drawer whose list picks which
 * content fragment fills R.id.llaContainer, and a loading overlay. onCreate binds the views,
 * builds the drawer items from two parallel resource arrays, reads the stored user and SRRS
 * sessions, and opens the saved default item. A drawer click goes through MenuAsyncTask to
 * selectItem and changeFragment, then closes the drawer or, for the entry after the last screen,
 * asks whether to close the session. Logout makes a remote call through LoginPresenter, and the
 * loginView callbacks switch to the UI thread before clearing local state. While the activity is
 * resumed, a broadcast receiver turns service messages into dialogs.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.UiLifecycleHelper;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.NavigatorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.LogoutRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.LoginSrrsResponse;
import com.dravetia.projects.utpmovil.presenter.core.LoginPresenter;
import com.dravetia.projects.utpmovil.service.RegistrationTurnService;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.SynchronizeCalendar;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.utils.Share;
import com.dravetia.projects.utpmovil.utils.UserPermission;
import com.dravetia.projects.utpmovil.view.LoginActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.NavigationAdapter;
import com.dravetia.projects.utpmovil.view.core.LoginView;
import com.dravetia.projects.utpmovil.view.fragments.core.AccountStateFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.CalendarFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.CampusFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.CardIdFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.ExamsFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.GradeFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.MailFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.NotificationFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.ProfileFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.ServicesListFragment;
import com.dravetia.projects.utpmovil.view.fragments.core.TestCB;
import com.dravetia.projects.utpmovil.view.fragments.srrs.CatalogServicesFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnCloseSessionListener;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.ralsalor.common.WLAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see This class represent to the principal class where we managed all fragment
 *      to show.
 */
public class MainActivity extends UserPermission implements
        OnChangeNavigationFragment, View.OnClickListener, OnDialogListener,OnCloseSessionListener {

    //********************* DECLARE VALUES *****************************//

    private final static String TAG = "MainActivity";
    /**
     * Drawer index of the calendar screen; onCreate compares the stored default item against it,
     * and both branches open the stored index.
     */
    private final static int ITEM_MENU_CALENDAR = 2;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so no view field may be used
     * before that call.
     */
    @Bind(R.id.lviOptions)
    ListView lviOptions;
    @Bind(R.id.tbaTitle)
    Toolbar tbaTitle;
    @Bind(R.id.dlaOptions)
    DrawerLayout dlaOptions;
    @Bind(R.id.llaDrawer)
    LinearLayout llaDrawer;
    @Bind(R.id.vKitkat)
    View vKitkat;
    @Bind(R.id.vieLoading)
    View vieLoading;
    /**
     * Created in onCreate; it draws the toolbar's drawer icon and handles clicks on it in
     * onOptionsItemSelected.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private Intent intentService;
    /**
     * Adapter for the drawer rows; every click sets its selected index before the screen changes.
     */
    private NavigationAdapter navigationAdapter;
    /**
     * Built in onCreate with one entry per string in R.array.data, in the same order as the drawer
     * rows below the header.
     */
    private List<NavigatorEntity> navigatorEntityList;
    private String[] mOptions;
    private TypedArray navMenuIcons;
    /**
     * Holds the dialog shown last (exit, close-session or one started by a broadcast);
     * buttonDialogAccept and buttonDialogCancel dismiss whatever this refers to.
     */
    private Dialog dialog;
    /**
     * Both listeners point to this activity and are handed to MessageDialog, so the dialog buttons
     * call back into the buttonDialog methods here.
     */
    private OnDialogListener mListener;
    private OnCloseSessionListener mCloseListener;
    private UserEntity userEntity;
    /**
     * Read from the user session in onCreate and shown in the registration-turn dialog.
     */
    private String nameUser;
    private LoginPresenter loginPresenter;
    private Share share;
    private SynchronizeCalendar synchronizeCalendar;

    private int stateSrrsSuccess = 1;
    /**
     * Taken from the stored SRRS configuration and passed to NavigationAdapter; it stays false
     * when there is no SRRS session.
     */
    private boolean stateSrrs;

    /**
     * Replaced with a fresh instance in every onResume and unregistered in onPause, so each
     * registration and unregistration target the same object.
     */
    private CommunicationBroadcastReceiver broReceiver = new CommunicationBroadcastReceiver();



    private UiLifecycleHelper uiHelper;

    //***************** INSTANCES FRAGMENT *******************//
    private ProfileFragment profileFragment = ProfileFragment.newInstance();
    /**
     * Each screen's fragment is created once along with the activity, so selecting a drawer item
     * again reuses the same instance instead of building a new one.
     */
    private CalendarFragment calendarFragment = CalendarFragment.newInstance();
    private ExamsFragment examsFragment = ExamsFragment.newInstance();
    private GradeFragment gradeFragment = GradeFragment.newInstance();
    private AccountStateFragment accountStateFragment = AccountStateFragment.newInstance();
    private NotificationFragment notificationFragment = NotificationFragment.newInstance();
    private ServicesListFragment servicesListFragment = ServicesListFragment.newInstance();
    private CatalogServicesFragment catalogServicesFragment = CatalogServicesFragment.newInstance();
    private CampusFragment campusFragment = CampusFragment.newInstance();
    private MailFragment mailFragment = MailFragment.newInstance();
    private CardIdFragment cardIdFragment = CardIdFragment.newInstance();

    private TestCB testCbFragment = TestCB.newInstance();





    //********************* LIFECYCLE ACTIVITY ************************//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initPermission is only called on API 23 and above, where runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            initPermission(this);
        }

        //*** MANAGED INSTANCE REFERENCE ***//
        mListener = this;
        mCloseListener = this;

        //*** BIND OBJECTS ***//
        ButterKnife.bind(this);
        // Kept for closeSession, which deletes the synced calendar on logout.
        synchronizeCalendar = new SynchronizeCalendar(this);

        //**** DRAWER LAYOUT ***//
        LayoutInflater inflater = getLayoutInflater();
        // The header is inflated with lviOptions as parent for its layout params but not attached,
        // then added as a non-selectable header. It takes list position 0, which is why
        // DrawerItemClickListener subtracts one from every click position.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.drawer_header, lviOptions,
                false);
        lviOptions.addHeaderView(header, null, false);

        //**** CONFIGURE TOOLBAR ***//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the vKitkat view is shown, and both the drawer content and the
            // toolbar are pushed down by 24 dp; below that API level the view is hidden and no
            // offset is applied.
            vKitkat.setVisibility(View.VISIBLE);
            llaDrawer.setPadding(0, ScreenUtils.dpToPx(24), 0, 0);

            //***** OFFSET TOOLBAR BELOW STATUS BAR ****//
            TypedValue tv = new TypedValue();
            // The new layout params keep the toolbar full width with wrap-content height while
            // adding the top margin.
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ScreenUtils.dpToPx(24), 0, 0);
            tbaTitle.setLayoutParams(layoutParams);

        } else {
            vKitkat.setVisibility(View.GONE);
        }
        // The toolbar must become the support action bar here, before getSupportActionBar is used
        // further down.
        setSupportActionBar(tbaTitle);

        //***** BUILD NAVIGATION ITEMS ******//
        navigatorEntityList = new ArrayList<NavigatorEntity>();
        mOptions = getResources().getStringArray(R.array.data);
        navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        // Titles and icons are paired by index, e.g. the third string gets the third icon; if the
        // icon array is shorter, getResourceId returns the -1 default for the missing entries.
        for (int i = 0 ; i < mOptions.length; i++){
            NavigatorEntity ne = new NavigatorEntity();
            ne.setTitle(mOptions[i]);
            ne.setIcon(navMenuIcons.getResourceId(i, -1));
            navigatorEntityList.add(ne);
        }

        //***** SHOW USERNAME *******//
        userEntity = PreferencesHelper.getUserSession(this);

        //**** GET SERVICE STATE SRRS ***///

        nameUser = userEntity.getStudent_name();
        // The role flag from the stored user is passed to NavigationAdapter together with
        // stateSrrs.
        boolean stateRolExamen = userEntity.isFlagRol();

        // Without a stored SRRS session the user is logged out
        LoginSrrsResponse srrsResponse = PreferencesHelper.getSrrsSession(this);

        // With a stored SRRS session, stateSrrs takes its Android flag; without one, logout starts
        // the remote logout while onCreate continues setting up the drawer.
        if(srrsResponse != null) {
            stateSrrs = srrsResponse.getConf().isEstadoAndroid();
        } else {
            logout();
        }

        navigationAdapter = new NavigationAdapter(getApplicationContext(),navigatorEntityList,stateRolExamen,stateSrrs);
        lviOptions.setAdapter(navigationAdapter);
        lviOptions.setOnItemClickListener(new DrawerItemClickListener());

        //**** DRAWER LAYOUT ***//
        mDrawerToggle = new ActionBarDrawerToggle(this, dlaOptions, tbaTitle, R.string.drawer_open,
                R.string.drawer_close) {
            // Opening or closing the drawer rebuilds the options menu and resyncs the toggle icon
            // with the drawer state.
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
                syncState();
            }

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
                syncState();
            }
        };
        dlaOptions.setDrawerListener(mDrawerToggle);
        // Shows the toggle as the home button without a title; its clicks are routed through
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The default screen is opened only on a fresh start; after recreation the fragment
        // manager restores the fragment that was showing.
        if (savedInstanceState == null) {
            int itemMenuSelected = PreferencesHelper.getItemMenuDefault(this);
            Log.v("menuSel","************ "+itemMenuSelected);

            // Both branches pass the stored index straight to selectItem, e.g. a stored 2 opens
            // the calendar and any value outside 0 to 9 opens nothing.
            if (itemMenuSelected == ITEM_MENU_CALENDAR) {
                int selItem = itemMenuSelected;
                selectItem(selItem);
            } else {
                int selItem = itemMenuSelected;
                selectItem(selItem);
            }
        }

        // Aligns the toggle icon with the drawer's current open or closed state once setup is
        // done.
        mDrawerToggle.syncState();


    }

    /*** @see when activity is show, wake up and get focus */
    @Override
    protected void onResume() {
        // Every resume sets the service's update listener again, registers a receiver and starts
        // RegistrationTurnService; onPause must unregister the receiver registered here.
        super.onResume();

        //***** LISTENER RECORD ANDROID **///
        RegistrationTurnService.setUpdateListener(this);

        //**** CALL BROADCASTRECEIVER **//
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach CommunicationBroadcastReceiver.
        filter.addAction("ACTION_PROGRESO");
        broReceiver = new CommunicationBroadcastReceiver();
        registerReceiver(broReceiver, filter);

        //**** RUN SERVICE **//
        intentService = new Intent(this, RegistrationTurnService.class);
        startService(intentService);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void successPermission() {
        super.successPermission();
    }

    @Override
    public void failedPermission() {
        super.failedPermission();
    }

    //********************** ANDROID WIDGETS ******************************//


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle consumes home-button clicks to open or close the drawer; other items
        // fall through to the superclass.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //********************* MANAGEDING FRAGMENTS LOGIC ****************//

    @Override
    public void selectItem(int position) {

        // Positions are data indexes that exclude the drawer header, e.g. 0 profile, 2 calendar, 9
        // campus; any other value, including 10, changes nothing here.
        switch (position) {
            case 0:
                //*** PROFILE ***//
                changeFragment(null, profileFragment,
                        "profileFragment");
                break;
            case 1:
                changeFragment(null, cardIdFragment,
                        "cardIdFragment");
                break;
            case 2:
                changeFragment(null, calendarFragment,
                        "calendarFragment");
                break;
            case 3:
                //*** EXAMS ***//
                changeFragment(null,examsFragment,"examsFragment");
                break;

            case 4:
                //*** GRADES ***//
                changeFragment(null,gradeFragment,"gradeFragment");
                break;

            case 5:
                changeFragment(null, mailFragment,
                        "mailFragment");
                break;

            // Several tags differ from the field names (statementFragment, consultFragment,
            // localFragment), so any lookup by tag must use these exact strings.
            case 6:
                changeFragment(null,accountStateFragment, "statementFragment");
                break;
            case 7:
                changeFragment(null, servicesListFragment,
                        "consultFragment");
                break;
            case 8:
                changeFragment(null, catalogServicesFragment,
                        "catalogServicesFragment");
                break;
            case 9:
                //*** FULL CAMPUS ***//
                changeFragment(null,campusFragment,"localFragment");
                break;

            default:
                break;
        }
    }

    //************************* ASYNCTASK OPTION IN NAVIGATION VIEW ************************//
    private class MenuAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Starts at -1; onPostExecute closes the drawer only for non-negative positions.
         */
        int position = -1;

        MenuAsyncTask(int position) {
            this.position = position;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // selectItem is called from doInBackground; closing the drawer and showing the dialog
            // happen afterwards in onPostExecute.
            selectItem(position);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (position >= 0) {
                closeDrawer();
            }

            // Index 10 has no screen in selectItem; it shows the close-session dialog with
            // mCloseListener, whose buttonDialogCloseSession runs logout.
            if (position == 10) {
                dialog = new MessageDialog().onCloseSessionDialog(MainActivity.this,mCloseListener);
                dialog.show();
            }
        }


    }


    //************************ CALLBACKS ********************************//

    private void logout() {

        // A logout event is recorded with WLAnalytics first; a JSONException while building the
        // event is only printed and does not stop the logout.
        try {
            WLAnalytics.setContext(getApplicationContext());
            WLAnalytics analytics=new WLAnalytics();
            WLAnalytics.setContext(getApplicationContext());
            WLAnalytics.log("servicios", new JSONObject("{\"servicios\" : \"logout\"}"));
            WLAnalytics.send();
        }catch (JSONException ex){
            ex.printStackTrace();
        }
        // The stored user is read again instead of using the userEntity field; when no user is
        // stored, no remote call is made and nothing is cleared locally.
        UserEntity userEntity = PreferencesHelper.getUserSession(this);

        if (userEntity != null) {

            //******** LOGIC INVOKE REMOTE LOGOUT ********//
            LogoutRaw logoutRaw = new LogoutRaw();
            logoutRaw.setEmail(userEntity.getStudent_email());
            Log.v("logoutEmail", userEntity.getStudent_email());

            //*** INVOKE LOGOUT REMOTE ***//
            loginPresenter = new LoginPresenter(loginView);
            loginPresenter.logout(logoutRaw);
        }
    }

    /*** @see Close Session view **/
    private LoginView loginView = new LoginView() {
        // The login callbacks are empty; only the logout callbacks, getContext and showLoading do
        // work in this view.
        @Override
        public void loginSuccess(Object data) {

        }

        @Override
        public void loginError(Object data) {

        }

        @Override
        public void loginServerError(Object data) {

        }

        @Override
        public void loginNotCredentials(String logState) {

        }

        // Each logout callback posts its work with runOnUiThread because it changes views and
        // shows a Toast.
        @Override
        public void logoutSuccess(final Object data) {

            //CLOSE SESSION
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.LOGI(TAG, "logoutsuccess " + data);
                    showLoading(false);
                    // Local session data is cleared only after the server confirms the logout; on
                    // either error callback the user stays signed in and sees a connection toast
                    // instead.
                    closeSession();
                }
            });
        }

        @Override
        public void logoutError(Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    showLoading(false);
                    Toast.makeText(MainActivity.this,"En estos momentos no tiene conexi\u00f3n a internet",Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void logoutServerError(Object data) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading(false);
                    Toast.makeText(MainActivity.this,"En estos momentos no tiene conexi\u00f3n a internet",Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public Context getContext() {
            return MainActivity.this;
        }

        @Override
        public void showLoading(boolean requestShow) {
            // Lets the presenter toggle the same loading overlay the activity uses.
            showViewLoading(requestShow);
        }
    };

    /**
     * @see Close session
     */
    private void closeSession(){
        // Clears the stored session first, then deletes the synced calendar, then opens
        // LoginActivity with isFinish false.
        PreferencesHelper.clearSession(this);
        synchronizeCalendar.deleteCalendar();
        nextActivity(LoginActivity.class, false);
    }

    /**
     * @see Show or hide view loading
     * @param status - true (show) or false (hide)
     */
    public void showViewLoading(boolean status){
        // true maps to VISIBLE and false to GONE, so the hidden overlay takes no layout space.
        int intShow = status ? View.VISIBLE : View.GONE;
        vieLoading.setVisibility(intShow);
    }

    //******************** PRIVATE CLASSES OR OVERRIDE METHODS ************//

    /**
     * @see This class show logic whe we click in item from list
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            LogUtils.LOGI(TAG, "position " + position);
            // ListView positions count the header as 0, so a click on the first option, position
            // 1, becomes index 0 for both the adapter highlight and selectItem.
            navigationAdapter.setSelectedIndex(position - 1);
            new MenuAsyncTask(position - 1).execute();

        }
    }


    // **************************** INTERFACE ***************************************//
    @Override
    public void nextActivity(Class<?> nextActivity, boolean isFinish) {
        super.nextActivity(nextActivity, isFinish);
    }

    @Override
    public void nextData(Class<?> nextActivity, Bundle bundle, boolean isFinish) {
        super.nextData(nextActivity, bundle, isFinish);
    }

    @Override
    public void closeDrawer() {
        // Closes the drawer whose content view is llaDrawer.
        dlaOptions.closeDrawer(llaDrawer);
    }

    @Override
    public void changeFragment(Bundle data, Fragment currentFragment, String tag) {

        // Arguments are set only when data is non-null; selectItem always passes null, so the
        // reused fragments never receive arguments from here.
        if (data != null) {
            currentFragment.setArguments(data);
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment is in R.id.llaContainer and adds this one under the
        // given tag; commit schedules the change instead of running it immediately.
        fragmentManager.beginTransaction()
                .replace(R.id.llaContainer, currentFragment, tag)
                .commit();

    }
/*****************************  CLOSE SESSION DIALOG ALERT ******************************************/
    @Override
    public void onClick(View view) {

    }

    @Override
    public void buttonDialogCloseSession() {
        // Confirming the close-session dialog only starts the remote logout; the screen changes
        // once logoutSuccess arrives.
        logout();
    }







    /****************************** DIALOG CLOSE APP ***********************************************/
    @Override
    public void onBackPressed() {

        // Back never pops fragments or leaves directly; it always opens the exit dialog, whose
        // buttons call buttonDialogAccept or buttonDialogCancel.
        dialog = new MessageDialog().onExitApp(this, mListener);
        dialog.show();
    }

    /***
     * @ LISTENER YES CLOSE DIALOG
     */
    @Override
    public void buttonDialogAccept() {
        // Dismisses the exit dialog and finishes this activity; on API 16 and above it also
        // finishes every activity below it in the task, and System.exit then ends the process.
        dialog.dismiss();
        finish();
        if (Build.VERSION.SDK_INT >= 16) {
            finishAffinity();
        }
        System.exit(0);
    }


    /***
     * @ LISTENER NOT CLOSE DIALOG
     */
    @Override
    public void buttonDialogCancel() {
        // Only closes the dialog; the activity keeps running.
        dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /*** @see this method unregisters the service broadcast receiver ***/
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume, so broadcasts sent while the activity is paused
        // are not handled here.
        unregisterReceiver(broReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*** @see this method opens the student portal in the browser ***/
    @Override
    public void buttonDialogLink() {
        // Opens the link in whichever app handles ACTION_VIEW for it.
        Uri uri = Uri.parse("https://campus-portal.example/");
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intentBrowser);
    }

    /*** @see this class manage intent with service ***/

    public class CommunicationBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // FLAG_DIALOG selects the dialog: 2 shows the registration-turn dialog with TURN_DATE,
            // 3 shows the birthday message. A missing extra reads as 0 and, like any other value,
            // shows nothing.
            int intFlagDialog = intent.getIntExtra("FLAG_DIALOG", 0);

            switch (intFlagDialog){
                case 2:

                    String textTurnRegistration = intent.getStringExtra("TURN_DATE");

                    // Built with the user name read in onCreate, and with this activity handling
                    // its buttons.
                    dialog = new MessageDialog().onRegistrationTurnDialog( nameUser, textTurnRegistration, MainActivity.this,
                            MainActivity.this);
                    dialog.show();

                    break;

                case 3:


                    // Case 3 has no break, but it only falls into default, which does nothing.
                    String messageBirthday = intent.getStringExtra("MESSAGE_BIRTHDAY");
                    dialog = new MessageDialog().onBirthdateDialog(messageBirthday,null,MainActivity.this,null,null,0);
                    dialog.show();

                default:
                    break;
            }


        }
    }

}
