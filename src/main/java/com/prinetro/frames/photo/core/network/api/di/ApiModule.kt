/*
 * A Hilt module in the singleton component that wires the networking stack. A RequestInterceptor
 * and a logging interceptor go into an OkHttpClient. That client and a Moshi instance feed a
 * Retrofit.Builder whose base URL passes through ServerSettings. Each API interface is then
 * created from its own build of that builder. The module also supplies the analytics service and
 * binds DispatcherProvider to its implementation. Only AnalyticsService is scoped, so the other
 * bindings are built again each time they are injected.
 */
package com.prinetro.frames.photo.core.network.api.di

import android.content.Context
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl
import com.prinetro.frames.photo.core.network.api.ApiConstants
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.core.network.api.interceptors.LoggingInterceptor
import com.prinetro.frames.photo.core.network.api.interceptors.RequestInterceptor
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import com.prinetro.frames.photo.core.network.api.queries.ImagesApi
import com.prinetro.frames.photo.core.network.api.queries.PopularFramesApi
import com.prinetro.frames.photo.core.network.api.queries.StickersPacksApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * The interceptor receives the application context, which lets it read the stored language on
     * each request.
     */
    @Provides
    fun provideRequestInterceptor(@ApplicationContext context: Context): RequestInterceptor =
        RequestInterceptor(context)

    /**
     * At BASIC level only the request and response lines, with status and timing, are logged;
     * headers and bodies are not. Those lines go to LoggingInterceptor.
     */
    @Provides
    fun provideHttpLoggingInterceptor(loggingInterceptor: LoggingInterceptor): HttpLoggingInterceptor =
        HttpLoggingInterceptor(loggingInterceptor).apply { level = HttpLoggingInterceptor.Level.BASIC }

    /**
     * Interceptors run in the order they are added, so the language header is already on the
     * request when the logging interceptor sees it. Because this binding is unscoped, each
     * injection builds a new client.
     */
    @Provides
    fun provideOkHttpClient(
        requestInterceptor: RequestInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(requestInterceptor)
        .addInterceptor(httpLoggingInterceptor)
        .build()

    /**
     * KotlinJsonAdapterFactory lets Moshi read Kotlin classes by reflection, including constructor
     * default values such as the nulls in SliderImagesDomainModel.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * The base URL is the API's named endpoint, or the host set in [ServerSettings].
     */
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        remoteConfigService: RemoteConfigService
    ): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(ServerSettings.url(ApiConstants.BASE_ENDPOINT))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))

    /**
     * build() creates a separate Retrofit from the builder. Since the builder binding is unscoped,
     * each API gets its own builder, and through it its own OkHttpClient.
     */
    @Provides
    fun provideFramesCategoriesApi(builder: Retrofit.Builder): FramesCategoriesApi =
        builder.build().create(FramesCategoriesApi::class.java)

    @Provides
    fun provideFramesApi(builder: Retrofit.Builder): PopularFramesApi =
        builder.build().create(PopularFramesApi::class.java)

    @Provides
    fun provideStickersPacksApi(builder: Retrofit.Builder): StickersPacksApi =
        builder.build().create(StickersPacksApi::class.java)

    @Provides
    fun provideImagesApi(builder: Retrofit.Builder): ImagesApi =
        builder.build().create(ImagesApi::class.java)

    @Provides
    @Singleton
    fun provideAnalyticsService(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider
    ): AnalyticsService = AnalyticsService(context, dispatcherProvider)

    /**
     * Binds the interface to DispatcherProviderImpl, which Dagger constructs through its own
     * injection.
     */
    @Provides
    fun provideDispatcherProvider(dispatcherProvider: DispatcherProviderImpl): DispatcherProvider =
        dispatcherProvider
}
