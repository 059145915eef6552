/*
 * Shows the detail of one account-state quota. The entity arrives as the "QUOTE" Parcelable extra,
 * and the period name comes from the stored user session. initUI writes the amounts, due date,
 * quota and type names, and a color-coded payment status into the bound views. onCreate must bind
 * the views and read the extras before initUI runs, because initUI depends on both; tapping the
 * back image closes the screen.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.text.DecimalFormat;

public class AccountStateDetail extends BaseAppCompat implements View.OnClickListener {

    private static final String TAG = "AccountStateDetail";

    //region UI
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.tviCycle) TextView tviCycle;
    @Bind(R.id.tviCuota) TextView tviCuota;
    @Bind(R.id.tviAmount) TextView tviAmount;
    @Bind(R.id.tviFecVen) TextView tviFecVen;
    @Bind(R.id.tviState) TextView tviState;
    @Bind(R.id.tviDiscount) TextView tviDiscount;
    @Bind(R.id.tviTypeName) TextView tviTypeName;
    @Bind(R.id.tviTotal) TextView tviTotal;
    //endregion

    //region Variables
    private AccountStateEntity accountStateEntity;
    private UserEntity userEntity;
    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros, so 150.0 shows as "150",
     * 150.5 as "150.5" and 150.456 as "150.46"; with the "S/." prefix the last becomes
     * "S/.150.46".
     */
    private DecimalFormat twoDForm;
    //endregion

    //region Base Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_state_detail);
        // Binding has to come before initUI, which sets a listener and text on these views.
        ButterKnife.bind(this);
        validateExtras();
        initUI();
    }
    //endregion

    //region Methods Listener
    @Override
    public void onClick(View view) {
        // Only the back image is registered with this listener, so any other id falls through
        // without effect.
        switch (view.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
        }
    }
    //endregion

    //region Methods
    private void validateExtras() {
        // Resetting to null first means a launch without extras leaves the entity unset, and
        // initUI then skips filling the fields.
        accountStateEntity = null;
        if (getIntent().getExtras() != null) {
            accountStateEntity = getIntent().getExtras().getParcelable("QUOTE");
        }
    }

    private void initUI() {
        iviBackBar.setOnClickListener(this);
        // The session user supplies the cycle shown in tviCycle; the quota entity itself does not
        // carry the period name.
        userEntity = PreferencesHelper.getUserSession(this);
        LogUtils.LOGI(TAG, "userentity " + userEntity);
        LogUtils.LOGI(TAG, "periodName  " + userEntity.getPeriod_name());
        if (accountStateEntity != null) {
            String nDate = accountStateEntity.getExpirationdate();
            Double discount = accountStateEntity.getDiscount();
            String quoteName = accountStateEntity.simpleQuoteName();
            String typeName = accountStateEntity.getType_name();
            String periodName = userEntity.getPeriod_name();


            twoDForm = new DecimalFormat("#.##");
            // The amount is held as a string and parsed here, while total and discount come back
            // already numeric.
            Double amountFormated = Double.parseDouble(accountStateEntity.getAmount());

            try {
                tviAmount.setText("S/." + twoDForm.format(amountFormated));
                tviTotal.setText("S/." + twoDForm.format(accountStateEntity.getTotal()));
                tviDiscount.setText("S/." + twoDForm.format(discount));
            } catch (Exception e) {
            }
            // The due date is reformatted by DateHelper before display; the quota and type names
            // are passed through StringUtils for capitalization.
            tviFecVen.setText(DateHelper.getSimpleDate(nDate));
            tviCuota.setText(StringUtils.capitalizeNamesUpper(quoteName));
            tviTypeName.setText(StringUtils.capitalizeNamesUpper(typeName));
            tviCycle.setText(periodName);
            int status = accountStateEntity.getPayment_status();

            // Status 1 turns the text orange and status 2 green; any other value keeps the text
            // color set in the layout, while the label text always comes from simplePaymentStatus.
            if (status == 1) {
                tviState.setTextColor(getResources().getColor(R.color.color_orange));
            } else if (status == 2) {
                tviState.setTextColor(getResources().getColor(R.color.color_green));
            }
            tviState.setText(accountStateEntity.simplePaymentStatus());
        }
    }

    //endregion
}
