/*
 * Dagger module that builds the HTTP stack: one Gson with UTC timestamp handling, OkHttp builders
 * with long timeouts, and two Retrofit setups, one for the main API and one for LinkedIn sign-in.
 * The main Retrofit adds logging, header, error and token interceptors. It then creates a TokenApi
 * from itself and hands it back to the token interceptor through a holder. The REST managers, the
 * LinkedIn token repository and the app and device id models are built on top of these.
 */
package app.di3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import analytics.AppAnalytics
import app.auth.network.TokenInterceptor
import app.auth.network.TokenServiceHolder
import app.network.error.ApiErrorInterceptor
import app.network.interceptor.HeaderInterceptor
import app.repository.AuthTokenSource
import app.repository.MeetingRepository
import app.rest.api.LinkedInAuthApi
import app.rest.api.QuadeRelApi
import app.rest.api.TokenApi
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.quaderel.data.rest.LinkedInAccessTokenRepository
import com.quaderel.data.rest.RestDataRepository as RestApi
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import connectivity.ConnectionChecker
import retrofit2.converter.gson.GsonConverterFactory
import dagger.Module
import dagger.Provides
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import repository.SessionPreferences
import retrofit2.Retrofit

@Module
open class NetworkModule {

    //region rest
    // The system property events.api.url points the app at another server (runs and tests: the stand-in).
    private val apiBaseUrl: String
        get() = System.getProperty("events.api.url", "https://api.sample-host.example/api/v1/")
    // events.linkedin.url points the LinkedIn sign-in at another server (runs and tests: its stand-in).
    private val linkedInBaseUrl: String
        get() = System.getProperty("events.linkedin.url", "https://www.linkedin.com/uas/oauth2/")
    /**
     * The 'T' and 'Z' are quoted literals, so the Z is plain text and carries no zone; the UTC
     * zone comes from utcDateFormat instead.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /**
     * Each call makes a fresh formatter because SimpleDateFormat keeps mutable state and is not
     * thread-safe, while Gson may run these adapters on several threads.
     */
    private fun utcDateFormat(): SimpleDateFormat =
        SimpleDateFormat(dateFormat, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @Provides
    fun provideLinkedInService(
        okHttpClientBuilder: OkHttpClient.Builder,
        gson: Gson
    ): LinkedInAuthApi {
        // This uses the builder Dagger supplies, which is a new one from the unscoped provider and
        // so lacks the interceptors that provideRetrofit adds.
        return Retrofit.Builder()
            .baseUrl(linkedInBaseUrl)
            .client(okHttpClientBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LinkedInAuthApi::class.java)
    }

    @Provides
    fun provideHttpLoggingInterceptor(context: Context): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs full request and response bodies, including any auth headers and tokens they
        // carry, so only a debuggable build logs them.
        interceptor.level = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
            HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        return interceptor
    }

    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()

        // Connect and read timeouts are both 120 seconds. The provider is unscoped, so each
        // consumer gets its own builder and can add interceptors without touching the others.
        return builder.connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
    }

    @Provides
    fun provideGson(): Gson {
        // Lenient mode accepts malformed JSON such as unquoted names. Dates are written through
        // the UTC formatter. On read, a string that does not match the pattern becomes a
        // JsonSyntaxException carrying the raw text and the ParseException.
        return GsonBuilder()
            .setLenient()
            .setDateFormat(dateFormat)
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ ->
                JsonPrimitive(utcDateFormat().format(src))
            })
            .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { json, _, _ ->
                try {
                    utcDateFormat().parse(json.asString)
                } catch (e: ParseException) {
                    throw JsonSyntaxException(json.asString, e)
                }
            })
            .create()
    }

    @Provides
    fun provideLinkedInRepository(
        linkedInService: LinkedInAuthApi
    ): AuthTokenSource {
        return LinkedInAccessTokenRepository(linkedInService)
    }

    @Provides
    fun provideRestService(retrofit: Retrofit): QuadeRelApi {
        return retrofit.create(QuadeRelApi::class.java)
    }

    @Provides
    fun provideRestApiManager(restService: QuadeRelApi): RestApi {
        return RestApiManager(restService)
    }

    @Provides
    fun provideRestRepository(
        restService: QuadeRelApi
    ): MeetingRepository {
        // RestApi and MeetingRepository are both backed by RestApiManager, but as two separate
        // objects built from the same QuadeRelApi.
        return RestApiManager(restService)
    }

    @Provides
    fun provideRetrofit(
        authorizationRepository: SessionPreferences,
        okHttpClientBuilder: OkHttpClient.Builder,
        gson: Gson,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        errorInterceptor: ApiErrorInterceptor,
        stethoInterceptor: StethoInterceptor
    ): Retrofit {
        // The holder breaks a cycle: TokenInterceptor must be added before the client is built,
        // but TokenApi can only come from the Retrofit built on that client. The holder gets the
        // service only after that Retrofit exists, near the end of this method.
        val tokenServiceHolder = TokenServiceHolder()

        // Application interceptors run in the order they are added, so logging sees each request
        // before the header and token interceptors change it. Stetho is a network interceptor and
        // sees the final request as it is sent.
        okHttpClientBuilder
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(TokenInterceptor(tokenServiceHolder, authorizationRepository))
            .addNetworkInterceptor(stethoInterceptor)

        val client = okHttpClientBuilder.build()

        val retrofit = Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // TokenApi calls use the same client, so they also pass through every interceptor above,
        // including TokenInterceptor.
        val tokenService = retrofit.create(TokenApi::class.java)
        tokenServiceHolder.tokenService = tokenService

        return retrofit
    }

    @Provides
    fun provideStethoInterceptor(): StethoInterceptor {
        return StethoInterceptor()
    }

    @Provides
    fun provideErrorInterceptor(connectionChecker: ConnectionChecker): ApiErrorInterceptor {
        return ApiErrorInterceptor(connectionChecker)
    }

    @Provides
    fun provideAppIdRestModel(): AppIdRestModel {
        return AppIdRestModel("27")
    }

    @Provides
    fun provideDeviceIdRestModel(context: Context): DeviceIdRestModel {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // As a side effect, each call also registers this ANDROID_ID with AppAnalytics before the
        // model is built.
        AppAnalytics.setDeviceId(androidId)
        return DeviceIdRestModel(androidId)
    }
    //endregion
}
