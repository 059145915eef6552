/*
 * Runs the sign-in screen. It validates the two fields and obtains a push token, reusing a stored
 * non-empty one. It then sends the credentials with that token through LoginPresenter. On success
 * it reads the stored session and opens the main screen. The presenter reports back through the
 * LoginView callbacks. Two nested listeners chain a payment sync into a calendar load, then sync
 * the calendar before navigating. loginRaw is shared state that validateForm creates, so every
 * login must start with a successful validation.
 */
package com.dravetia.projects.utpmovil.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.ManagerThreadPool;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.ScheduleEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.LoginRaw;
import com.dravetia.projects.utpmovil.model.response.core.LoginResponse;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleData;
import com.dravetia.projects.utpmovil.presenter.core.BirthdatePresenter;
import com.dravetia.projects.utpmovil.presenter.core.CalendarPresenter;
import com.dravetia.projects.utpmovil.presenter.core.LoginPresenter;
import com.dravetia.projects.utpmovil.presenter.core.PaymentPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.SynchronizeCalendar;
import com.dravetia.projects.utpmovil.storage.SynchronizePayment;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.core.AccountStateView;
import com.dravetia.projects.utpmovil.view.core.CalendarView;
import com.dravetia.projects.utpmovil.view.core.LoginView;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.ralsalor.wlclient.api.WLFailResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoginActivity extends BaseAppCompat implements LoginView, View.OnClickListener,
														OnDialogListener {

	private static final String TAG = "LoginActivity";

	/**
	 * Request code for the Play services error dialog.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private LoginPresenter loginPresenter;

	@Bind(R.id.eteUser)
	EditText eteUser;

	@Bind(R.id.etePassword)
	EditText etePassword;

	@Bind(R.id.butLogin)
	Button butLogin;

	@Bind(R.id.tviForgotPassword)
	TextView tviForgotPassword;

	@Bind(R.id.vieLoading)
	View vieLoading;

	private Dialog dialog;

	/**
	 * Built by validateForm and given the token before login; null until the first valid submit.
	 */
	private LoginRaw loginRaw;

	private final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	private OnDialogListener mListener;

	/**
	 * Holds the token between the preference read and the background fetch; onPostExecute reads
	 * what doInBackground wrote.
	 */
	private String regid;

	//cargar payments
	private PaymentPresenter paymentPresenter;

	private SynchronizePayment synchronizePayment;

	private List<AccountStateEntity> accountStateEntityArrayList;

	//cargar calendario
	private List<NotificationCourseEntity> notificationCourseEntityList;

	private SynchronizeCalendar synchronizeCalendar;

	private CalendarPresenter calendarPresenter;

	private UserEntity userEntity;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);

		// The presenter and the sync helpers are created before initUI, so listeners fired later
		// always find them.
		loginPresenter = new LoginPresenter(this);
		synchronizePayment = new SynchronizePayment(this);
		synchronizeCalendar = new SynchronizeCalendar(this);

		initUI();

	}

	private void initUI() {
		mListener = this;

		tviForgotPassword.setOnClickListener(this);

		// Keyboard Done path. Unlike the button, it also clears the stored session after saving
		// the username, and it shows no toast when a field is empty.
		etePassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				if (actionId == EditorInfo.IME_ACTION_DONE) {

					if (validateForm()) {

						showLoading(true);
						//guardar el usuario logeado
						PreferencesHelper.saveTxtUsername(LoginActivity.this,eteUser.getText().toString());
						//borrar userdata
						PreferencesHelper.clearSession(LoginActivity.this);
						//registrar obtencion de gcm
						registerGCM();

					}

				}

				// Returns false in every case, so the editor action is never reported as consumed.
				return handled;
			}
		});

		butLogin.setOnClickListener(this);

	}

	@Override
	public void onClick( View view ) {

		switch ( view.getId() ) {

			case R.id.butLogin:
				if (validateForm()) {
					showLoading(true);
					PreferencesHelper.saveTxtUsername(this,eteUser.getText().toString());
					//registrar obtencion de gcm
					registerGCM();

                } else {
					Toast.makeText(LoginActivity.this,"Completar los campos",Toast.LENGTH_SHORT).show();
				}
				break;

			case R.id.tviForgotPassword:
				gotoForgotPasssword();
				break;

		}
	}

	private void gotoForgotPasssword(){
		try {
			// Any exception from opening the link, such as no app able to view it, is caught and
			// ignored.
			Uri url = Uri.parse("https://accounts.campus.example/Recuperacion/OlvideMiClave.aspx");
			Intent intent = new Intent(Intent.ACTION_VIEW, url);
			startActivity(intent);
		} catch (Exception e){

		}
	}

	/**
	 * Logs in at once with a stored token, or fetches a token first. Both branches end in
	 * loginPresenter.login and read loginRaw, which a prior validateForm must have set.
	 */
	private void registerGCM(){

        regid = PreferencesHelper.getGCMID(this);

        // A stored empty token is treated like a missing one, so registration runs again.
        if (regid!=null && !regid.isEmpty()){
            if (!regid.isEmpty()){
                loginRaw.setToken(regid);
                loginPresenter.login(loginRaw);
            }
        } else {
			showLoading(true);
            registerInBackground();
        }

	}

	/**
	 * Obtains the registration token asynchronously, stores it in the
	 * preferences and then performs the login.
	 */
	private void registerInBackground() {
		// The token fetch runs off the main thread in doInBackground; onPostExecute then runs on
		// the main thread. If getToken throws, msg carries the error and regid keeps the value
		// read from preferences.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					regid = FirebaseInstanceId.getInstance().getToken();
					msg = "Device registered, registration ID=" + regid;
				} catch (Exception ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				LogUtils.LOGI(TAG, " onPostExecute " + msg);
				loginRaw.setToken(regid);
                // Stored so later logins take the direct branch in registerGCM when the token is
                // non-empty.
                PreferencesHelper.saveGCMID(LoginActivity.this,regid);
				LogUtils.LOGI(TAG, "regid " + regid);
				showLoading(false);
				loginPresenter.login(loginRaw);
			}
		}.execute(null, null, null);
	}

	/**
	 * Returns true only when Play services report SUCCESS. A recoverable error shows the
	 * platform's fix dialog; any other error logs and closes this screen. Both failure cases
	 * return false.
	 */
	private boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();

			} else {
				LogUtils.LOGI(TAG, "This device is not supported.");
				finish();
			}
			return false;
		}

		return true;
	}


	/**
	 * Both trimmed fields must be non-empty. Each successful call builds a new LoginRaw; a failed
	 * call leaves any earlier loginRaw in place.
	 */
	private boolean validateForm(){

		boolean valid = false;

		String email = eteUser.getText().toString().trim();
		String password = etePassword.getText().toString().trim();

		if (!email.isEmpty() && !password.isEmpty()){

			loginRaw = new LoginRaw();
			loginRaw.setEmail(email);
			loginRaw.setPassword(password);

			valid = true;

		}


		return valid;
	}

	@Override
	public void loginSuccess( Object object ) {

		LogUtils.LOGI(TAG,"cookies session saved");

		// The session is read from preferences, not from object. getStudent_id on the next line
		// needs it to be non-null.
		userEntity = PreferencesHelper.getUserSession(this);

		ManagerThreadPool.getInstance(this).getRegisterTurn(userEntity.getStudent_id());

		BirthdatePresenter.getInstance(this).validateBirthdate(userEntity.getStudent_birthdate_date(),userEntity.getStudent_name());

		loadData();


	}

	/**
	 * Shows the loader; gotoMain then starts MainActivity and hides the loader again.
	 */
	private void loadData(){
		showLoading(true);

        gotoMain();

	}

	/**
	 * Payment listener. Only type 100 does work: it syncs the returned list, then requests the
	 * calendar with the stored last-update markers. Errors and other types only hide the loader.
	 */
	private AccountStateView accountStateView = new AccountStateView() {

		@Override
		public void paymentSuccess( Object object ) {

		}

		@Override
		public void paymentError( Object object ) {

		}

		@Override
		public void paymentServerError( Object object ) {

		}

		@Override
		public void paymentSuccess( Object object, int type ) {
			showLoading(false);
			switch ( type ) {

				case 100:

					// Unchecked cast: object must be a List of AccountStateEntity.
					accountStateEntityArrayList = (List<AccountStateEntity>) object;

					synchronizePayment.synchronize(accountStateEntityArrayList);

					// The loader is shown again because the calendar load follows.
					showLoading(true);

					loadDataCalendar(
							userEntity.getStudent_id(),
							PreferencesHelper.getScheduleLastUpdate(LoginActivity.this),
							PreferencesHelper.getEventLastUpdate(LoginActivity.this)
					);

					break;
			}

		}

		@Override
		public void paymentError( Object object, int type ) {
			showLoading(false);
		}

		@Override
		public void paymentServerError( Object object, int type ) {
			showLoading(false);
		}

		@Override
		public Context getContext() {
			return LoginActivity.this;
		}

		@Override
		public void showLoading(boolean state) {
			LoginActivity.this.showLoading(state);
		}

	};

	private void loadPayments(){

		paymentPresenter = new PaymentPresenter(accountStateView);
		paymentPresenter.loadPayments();
	}

	@Override
	public void loginError( final Object object ) {

		// The toasts are posted to the UI thread, and showLoading posts separately, so this
		// callback can come from a worker thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null object shows nothing. Null data shows the server's msg. Data with a null
				// period name shows the enrollment message; data with a period name shows nothing.
				if (object!=null){
					LoginResponse loginResponse = (LoginResponse) object;

					if (loginResponse.getData()==null){
						Toast.makeText(LoginActivity.this,loginResponse.getMsg(),Toast.LENGTH_SHORT).show();
					} else {

						if (loginResponse.getData().getPeriod_name()==null) {
							Toast.makeText(LoginActivity.this, "No se encuentra matriculado en el periodo actual.", Toast.LENGTH_SHORT).show();
						}

					}



				}

			}
		});

		showLoading(false);

	}

	@Override
	public void loginServerError( final Object object ) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				try {

					if (object!=null) {

						// The cast sits inside try, so an object of another type lands in the
						// catch and shows the technical-problems message. Statuses other than 500
						// and 401 show no toast.
						WLFailResponse wlFailResponse = (WLFailResponse) object;
						if (wlFailResponse!=null){
							if (wlFailResponse.getStatus()==500){
								Toast.makeText(LoginActivity.this,"Tenemos inconvenientes técnicos. Por favor intentar nuevamente en unos minutos.",Toast.LENGTH_SHORT).show();
							}

							if (wlFailResponse.getStatus()==401){
								Toast.makeText(LoginActivity.this,"No se encuentra matriculado en el periodo actual.",Toast.LENGTH_SHORT).show();
							}

						}


					}

					showLoading(false);
				} catch (Exception e){
					Toast.makeText(LoginActivity.this,"Tenemos inconvenientes técnicos. Por favor intentar nuevamente en unos minutos.",Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	@Override
	public void loginNotCredentials(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLoading(false);
				Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
			}
		});

	}

	private CalendarView calendarView = new CalendarView() {

		@Override
		public void calendarSuccess(Object object) {
			showLoading(true);
			StudentScheduleData studentScheduleData = (StudentScheduleData) object;

			notificationCourseEntityList = studentScheduleData.getStudentSchedule();

			// Sorts the list in place, ascending by schedule date via compareTo. A null list or a
			// null date throws here.
			Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
				@Override
				public int compare( NotificationCourseEntity notificationCourseEntity, NotificationCourseEntity t1 ) {
					return notificationCourseEntity.getSchedule_date().compareTo(t1.getSchedule_date());
				}
			});

			// The sync runs off the main thread. onPostExecute then hides the loader and opens the
			// main screen, so navigation waits until the sync has finished.
			new AsyncTask<Void, Void, Void>(){

				@Override
				protected Void doInBackground(Void... voids) {
					synchronizeCalendar.synchronize(notificationCourseEntityList);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					showLoading(false);
					super.onPostExecute(aVoid);

					gotoMain();

				}
			}.execute(null, null, null);


		}

		@Override
		public void calendarError(Object object) {
			showLoading(false);
		}

		@Override
		public void calendarServerError(Object object) {
			showLoading(false);
		}

		@Override
		public Context getContext() {
			return null;
		}

		@Override
		public void showLoading(boolean state) {
			LoginActivity.this.showLoading(state);
		}
	};

	@Override
	public void logoutSuccess( Object object ) {
		// Removes the calendar entries written by the sync.
		synchronizeCalendar.deleteCalendar();
	}

	@Override
	public void logoutError( Object object ) {

	}

	@Override
	public void logoutServerError( Object object ) {

	}

	@Override
	public void buttonDialogAccept() {
		nextActivity(MainActivity.class,true);
	}

	@Override
	public void buttonDialogCancel() {
		//do nothing
	}

	@Override
	public void buttonDialogLink() {

	}

	@Override
	public Context getContext() {
		return LoginActivity.this;
	}

	/**
	 * Packs the student id and the two last-update markers into a ScheduleEntity. The presenter
	 * reports back through calendarView.
	 */
	private void loadDataCalendar(String studentId, Integer scheduleLastUpdate, Integer eventLastUpdate) {

		calendarPresenter = new CalendarPresenter(calendarView,getContext());

		ScheduleEntity scheduleEntity = new ScheduleEntity();
		scheduleEntity.setStudentId(studentId);
		scheduleEntity.setScheduleLatUpdate(scheduleLastUpdate);
		scheduleEntity.setEventLastUpdate(eventLastUpdate);

		calendarPresenter.loadCalendar(scheduleEntity);

	}

	private void gotoMain(){
		nextActivity(MainActivity.class,false);
		showLoading(false);
	}

	@Override
	public void showLoading( final boolean state ) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// true gives VISIBLE and false gives GONE, so the hidden loader takes no layout
				// space.
				int visiblity = (state==true) ? View.VISIBLE : View.GONE;
				vieLoading.setVisibility(visiblity);
			}
		});
	}
}
