/*
 * Gson-mapped holder for the "motd" object of an exchange-rate response: a message text and a URL,
 * both strings.
 */
package com.fentavo.expenless.Services.ExchangeRateDTs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ERMotd {
    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("url")
    @Expose
    public String url;
}
