package com.brareto.providerspare.Network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the market's API. The system property "market.endpoint", when set,
 * replaces Urls.ENDPOINT, so a run can point the app at a server on this machine.
 */
public class RetroWeb {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("market.endpoint", Urls.ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
