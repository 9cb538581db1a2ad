/*
 * Top-level Gson model of an exchange-rate conversion response. It nests ERMotd, ERQuery and
 * ERInfo under their JSON keys. @Keep and explicit serialized names keep the JSON mapping working
 * even if the build shrinks or renames classes and fields.
 */
package com.fentavo.expenless.Services.ExchangeRateDTs;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ERRoot {
    @SerializedName("motd")
    @Expose
    public ERMotd motd;
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("query")
    @Expose
    public ERQuery query;
    @SerializedName("info")
    @Expose
    public ERInfo info;
    @SerializedName("historical")
    @Expose
    public boolean historical;
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("result")
    @Expose
    public double result;
}
