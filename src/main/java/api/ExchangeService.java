package api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Exchange-rate API: the rates of one currency (lower-case code) against every other on a date
 * (yyyy-MM-dd), as {"date": ..., "<code>": {"<other>": rate, ...}}.
 */
public interface ExchangeService {

    @GET("currency-api@{fecha}/v1/currencies/{codigo}.json")
    Single<JsonObject> getRates(@Path("fecha") String fecha, @Path("codigo") String codigo);
}
