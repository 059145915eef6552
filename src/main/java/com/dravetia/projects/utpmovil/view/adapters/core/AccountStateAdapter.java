/*
 * Binds a list of account state entries to card rows in a RecyclerView. onCreateViewHolder
 * inflates a row, and ItemHolder looks up its five text views once. onBindViewHolder fills them
 * from the entry at the given position: expiration date, amount, quote name, type name and payment
 * status, with the status text colored by its code. getItemCount reports the list size, so the
 * list passed to the constructor decides how many rows appear.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class AccountStateAdapter extends RecyclerView.Adapter<AccountStateAdapter.ItemHolder> {
    private List<AccountStateEntity> accountStateEntityArrayList;
    private Context context;
    /**
     * Holds the amount formatter, which is rebuilt on every bind rather than once in the
     * constructor.
     */
    private DecimalFormat twoDForm;

    public AccountStateAdapter(List<AccountStateEntity> accountStateEntityArrayList, Context context) {
        this.accountStateEntityArrayList = accountStateEntityArrayList;
        this.context = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_cardview_account, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(v);

        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        AccountStateEntity accountStateEntity = accountStateEntityArrayList.get(i);
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 150.456 formats
        // as "150.46", 150.5 as "150.5" and 150.0 as "150".
        twoDForm = new DecimalFormat("#.##");
        // A null entry at this position skips all binding for the row.
        if (accountStateEntity != null) {
            String nDate = accountStateEntityArrayList.get(i).getExpirationdate();
            String quoteName = accountStateEntityArrayList.get(i).simpleQuoteName();
            String typeName = accountStateEntity.getType_name();
            itemHolder.tviDate.setText("F.V: " + DateHelper.getSimpleDate(nDate));
            try {
                // The total is shown after the "S/." prefix. An exception while formatting it is
                // caught and ignored, so the amount view is not updated for that row.
                itemHolder.tviAmount.setText("S/."+ twoDForm.format(accountStateEntityArrayList.get(i).getTotal()));
            }catch (Exception ex){
            }
            itemHolder.tviQuote.setText(StringUtils.capitalizeNamesUpper(quoteName));
            itemHolder.tviTypeName.setText(StringUtils.capitalizeNamesUpper(typeName));
            int status = accountStateEntityArrayList.get(i).getPayment_status();
            // Status 1 turns the status text orange and 2 turns it green; any other code sets no
            // color here.
            if (status == 1) {
                itemHolder.tviState.setTextColor(context.getResources().getColor(R.color.color_orange));
            } else if (status == 2) {
                itemHolder.tviState.setTextColor(context.getResources().getColor(R.color.color_green));
            }

            itemHolder.tviState.setText(accountStateEntityArrayList.get(i).simplePaymentStatus());
        }
    }

    @Override
    public int getItemCount() {
        return  accountStateEntityArrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        TextView tviQuote;
        TextView tviAmount;
        TextView tviDate;
        TextView tviState;
        TextView tviTypeName;


        public ItemHolder(View itemView) {
            super(itemView);

            tviQuote = (TextView) itemView.findViewById(R.id.tviQuote);
            tviAmount = (TextView) itemView.findViewById(R.id.tviAmount);
            tviDate = (TextView) itemView.findViewById(R.id.tviDate);
            tviState = (TextView) itemView.findViewById(R.id.tviState);
            tviTypeName = (TextView) itemView.findViewById(R.id.tviTypeName);
        }
    }


}
