/*
 * Builds the intercepting OkHttpClient through the RestModule from an OkHttpClient.Builder, five
 * interceptors (access token, header, base URL, accept-language and server error), a CookieJar and
 * AppConfig.
 */
package dk.torberel.app.network;

import app.network.interceptor.AcceptLanguageInterceptor;

import app.network.interceptor.AccessTokenInterceptor;

import app.network.interceptor.BaseUrlInterceptor;

import interceptor.HeaderInterceptor;

import app.network.interceptor.ServerErrorInterceptor;

import config.AppConfig;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public abstract class ProvideInterceptingClientFactory implements dagger.internal.Provider {
  public static OkHttpClient provideInterceptingClient(RestModule instance,
      OkHttpClient.Builder builder, AccessTokenInterceptor accessTokenInterceptor,
      HeaderInterceptor headerInterceptor, BaseUrlInterceptor baseUrlInterceptor,
      AcceptLanguageInterceptor acceptLanguageInterceptor,
      ServerErrorInterceptor serverErrorInterceptor, CookieJar cookieJar, AppConfig appConfig) {
    // Every argument is forwarded unchanged in the order it was received; a null client from the
    // module throws NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInterceptingClient(builder, accessTokenInterceptor, headerInterceptor, baseUrlInterceptor, acceptLanguageInterceptor, serverErrorInterceptor, cookieJar, appConfig));
  }
}
