package com.dravetia.projects.utpmovil.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.listeners.OnCloseSessionListener;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.facebook.UiLifecycleHelper;

/**
 * Builds the message dialogs of the app. Each method returns the dialog ready to show; a button
 * closes the dialog and then calls the listener method it stands for. The caller shows the dialog.
 */
public class MessageDialog {

    /**
     * Dialog with a title, a message and one button.
     */
    private Dialog buildMessage(Context context, String title, String message, String button,
                                final View.OnClickListener onClick) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_message);

        ((TextView) dialog.findViewById(R.id.tviDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tviDialogMessage)).setText(message);

        Button butAccept = (Button) dialog.findViewById(R.id.butDialogAccept);
        butAccept.setText(button);
        butAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onClick != null) {
                    onClick.onClick(view);
                }
            }
        });
        return dialog;
    }

    /**
     * Dialog with a title, a message, a cancel button on the left and an accept button on the
     * right.
     */
    private Dialog buildConfirm(Context context, String title, String message,
                                String cancel, final View.OnClickListener onCancel,
                                String accept, final View.OnClickListener onAccept) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);

        ((TextView) dialog.findViewById(R.id.tviDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tviDialogMessage)).setText(message);

        Button butCancel = (Button) dialog.findViewById(R.id.butDialogCancel);
        butCancel.setText(cancel);
        butCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(view);
                }
            }
        });

        Button butAccept = (Button) dialog.findViewById(R.id.butDialogAccept);
        butAccept.setText(accept);
        butAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (onAccept != null) {
                    onAccept.onClick(view);
                }
            }
        });
        return dialog;
    }

    private View.OnClickListener accept(final OnDialogListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.buttonDialogAccept();
            }
        };
    }

    private View.OnClickListener cancel(final OnDialogListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.buttonDialogCancel();
            }
        };
    }

    private View.OnClickListener link(final OnDialogListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.buttonDialogLink();
            }
        };
    }

    /**
     * Asks to close the session; yes calls buttonDialogCloseSession.
     */
    public Dialog onCloseSessionDialog(Context context, final OnCloseSessionListener listener) {
        return buildConfirm(context, context.getString(R.string.h1_title_close_session),
                context.getString(R.string.h1_message_close_session),
                context.getString(R.string.h1_no), null,
                context.getString(R.string.h1_yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.buttonDialogCloseSession();
                    }
                });
    }

    /**
     * Asks to leave the app; yes calls buttonDialogAccept, no buttonDialogCancel.
     */
    public Dialog onExitApp(Context context, OnDialogListener listener) {
        return buildConfirm(context, context.getString(R.string.h1_title_exit),
                context.getString(R.string.h1_message_exit),
                context.getString(R.string.h1_no), cancel(listener),
                context.getString(R.string.h1_yes), accept(listener));
    }

    /**
     * Asks to delete a calendar event; yes calls buttonDialogAccept, no buttonDialogCancel.
     */
    public Dialog onDeleteNotification(Context context, OnDialogListener listener) {
        return buildConfirm(context, context.getString(R.string.h1_title_delete_event),
                context.getString(R.string.h1_message_delete_event),
                context.getString(R.string.h1_no), cancel(listener),
                context.getString(R.string.h1_yes), accept(listener));
    }

    /**
     * Asks to cancel a reservation; yes calls buttonDialogAccept, no buttonDialogCancel.
     */
    public Dialog onDeleteReserveDialog(Context context, OnDialogListener listener) {
        return buildConfirm(context, context.getString(R.string.h1_title_delete_reserve),
                context.getString(R.string.h1_message_delete_reserve),
                context.getString(R.string.h1_no), cancel(listener),
                context.getString(R.string.h1_yes), accept(listener));
    }

    /**
     * Tells why a reservation could not be cancelled; the button calls buttonDialogCancel, since
     * accept there goes on with the cancellation.
     */
    public Dialog onNotDeleteReserveDialog(Context context, String message, OnDialogListener listener) {
        return buildMessage(context, context.getString(R.string.h1_title_delete_reserve), message,
                context.getString(R.string.h1_accept), cancel(listener));
    }

    /**
     * Message of the group room, stadium and culture bookings; the button calls
     * buttonDialogAccept.
     */
    public Dialog onMessageGroRoomSrrsDialog(Context context, String message, OnDialogListener listener) {
        return buildMessage(context, context.getString(R.string.h1_title_notice), message,
                context.getString(R.string.h1_accept), accept(listener));
    }

    /**
     * Message of the workshop bookings; the button calls buttonDialogAccept.
     */
    public Dialog onMessageWorkshopGroupSrrsDialog(Context context, String message, OnDialogListener listener) {
        return buildMessage(context, context.getString(R.string.h1_title_notice), message,
                context.getString(R.string.h1_accept), accept(listener));
    }

    /**
     * Message of the tablet booking form; the button calls buttonDialogCancel so the form stays
     * open (accept there closes the screen).
     */
    public Dialog onMessageTabletSrrsDialog(Context context, String message, OnDialogListener listener) {
        return buildMessage(context, context.getString(R.string.h1_title_notice), message,
                context.getString(R.string.h1_accept), cancel(listener));
    }

    /**
     * Result of a booking with its image: on success the button goes to the start screen through
     * buttonDialogLink, on failure it calls buttonDialogAccept.
     */
    public Dialog onMessageStatusSrrsDialog(Context context, String message, boolean success, int imageId,
                                            OnDialogListener listener) {
        Dialog dialog;
        if (success) {
            dialog = buildMessage(context, context.getString(R.string.h1_title_notice), message,
                    context.getString(R.string.h1_go_home), link(listener));
        } else {
            dialog = buildMessage(context, context.getString(R.string.h1_title_notice), message,
                    context.getString(R.string.h1_accept), accept(listener));
        }
        ImageView iviImage = (ImageView) dialog.findViewById(R.id.iviDialogImage);
        iviImage.setImageResource(imageId);
        iviImage.setVisibility(View.VISIBLE);
        return dialog;
    }

    /**
     * Reminder of the registration turn; "Ir al portal" calls buttonDialogLink and "Cerrar"
     * buttonDialogCancel.
     */
    public Dialog onRegistrationTurnDialog(String nameUser, String turnDate, Context context, OnDialogListener listener) {
        return buildConfirm(context, context.getString(R.string.h1_title_registration_turn),
                context.getString(R.string.h1_message_registration_turn, nameUser, turnDate),
                context.getString(R.string.h1_close), cancel(listener),
                context.getString(R.string.h1_go_portal), link(listener));
    }

    /**
     * Birthday greeting. With a Share it can be shared like onFacebookDialog; without one it only
     * closes.
     */
    public Dialog onBirthdateDialog(String message, String link, Activity activity, UiLifecycleHelper uiHelper,
                                    Share share, int type) {
        return buildShare(activity.getString(R.string.h1_title_birthday), message, link, activity, uiHelper, share);
    }

    /**
     * Message that can be shared on Facebook: type 0 is the payment message of the account
     * statement, 1 the motivating message of the grade simulator.
     */
    public Dialog onFacebookDialog(String message, String link, Activity activity, UiLifecycleHelper uiHelper,
                                   Share share, int type) {
        String title = activity.getString(type == 0 ? R.string.h1_title_payment : R.string.h1_title_excellency);
        return buildShare(title, message, link, activity, uiHelper, share);
    }

    private Dialog buildShare(String title, final String message, final String link, final Activity activity,
                              final UiLifecycleHelper uiHelper, final Share share) {
        if (share == null) {
            return buildMessage(activity, title, message, activity.getString(R.string.h1_close), null);
        }
        return buildConfirm(activity, title, message,
                activity.getString(R.string.h1_close), null,
                activity.getString(R.string.h1_share), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share.compartirFacebook(message, link, uiHelper, activity);
                    }
                });
    }

    /**
     * Confirms that an incident report was sent.
     */
    public Dialog onReportDialog(Context context) {
        return buildMessage(context, context.getString(R.string.h1_title_report),
                context.getString(R.string.h1_message_report), context.getString(R.string.h1_accept), null);
    }

    /**
     * Confirms that the profile photo was updated; the button calls buttonDialogAccept.
     */
    public Dialog onUpdatePhotoDialog(Context context, OnDialogListener listener) {
        return buildMessage(context, context.getString(R.string.h1_title_photo),
                context.getString(R.string.h1_message_photo), context.getString(R.string.h1_accept),
                accept(listener));
    }
}
