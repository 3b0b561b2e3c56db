package com.fenvelor.kisanapp.webservice;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * The system property that points the app at another server, such as the replacement in
     * stubs/ on this machine; Configuration.BASE_URL otherwise.
     */
    public static final String BASE_URL_PROPERTY = "kisan.base_url";

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_PROPERTY, Configuration.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static <S> S createServiceWithAuth(Class<S> serviceClass) {
        return getClient().create(serviceClass);
    }
}
