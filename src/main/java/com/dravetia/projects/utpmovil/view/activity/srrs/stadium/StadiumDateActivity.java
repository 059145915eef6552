package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.SimpleViewPagerIndicator;
import com.dravetia.projects.utpmovil.view.adapters.srrs.stadium.StadiumDateAdapter;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

/**
 * Actividad para mostrar las fechas de reservas del polideportivo
 */
public class StadiumDateActivity extends BaseAppCompat implements OnNavigation, View.OnClickListener {

    /**
     * Layout principal de la pantalla
     */
    @Bind(R.id.llaStadiumDate)
    RelativeLayout llaStadiumDate;
    /**
     * Objeto para mostrar las lista de pestañas de fechas
     */
    @Bind(R.id.viPaDate)
    ViewPager viPaDate;
    /**
     * Objeto para mostrar el titulo del ActionBar
     */
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    /**
     * Objeto para mostrar imagen de volver en ActionBar
     */
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    /**
     * Objeto para mostrar el mensaje de no hay hora disponibles
     */
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    /**
     * Objeto para mostrar el mensaje de no hay hora disponibles
     */
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;
    /**
     * Layout para control el indiscador de carga de pantalla.
     */
    @Bind(R.id.vieLoading)
    View vieLoading;
    /**
     * Objeto para crear el indicador de pestañas
     */
    @Bind(R.id.page_indicator)
    SimpleViewPagerIndicator pageIndicator;
    /**
     * Objeto paging de pestaña de fecha
     */
    private FragmentPagerAdapter adapterViewPager;
    /**
     * Objeto para almacenar lista de fecha
     */
    private ArrayList<String> dateList;
    /**
     * Objeto para almacenar id servicio
     */
    private int idService;
    /**
     * Objeto para almacenar id sede
     */
    private int idSede;
    /**
     * Objeto para almacenar nombre de la sede
     */
    private String nameSede;
    /**
     * Objeto para almacenar id polideportivo
     */
    private int idPolideportivo;
    /**
     * Objeto para almacenar descripcion del servicio
     */
    private String tipoDeporte;
    /**
     * Objeto para almacenar cantiad de reservas
     */
    private int canMax;
    /**
     * Objeto para almacenar cantiad de reservas
     */
    private int canMin;


    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_date);
        ButterKnife.bind(this);
        // Selecting the title TextView is what lets a marquee ellipsis scroll, if the layout
        // enables it.
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        // The loader shows until initUI either builds the pager or shows the empty message; both
        // paths hide it.
        showLoading(true);
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        setScreenPosition();
        tviTitleBar.setText("Reserva de polideportivo");
        Bundle bundle = getIntent().getExtras();
        // The extras must be present; a launch with no extras throws here. Missing int keys read
        // as 0.
        dateList = bundle.getStringArrayList("DATE_LIST");
        idService = bundle.getInt("ID_SERVICIO");
        idSede = bundle.getInt("ID_SEDE");
        nameSede = bundle.getString("NAME_SEDE");
        idPolideportivo = bundle.getInt("ID_POLIDEPORTIVO");
        tipoDeporte = bundle.getString("TIPO_DEPORTE");
        canMax = bundle.getInt("CAN_MAX");
        canMin = bundle.getInt("CAN_MIN");
        // A null or empty date list shows the not-found message instead of the pager, so no
        // adapter is ever set.
        if (dateList != null && dateList.size() > 0)
            setupViewPager();
        else {
            textViewMessage.setText(getResources().getString(R.string.not_found_default));
            llaNotFound.setVisibility(View.VISIBLE);
            showLoading(false);
        }
    }

    /**
     * Metodo para crear la lista de pestañas de fecha
     */
    private void setupViewPager() {
        // One page per date in dateList; the other values are passed to every page unchanged.
        adapterViewPager = new StadiumDateAdapter(getSupportFragmentManager(), dateList, idService, idSede, nameSede,
                idPolideportivo, tipoDeporte, canMax, canMin);
        viPaDate.setAdapter(adapterViewPager);


        // This is the same view already bound to pageIndicator.
        SimpleViewPagerIndicator pagerIndicator = (SimpleViewPagerIndicator)
                findViewById(R.id.page_indicator);
        pagerIndicator.setViewPager(viPaDate);
        // The indicator must be refreshed after attaching so it draws tabs for the new adapter's
        // pages.
        pagerIndicator.notifyDataSetChanged();
        showLoading(false);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void selectItem(int position) {

    }

    /**
     * Metodo para poner padding a la ventana en base a la SDK
     */
    private void setScreenPosition() {
        // From SDK 19 the top padding leaves 20dp clear, presumably for a translucent status bar;
        // older versions get no padding.
        if (Build.VERSION.SDK_INT >= 19)
            llaStadiumDate.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        else
            llaStadiumDate.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        if (bundle != null)
            fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // This layout must contain flaContent for the transaction to find its container.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextActivity(Class<?> activity, boolean finish) {
        super.nextActivity(activity, finish);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }

    /**
     * Metodo para mostrar y ocultar el indicador de carga
     *
     * @param state Estado de verdadero(mostrar) o false (ocultar)
     */
    public void showLoading(final boolean state) {
        // Posted to the UI thread so callers on any thread can toggle the loader.
        runOnUiThread(new Runnable() {
            public void run() {
                int status = (state == true) ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(status);
            }
        });

    }


}
