/*
 * Loads payment data and a payment message for an account-state screen, and sends each reply to
 * that view keyed by an integer indicator. loadPayments passes the stored user session and the
 * view's context to PaymentWS.getPayments; loadMessagePayment calls PaymentWS.getPagoPronto with
 * the context alone. Both register this presenter as the listener, and only the indicator-taking
 * callbacks act: indicator 100 is read as a PaymentResponse and 101 as an AccountMessageResponse.
 * A reply delivered through the three-argument onErrorOffline is handled the same way as a live
 * success.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.util.Log;

import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.AccountMessageResponse;
import com.dravetia.projects.utpmovil.model.response.core.PaymentResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.PaymentWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.AccountStateView;

public class PaymentPresenter implements IRequestListener{


    private static final String TAG = "PaymentPresenter";
    private AccountStateView accountStateView;

    public PaymentPresenter(AccountStateView accountStateView) {
        this.accountStateView = accountStateView;
    }


    public void loadPayments() {

        // The session is read again on each call, so a session saved after this presenter was
        // built is still used.
        UserEntity userEntity = PreferencesHelper.getUserSession(accountStateView.getContext());

        LogUtils.LOGI(TAG,"userentity " + userEntity);
        PaymentWS.getPayments(accountStateView.getContext() , userEntity,this);
    }

    public void loadMessagePayment(){
        PaymentWS.getPagoPronto(accountStateView.getContext(), this);
    }


    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onSuccess(Object response, int INDICADOR) {
        // Indicators other than 100 and 101 match no case, so such a reply never reaches the view.
        switch (INDICADOR){
            case 100:
                // The cast throws ClassCastException if a reply tagged 100 is not a
                // PaymentResponse; the reply's own success flag, not which callback ran, decides
                // between paymentSuccess and paymentError.
                PaymentResponse paymentResponse = (PaymentResponse) response;
                LogUtils.LOGI(TAG,INDICADOR + " onsuccess " + paymentResponse);
                if (paymentResponse.isSuccess()){
                    LogUtils.LOGI(TAG,"payments  " + paymentResponse.getData().getPayments());
                    accountStateView.paymentSuccess(paymentResponse.getData().getPayments(),INDICADOR);
                }else{
                    accountStateView.paymentError(paymentResponse,INDICADOR);
                }
                break;
            case 101:
                // Here the message, not a list, goes through the same paymentSuccess method, so
                // the view has to use the indicator to tell the two kinds of payload apart.
                AccountMessageResponse accountMessageResponse = (AccountMessageResponse) response;
                LogUtils.LOGI(TAG,INDICADOR + " onsuccess " + accountMessageResponse);
                if (accountMessageResponse.isSuccess()){
                    LogUtils.LOGI(TAG,"message  " + accountMessageResponse.getData().getMessage());
                    accountStateView.paymentSuccess(accountMessageResponse.getData().getMessage(),INDICADOR);
                }else{
                    accountStateView.paymentError(accountMessageResponse,INDICADOR);
                }
                break;
        }
    }

    @Override
    public void onSuccessCookies(Object cookies, String responseBodyString) {

    }

    @Override
    public void onSuccessCookies(Object response, Object cookies) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onErrorOffline(Object request, Object response) {

    }

    @Override
    public void onErrorOffline(Object request, Object response, int identifier) {
        Log.v("PAYLOGOFF", "@@@@@@@@@@@@ PAYMENT ERROR OFFLINE @@@@@@@@@@@@");

        // This follows the same branches as onSuccess, with identifier in place of the indicator,
        // so an offline reply is shown as a normal success or error.
        switch (identifier){
            case 100:
                PaymentResponse paymentResponse = (PaymentResponse) response;
                LogUtils.LOGI(TAG,identifier + " onsuccess " + paymentResponse);
                if (paymentResponse.isSuccess()){
                    LogUtils.LOGI(TAG,"payments  " + paymentResponse.getData().getPayments());
                    accountStateView.paymentSuccess(paymentResponse.getData().getPayments(),identifier);
                }else{
                    accountStateView.paymentError(paymentResponse,identifier);
                }
                break;
            case 101:
                AccountMessageResponse accountMessageResponse = (AccountMessageResponse) response;
                LogUtils.LOGI(TAG,identifier + " onsuccess " + accountMessageResponse);
                if (accountMessageResponse.isSuccess()){
                    LogUtils.LOGI(TAG,"message  " + accountMessageResponse.getData().getMessage());
                    accountStateView.paymentSuccess(accountMessageResponse.getData().getMessage(),identifier);
                }else{
                    accountStateView.paymentError(accountMessageResponse,identifier);
                }
                break;
        }
    }


    @Override
    public void onError(Object error, int INDICADOR) {
        // Both known indicators forward the raw error unchanged with their indicator; for any
        // other value the view gets no call.
        switch (INDICADOR){
            case 100:
                accountStateView.paymentServerError(error,INDICADOR);
                break;
            case 101:
                accountStateView.paymentServerError(error,INDICADOR);
                break;
        }
    }
}
