package network

import app.extensions.gson
import app.settings.ServerConfig
import com.minonex.taximeter.app.data.MainApi
import com.minonex.taximeter.app.data.OrderApi
import com.minonex.taximeter.app.data.TaxiApi
import com.minonex.taximeter.app.data.web.DeviceInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the app's server at ServerConfig.getApiUrl(), read when it is built; every request
 * carries the device headers and the user's token (DeviceInterceptor).
 */
fun createRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(ServerConfig.getApiUrl())
    .client(OkHttpClient.Builder().addInterceptor(DeviceInterceptor()).build())
    .addConverterFactory(GsonConverterFactory.create(gson))
    .build()

/**
 * Both API sets on one client. Retrofit takes no interface that extends others, so TaxiApi is
 * served by one Retrofit proxy per set.
 */
class ApiClient(retrofit: Retrofit = createRetrofit()) : TaxiApi,
    OrderApi by retrofit.create(OrderApi::class.java),
    MainApi by retrofit.create(MainApi::class.java)
