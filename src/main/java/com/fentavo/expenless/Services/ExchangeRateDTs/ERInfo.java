/*
 * Gson-mapped holder for the "info" object of an exchange-rate response, holding only its rate as
 * a double.
 */
package com.fentavo.expenless.Services.ExchangeRateDTs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ERInfo {
    @SerializedName("rate")
    @Expose
    public double rate;
}
