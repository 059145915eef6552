/*
 * A dialog that collects a star rating and a comment for the item identified by a code and sends
 * them through CultureRatingPresenter. onCreate inflates and binds the layout. onCreateDialog
 * reads the code, creates the presenter and wraps the inflated view in an AlertDialog. The save
 * button reads the stars and the comment and calls registerRating, and the presenter's success
 * callback notifies the host through CultureEventRatingListener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.presenter.srrs.culture.CultureRatingPresenter;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureEventRatingView;

public class CultureEventRatingDialog extends DialogFragment
        implements CultureEventRatingView {
    @Bind(R.id.imageViewClose) ImageView imageViewClose;
    @Bind(R.id.ratingBarEvent) RatingBar ratingBarEvent;
    @Bind(R.id.editTextComent) EditText editTextComent;
    @Bind(R.id.butSaveComent) Button butSaveComent;
    private View view;
    private CultureRatingPresenter presenter;
    /**
     * Read from the arguments in onCreateDialog and sent as the rated item's key with each rating.
     */
    private String code;

    private CultureEventRatingListener listener;

    public CultureEventRatingDialog() {
        // Empty constructor required for DialogFragment
    }

    public static CultureEventRatingDialog newInstance(String code) {
        CultureEventRatingDialog dialog = new CultureEventRatingDialog();
        Bundle arg = new Bundle();
        arg.putString("CODE", code);
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements CultureEventRatingListener; otherwise
        // it stays null.
        if (context instanceof CultureEventRatingListener) {
            listener = (CultureEventRatingListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent because the AlertDialog hosts it; onCreate runs
        // before onCreateDialog, which needs this view to be bound already.
        view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_event_rating, null);
        ButterKnife.bind(this, view);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The code and presenter are created here, so they exist before any button tap can reach
        // onClickSaveComent.
        this.code = getArguments().getString("CODE");
        presenter = new CultureRatingPresenter(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(view);

        return builder.create();
    }

    private void initUI(){

    }

    private void loadData(){}

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void cultureEventRatingSuccess(Object object) {
        listener.successRating();
    }

    @Override
    public void cultureEventRatingError(Object object) {

    }

    @Override
    public void cultureEventRatingServerError(Object object) {

    }

    @Override
    public void showLoading(boolean state) {

    }

    @OnClick(R.id.butSaveComent)
    void onClickSaveComent(){
        // The cast truncates the rating, so 3.5 stars is sent as 3.
        int estrellas = (int) ratingBarEvent.getRating();
        Log.i("ESTRELLAS==", "==" + estrellas);
        // The comment is sent as typed; an empty field yields an empty string.
        String comment = editTextComent.getText().toString();
        presenter.registerRating(code, estrellas, comment);
    }

    @OnClick(R.id.imageViewClose)
    void onClickClose(){
        dismiss();
    }

    /**
     * Implemented by the host activity to learn that a rating was saved.
     */
    public interface CultureEventRatingListener {
        public void successRating();
    }
}
