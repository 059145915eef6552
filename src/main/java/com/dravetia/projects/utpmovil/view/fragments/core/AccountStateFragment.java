/*
 * Shows the signed-in user's account statement: a list of payment entries, followed by a message
 * offered in a Facebook share dialog. Setup runs in two stages: view binding and the presenter in
 * onCreateView, then the sharing helpers, header and first load in onActivityCreated. The
 * presenter reports back through paymentSuccess with a type code; code 100 fills the list and then
 * requests the message, and code 101 opens the dialog. Tapping a row hands that entry to the host
 * activity, which must implement OnChangeNavigationFragment, so that it can open the detail
 * screen.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.model.entity.core.MessageEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.presenter.core.PaymentPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.utils.Share;
import com.dravetia.projects.utpmovil.view.activity.core.AccountStateDetail;
import com.dravetia.projects.utpmovil.view.adapters.core.AccountStateAdapter;
import com.dravetia.projects.utpmovil.view.core.AccountStateView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.List;

public class AccountStateFragment extends Fragment  implements AccountStateView , AdapterView.OnItemClickListener {

    /**
     * Tag for the log lines written by the share dialog callback.
     */
    private static final String TAG = "AccountStateFragment";
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are not usable before that
     * call.
     */
    @Bind(R.id.tviCycle) TextView tviCycle;
    @Bind(R.id.iviConsultAction)ImageView iviConsultAction;
    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.rviAccount) RecyclerView rviAccount;
    @Bind(R.id.vLoading) View vLoading;

    /**
     * Host activity, set in onAttach and cleared in onDetach; row taps use it to open the detail
     * screen.
     */
    private OnChangeNavigationFragment mListener;
    /**
     * Created in onCreateView with this fragment as its view, so results come back through the
     * AccountStateView callbacks below.
     */
    private PaymentPresenter paymentPresenter;
    /**
     * Holds the last message received with result type 101.
     */
    private MessageEntity messageEntity;
    /**
     * Created in onActivityCreated. It must exist before the message dialog is built and before
     * onActivityResult forwards a result to it.
     */
    private UiLifecycleHelper uiHelper;
    private Dialog dialog;
    private Share share;
    /**
     * Entries from the latest type 100 result; row taps read from this list by position.
     */
    private List<AccountStateEntity> accountStateEntityArrayList;
    private AccountStateAdapter accountStateAdapter;

    public AccountStateFragment() {// Required empty public constructor
    }

    /**
     * No arguments bundle is set, because all data is loaded after the fragment is created.
     */
    public static AccountStateFragment newInstance() {
        AccountStateFragment fragment = new AccountStateFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_state, container, false);
        // Views must be bound before initUI, which configures rviAccount. The presenter is created
        // here so that it exists before loadData runs in onActivityCreated.
        ButterKnife.bind(this, view);
        paymentPresenter = new PaymentPresenter(this);
        initUI();
        // Registers a log entry for this screen with CallScasLog under a fixed code.
        CallScasLog.getInstance().registerScasLog(getActivity(), "TESTCU");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views used here and in showInfoHeader are already
        // set. uiHelper and share are created before loadData because a type 101 result builds the
        // share dialog from both.
        setScreenPosition();
        uiHelper = new UiLifecycleHelper(getActivity(), null);
        uiHelper.onCreate(savedInstanceState);
        share = new Share(getActivity());
        loadData();
        showInfoHeader();
    }

    private void showInfoHeader(){
        UserEntity userEntity =  PreferencesHelper.getUserSession(getActivity());
        // With no stored session, the cycle text keeps whatever the layout gives it.
        if(userEntity!=null){
            String periodName = userEntity.getPeriod_name();
            tviCycle.setText(periodName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Facebook helper finish a share started from the message dialog and pass the
        // outcome to dialogCallback.
        uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

    private void showMessageDialog(final String msg){
        // The dialog is built with the fixed link shown, kept in a field and shown at once. It
        // runs on the UI thread because its only caller is the runnable posted by paymentSuccess.
        dialog = new MessageDialog().onFacebookDialog(msg, "https://www.google.com/", getActivity(), uiHelper, share, 0);
        dialog.show();
    }

    private void loadData(){
        // The indicator is hidden again by the result callbacks: both handled codes of
        // paymentSuccess, paymentServerError(Object) and paymentError(Object, int).
        showLoading(true);
        paymentPresenter.loadPayments();
    }

    private void initUI() {
        // A fixed size lets the list skip re-measuring itself when the adapter contents change;
        // the layout manager lays rows out in a vertical list.
        rviAccount.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rviAccount.setLayoutManager(llm);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement OnChangeNavigationFragment. If it does not, attaching fails with
        // a ClassCastException whose message begins with the activity's toString().
        try {
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that the fragment does not keep the activity after
        // detaching.
        mListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}

    /**
     * The one-argument success and error callbacks leave the loading indicator as it is.
     */
    @Override
    public void paymentSuccess(Object data) {}

    @Override
    public void paymentError(Object data) {}

    @Override
    public void paymentServerError(Object data) {
        // Only hides the loading indicator; no message is shown.
        showLoading(false);
    }

    @Override
    public void paymentError(Object data, int type) {
        showLoading(false);
    }

    @Override
    public void paymentSuccess(final Object data, final int type) {
        // Results may arrive off the main thread, so all view work is posted to the UI thread. A
        // result that arrives once the fragment is detached is ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                // For example, type 100 with a list of three entries shows three rows and then
                // requests the message. Any type other than 100 or 101 only hides the indicator.
                switch(type) {
                    // payments list loaded
                    case 100:
                        populate(data);
                        // The message request is made only from here, after the list has been
                        // handed to the adapter.
                        paymentPresenter.loadMessagePayment();
                        break;
                    // payment message loaded
                    case 101:
                        // The payload is cast to MessageEntity, and a null payload skips the
                        // dialog.
                        messageEntity = (MessageEntity) data;
                        if(messageEntity!=null) {
                            String msg = messageEntity.getDescription();
                            showMessageDialog(msg);
                        }
                        break;
                }
            }
        });
    }

    private void populate(Object data){
        // The payload must be a List of AccountStateEntity; this cast checks only that it is a
        // List, not its elements.
        accountStateEntityArrayList = (List<AccountStateEntity>)data;
        AccountStateAdapter adapter = new AccountStateAdapter(accountStateEntityArrayList, getActivity());
        rviAccount.setAdapter(adapter);
        // The click handler reads the field list at tap time, so it uses the entries from the
        // latest populate call.
        rviAccount.addOnItemTouchListener(new RecyclerItemClickListener(getActivity() ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped entry goes to the host under the key QUOTE, together with the class
                // of the detail screen to open.
                bundle.putParcelable("QUOTE", accountStateEntityArrayList.get(position));
                mListener.nextData(AccountStateDetail.class,bundle, true);
            }
        }));
    }

    @Override
    public void paymentServerError(Object data, int type) {}

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Receives the outcome of the share dialog through uiHelper in onActivityResult; both outcomes
     * are only logged.
     */
    private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {
        @Override
        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
            Log.d(TAG, String.format("Error: %s", error.toString()));
        }

        @Override
        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
            Log.d(TAG, "Success!");
        }
    };

    @Override
    public void showLoading(final boolean state) {
        // getActivity() is null once detached, so a late call from the presenter is ignored here.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For example, showLoading(true) makes vLoading VISIBLE, and showLoading(false)
                // makes it GONE so that it takes no space in the layout.
                int visibility = state ? View.VISIBLE : View.GONE;
                vLoading.setVisibility(visibility);
            }
        });
    }

    private void setScreenPosition(){
        int sdk = Build.VERSION.SDK_INT;
        // From KitKat (API 19) up, the header gets 10dp of bottom padding; below that it gets
        // none. The action icon gets 10dp on every side in both cases.
        if (sdk >= Build.VERSION_CODES.KITKAT) {
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10));
        } else {
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
}
