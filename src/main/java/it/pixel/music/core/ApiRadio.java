/*
 * Declares Retrofit calls for station lookups; each returns a Call the caller must execute or
 * enqueue, and the first three parse radio-browser JSON into Radio lists.
 */
package it.pixel.music.core;

import java.util.List;

import it.pixel.music.model.radio.Radio;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * radio-browser station search (relative to Parameters.RADIO_BROWSER_HOST), plus the Shoutcast
 * station search, which callers pass as an absolute URL and read as text.
 */
public interface ApiRadio {

    /**
     * Retrofit URL-encodes the path value and leaves null query arguments out of the request.
     */
    @GET("json/stations/bycountrycodeexact/{countrycode}")
    Call<List<Radio>> getByPopularity(@Path("countrycode") String countryCode, @Query("hidebroken") Boolean hideBroken,
                                      @Query("reverse") Boolean reverse, @Query("order") String order, @Query("limit") Integer limit);

    @GET("json/stations/byname/{name}")
    Call<List<Radio>> getByName(@Path("name") String name, @Query("hidebroken") Boolean hideBroken,
                                @Query("reverse") Boolean reverse, @Query("order") String order, @Query("limit") Integer limit);

    @GET("json/stations/bytag/{tag}")
    Call<List<Radio>> getByGenre(@Path("tag") String tag, @Query("hidebroken") Boolean hideBroken,
                                 @Query("reverse") Boolean reverse, @Query("order") String order, @Query("limit") Integer limit);

    @GET
    Call<String> searchStations(@Url String url);
}
