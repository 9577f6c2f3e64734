package com.netease.android.core.http

import com.netease.android.core.http.gsonconverter.LxGsonConverterFactory
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/** How the OkHttp clients of one kind are set up: their interceptors and cookie jar. */
class RequestBuilder(
    val interceptors: List<Interceptor> = emptyList(),
    val cookieJar: CookieJar = CookieJar.NO_COOKIES
)

/** Builds the OkHttp clients and Retrofit services; one shared client per RequestBuilder. */
object LxHttpClient {
    private val clients = HashMap<RequestBuilder, OkHttpClient>()

    @Synchronized
    fun getSharedOkHttpClient(requestBuilder: RequestBuilder): OkHttpClient =
        clients.getOrPut(requestBuilder) {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(requestBuilder.cookieJar)
                .apply { requestBuilder.interceptors.forEach { addInterceptor(it) } }
                .build()
        }

    fun <T> getService(service: Class<T>, baseUrl: String, client: OkHttpClient): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(LxGsonConverterFactory.create())
            .build()
            .create(service)

    /** Cancels every queued and running call of the shared clients (on logout). */
    @Synchronized
    fun removeAllTask() {
        clients.values.forEach { it.dispatcher.cancelAll() }
    }
}
