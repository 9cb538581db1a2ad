/*
 * Gson model of an exchange-rate response where rates come as a quotes map keyed by currency pair
 * instead of as one result value. Fields are public and also have plain getters and setters, so
 * callers can use either. JSON keys that are missing leave the Java defaults: false, 0 or null.
 */
package com.fentavo.expenless.Services.ExchangeRateDTs;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

@Keep
public class ERRootNew {

    @SerializedName("success")
    public boolean success;

    @SerializedName("terms")
    public String terms;

    @SerializedName("privacy")
    public String privacy;

    /**
     * Kept as a long, so epoch-second values do not overflow the way they could in an int.
     */
    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("source")
    public String source;

    /**
     * Null when the response has no "quotes" key. Values are boxed Doubles, so looking up a
     * missing pair returns null, and unboxing that null throws.
     */
    @SerializedName("quotes")
    public Map<String, Double> quotes;

    @SerializedName("date")
    public String date;

    @SerializedName("historical")
    public boolean historical;

    public String getDate() {
        return date;
    }

    public String getPrivacy() {
        return privacy;
    }

    public Map<String, Double> getQuotes() {
        return quotes;
    }

    public String getSource() {
        return source;
    }

    public String getTerms() {
        return terms;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHistorical() {
        return historical;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHistorical(boolean historical) {
        this.historical = historical;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setQuotes(Map<String, Double> quotes) {
        this.quotes = quotes;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
