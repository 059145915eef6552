/*
 * Expandable list row that shows a service's title and, when the title is tapped, toggles a
 * description panel holding the description, web page, email and phone. Construction inflates
 * item_layout into the view itself and hides the panel. setData then fills the texts from a
 * ServicesEntity and copies phone, web and email into fields that the three contact click handlers
 * read later, so setData must run before those rows are tapped. Opening the panel also logs an
 * analytics event carrying the title.
 */
package com.dravetia.projects.utpmovil.view.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.ServicesEntity;
import com.dravetia.projects.utpmovil.utils.IntentUtils;
import com.ralsalor.common.WLAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomItem extends FrameLayout {

    private View flayTitle;
    private FrameLayout flayDesc;
    /**
     * Tracks whether the description panel is shown. It starts false to match the GONE visibility
     * set in init and is flipped on each toggle.
     */
    private boolean open = false;
    private ServicesEntity servicesEntity;
    /**
     * Kept for starting the call, link and email activities and for giving the analytics calls a
     * context.
     */
    private Context context;

    /**
     * Filled by setData and read by the contact click handlers at click time, so a later setData
     * call changes what they act on.
     */
    String phone = "";
    String web = "";
    String email = "";



    public CustomItem(Context context) {
        super(context);
        init(context);
    }

    public CustomItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to this FrameLayout, which is why the
        // findViewById calls below search this view.
        inflater.inflate(R.layout.item_layout, this,true);

        flayTitle = findViewById(R.id.flayTitle);
        flayDesc = (FrameLayout) findViewById(R.id.flayDesc);

        flayDesc.setVisibility(View.GONE);


        flayTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the title back from the TextView rather than from servicesEntity, so the
                // check uses whatever text setData last put there.
                TextView tviTitle = (TextView) flayTitle.findViewById(R.id.tviTitle);
                String title = tviTitle.getText().toString();


                validateSrrs(title);



            }
        });
    }

    public void validateSrrs(String title) {
        // Rows titled exactly "Recursos y servicios" never expand or log. For every other title,
        // each call flips the panel between hidden and shown.
        if (!title.equals("Recursos y servicios")) {
            if (open)
                flayDesc.setVisibility(View.GONE);
            else {
                try {
                    Log.v("title", "Entre a set Data: " + title);
                    // Only the opening click logs, with event name "EstamosContigo" and a JSON
                    // body {"estamosContigo": title}. A JSONException from building the body is
                    // printed, and the panel still opens.
                    WLAnalytics.setContext(context);

                    new WLAnalytics();
                    WLAnalytics.setContext(context);
                    WLAnalytics.log("EstamosContigo", new JSONObject().put("estamosContigo", title));
                    WLAnalytics.send();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                flayDesc.setVisibility(View.VISIBLE);
            }
            // Flipped after the visibility change, so the first call (open false) shows the panel
            // and the second hides it.
            open = !open;
        }
    }

    public boolean openSrrs() {

        return true;
    }


    public void setData(ServicesEntity servicesEntity) {
        this.servicesEntity = servicesEntity;
        final TextView tviTitle = (TextView) flayTitle.findViewById(R.id.tviTitle);
        TextView tviDesc = (TextView) flayDesc.findViewById(R.id.tviDesc);
        TextView tviWebPage = (TextView) flayDesc.findViewById(R.id.tviWebPage);
        TextView tviEmail = (TextView) flayDesc.findViewById(R.id.tviEmail);
        TextView tviPhone = (TextView) flayDesc.findViewById(R.id.tviPhone);

        View llayWebPage = flayDesc.findViewById(R.id.llayWebPage);
        View llayEmail = flayDesc.findViewById(R.id.llayEmail);
        View llayPhone = flayDesc.findViewById(R.id.llayPhone);

        tviTitle.setText(servicesEntity.getTitle());
        tviDesc.setText(servicesEntity.getDescription());
        tviWebPage.setText(servicesEntity.getWeb());
        tviEmail.setText(servicesEntity.getEmail());
        tviPhone.setText(servicesEntity.getPhone());

        phone = servicesEntity.getPhone();
        web = servicesEntity.getWeb();
        email = servicesEntity.getEmail();

        llayPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (phone.length() > 0) {
                        // Dial the part before the dash plus the first four digits after it
                        String[] splitPhone = phone.split("-");
                        // For "123-45678" the split gives ["123","45678"], the second part becomes
                        // "4567", and the dial string is "1234567". A number without a dash, or
                        // with fewer than four characters after it, throws here, and the empty
                        // catch leaves the click with no effect.
                        splitPhone[1] = splitPhone[1].substring(0, 4);


                        String numberCompleted = splitPhone[0] + splitPhone[1];

                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which needs the CALL_PHONE permission. A SecurityException from a
                        // missing permission also ends in the empty catch.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + numberCompleted));
                        context.startActivity(callIntent);
                    }
                } catch (Exception e) {
                }
            }
        });

        llayWebPage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(IntentUtils.openLink(web));
            }
        });

        llayEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the stored address with the fixed subject "Mensaje UTP" and body
                // "mensaje".
                context.startActivity(IntentUtils.sendEmail(email, "Mensaje UTP", "mensaje"));
            }
        });
    }


}
