/*
 * Supplies an ArtifactFetcher built by the RestModule's provideInterceptor from the context,
 * AppConfig, an OkHttpClient and the AttachmentManager. The result passes through Dagger's
 * non-null check, so a null from the module throws NullPointerException.
 */
package dk.torberel.app.network;

import android.content.Context;

import config.AppConfig;

import dk.torberel.app.domain.managers.AttachmentManager;

import app.fetcher.ArtifactFetcher;

import okhttp3.OkHttpClient;

public abstract class ProvideInterceptorFactory implements dagger.internal.Provider {
  public static ArtifactFetcher provideInterceptor(RestModule instance, Context context,
      AppConfig appConfig, OkHttpClient client, AttachmentManager attachmentManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInterceptor(context, appConfig, client, attachmentManager));
  }
}
