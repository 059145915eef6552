/*
 * Shows a detail screen whose only wired behavior is a back button that closes it. onCreate
 * inflates the layout and binds the back image and title. It then shifts both of them down on
 * newer Android versions and attaches the close listener. The binding must come first, because
 * both later steps use the bound fields.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;

/**
 * Actividad que muestra a detalle la noticia seleccionada.
 *
 */
public class DetailNotificationActivity extends BaseAppCompat{

    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_notification);
        ButterKnife.bind(this);
        setScreenPosition();
        initUI();
        loadData();
    }

    /**
     * Se cargan todos los elementos UI de la pantalla.
     */
    private void initUI() {

        iviBackBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen without setting a result for the caller.
                finish();
            }
        });
    }

    private void loadData() {

    }

    /**
     * Se definen todos los paddings de las distintas Vistas UI dependiendo de la version de android del dispositivo.
     */
    private void setScreenPosition() {
        // From KitKat (API 19) on, the back image gets 30 dp of top padding and the title gets 25
        // dp. Older versions use 0 on every side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            iviBackBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(30), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviTitleBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(25), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            iviBackBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            tviTitleBar.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }
}
