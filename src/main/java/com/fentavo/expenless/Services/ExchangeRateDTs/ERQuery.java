/*
 * Gson-mapped "query" object of an exchange-rate response. The target currency is read from the
 * JSON key "myto", and the amount is read as an int.
 */
package com.fentavo.expenless.Services.ExchangeRateDTs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ERQuery {
    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("myto")
    @Expose
    public String myto;
    @SerializedName("amount")
    @Expose
    public int amount;
}
