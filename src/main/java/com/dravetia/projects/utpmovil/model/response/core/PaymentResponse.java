/*
 * Account answer; AccountData is not declared in this file.
 */
package com.dravetia.projects.utpmovil.model.response.core;

/**
 * Account state answer; data holds the instalments, read through AccountData.getPayments.
 */
public class PaymentResponse extends BaseResponse {
    private AccountData data;

    public AccountData getData() {
        return data;
    }
}
