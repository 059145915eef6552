/*
 * Dialog fragment that asks the user for a file name under a caller-supplied title and reports the
 * result to its host activity through OnNoteDialogListener. onAttach binds the host as listener,
 * and onCreateDialog removes the title bar. onActivityCreated reads the "title" and "selection"
 * arguments, makes the window background transparent and wires the accept and cancel buttons.
 * Accept closes the dialog only when the trimmed name is non-empty and passes that name and the
 * selection number back; cancel closes the dialog and passes null.
 */
package com.dravetia.projects.utpmovil.view.components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;

public class NoteDialog extends DialogFragment implements StudentScoreView{

    /**
     * Set in onAttach to the host activity, which receives both callbacks.
     */
    OnNoteDialogListener mListener;
    private String noteName;
    private String title;
    /**
     * Number taken from the "selection" argument and echoed back unchanged in both callbacks. It
     * stays 0 when no arguments are given.
     */
    private int actionSelection = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_note, container, false);

        return view;
    }

    // Override the Fragment.onAttach() method to instantiate the OnNoteDialogListener
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the OnNoteDialogListener so we can send events to the host
            mListener = (OnNoteDialogListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Host activities must implement this or onAttach throws. The first argument is the entered
     * name on accept and null on cancel.
     */
    public interface OnNoteDialogListener {
        public void onDialogPositiveClick(Object name, int selected);
        public void onDialogNegativeClick(Object nothing, int selected);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Done here because by now the dialog's window exists and getView() returns the layout
        // inflated in onCreateView.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Reset on each creation so the dialog starts with no name. The title stays empty only
        // when no arguments are set.
        noteName= "";
        title = "";

        if (getArguments() != null) {
            title = getArguments().getString("title");
            actionSelection = getArguments().getInt("selection");
        }

        // Declared final so the anonymous click listeners below can read its views.
        final DialogViewHolder dialogViewHolder = new DialogViewHolder();

        dialogViewHolder.btnCancelar = getView().findViewById(R.id.btnCancelar);
        dialogViewHolder.btnAceptar = getView().findViewById(R.id.btnAceptar);
        dialogViewHolder.eteNoteName = (EditText) getView().findViewById(R.id.eteNoteName);
        dialogViewHolder.tviTitle = (TextView) getView().findViewById(R.id.tviTitle);
        dialogViewHolder.tviTitle.setText(title);


        dialogViewHolder.btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validate also stores the trimmed text in noteName, which is what gets sent. For
                // example, "  notas  " is sent as "notas", while "   " fails and shows the error
                // on the field instead of closing the dialog.
                if (validate(dialogViewHolder.eteNoteName)) {
                    // The dialog closes before the host is notified.
                    NoteDialog.this.dismiss();
                    if (mListener != null)
                        mListener.onDialogPositiveClick(noteName, actionSelection);
                } else
                    dialogViewHolder.eteNoteName.setError("Debe ingresar un nombre para su archivo");
            }
        });

        dialogViewHolder.btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteDialog.this.dismiss();

                if (mListener != null)
                    mListener.onDialogNegativeClick(null, actionSelection);
            }
        });
    }

    /**
     * Trimming makes whitespace-only input count as empty, so it returns false.
     */
    private boolean validate(EditText edtName) {
        noteName = "" + edtName.getText().toString().trim();

        return (!noteName.isEmpty());
    }

    public class  DialogViewHolder {
        public View btnAceptar;
        public View btnCancelar;
        public TextView tviTitle;
        public EditText eteNoteName;
    }

    /**
     * These StudentScoreView callbacks have empty bodies, so any score results or loading requests
     * delivered to this dialog have no effect.
     */
    @Override
    public void studentScoreSuccess(Object data) {

    }

    @Override
    public void studentScoreError(Object msg) {

    }

    @Override
    public void studentScoreServerError(Object msg) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    /**
     * The activity holding the dialog; the support library asks for it when the dialog is removed.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
