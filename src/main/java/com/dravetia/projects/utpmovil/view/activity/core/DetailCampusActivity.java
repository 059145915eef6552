/*
 * Shows the services of one campus as a list under its address. onCreate inflates the layout and
 * binds the views. It then builds the presenter with this activity as its view, reads the campus
 * from the launching Intent, sets up the UI and padding, and asks the presenter for that campus's
 * services. The presenter answers through the three CampusServiceView callbacks, and each one
 * hides the loading view on the UI thread. Only the success callback fills the list, by wrapping
 * the returned list in a new MapDetailAdapter.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CampusEntity;
import com.dravetia.projects.utpmovil.model.entity.core.CampusServiceEntity;
import com.dravetia.projects.utpmovil.presenter.core.CampusServicePresenter;
import com.dravetia.projects.utpmovil.view.adapters.core.MapDetailAdapter;
import com.dravetia.projects.utpmovil.view.core.CampusServiceView;

import java.util.List;

/**
 * Actividad que muestra el detalle de CampusServiceEntity de un local.
 *
 */
public class DetailCampusActivity extends BaseAppCompat implements CampusServiceView {

    @Bind(R.id.iviLogoUTP)
    ImageView iviLogoUTP;
    @Bind(R.id.llaPrueba)
    LinearLayout llaPrueba;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviMapDetail)
    RecyclerView rviMapDetail;
    @Bind(R.id.tviAddress)
    TextView tviAddress;
    @Bind(R.id.vLoading)
    View vLoading;

    private CampusServicePresenter campusServicePresenter;
    private CampusEntity campusEntity;
    private List<CampusServiceEntity> mapDetailEntityArrayList;
    private MapDetailAdapter mapDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_map);
        // The view fields are null until this bind, so every later step that touches a view must
        // come after it.
        ButterKnife.bind(this);
        // The presenter gets this activity as its CampusServiceView, so its results come back
        // through the callback methods below.
        campusServicePresenter = new CampusServicePresenter(this);
        // validateExtras must run before initUI and loadData, since both of them read
        // campusEntity.
        validateExtras();
        initUI();
        setScreenPosition();
        loadData();
    }

    /**
     * Valida los extras del Intent.
     */
    private void validateExtras() {
        if (getIntent().getExtras() != null) {
            // The campus arrives as a Parcelable extra under the key "LOCAL". Without extras,
            // campusEntity stays null.
            campusEntity = (CampusEntity) getIntent().getExtras().getParcelable("LOCAL");

        }
    }

    /**
     * Se cargan todos los elementos UI de la pantalla.
     */
    private void initUI() {
        tviAddress.setText(campusEntity.getAddress());
        tviTitleBar.setText("Servicios Disponibles");
        // A single line plus marquee makes an overlong title scroll instead of wrapping. Android
        // only runs a marquee while the view is selected or focused.
        tviTitleBar.setSingleLine();
        tviTitleBar.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        iviLogoUTP.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rviMapDetail.setLayoutManager(llm);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        rviMapDetail.setHasFixedSize(true);

        iviBackBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar's back image closes the activity and returns to whatever launched it.
                finish();
            }
        });
    }

    /**
     * Se llama al presenter para cargar el listado de CampusServiceEntitys del local.
     */
    private void loadData() {
        campusServicePresenter.loadServicesCampus(campusEntity);
    }

    /**
     * Se definen todos los paddings de las distintas Vistas UI dependiendo de la version de android del dispositivo.
     */
    private void setScreenPosition() {
        // From KitKat (API 19) on, llaPrueba gets 20 dp of top padding. Below that, all four sides
        // are 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaPrueba.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void campusServiceSuccess(final Object object) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise. This way the views are only touched from that thread, whichever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                // The result is cast unchecked to a list of CampusServiceEntity. A null result
                // leaves any earlier adapter and the shown list unchanged.
                mapDetailEntityArrayList = (List<CampusServiceEntity>) object;
                if (mapDetailEntityArrayList != null){
                    // Each success builds a fresh adapter rather than updating the previous one.
                    mapDetailAdapter = new MapDetailAdapter(mapDetailEntityArrayList, DetailCampusActivity.this);
                    rviMapDetail.setAdapter(mapDetailAdapter);
                }

            }
        });

    }

    @Override
    public void campusServiceError(Object object) {
        // Both error callbacks ignore their argument and only hide the loading view, so the list
        // stays empty or as it was.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    @Override
    public void campusServiceServerError(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);

            }
        });
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context the presenter asks for.
        return this;
    }

    @Override
    public void showLoading(boolean state) {
        // true shows the loading view. false hides it with GONE, so it takes no space in the
        // layout.
        int loading = (state) ? View.VISIBLE : View.GONE;
        vLoading.setVisibility(loading);
    }

}
