/*
 * Gets the OrganisationServiceApi that the passed RestModule creates on the given Retrofit; a null
 * from the module throws NullPointerException through Dagger's check.
 */
package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;

import retrofit2.Retrofit;

public abstract class ProvideOrganisationServiceApiFactory implements dagger.internal.Provider {
  public static OrganisationServiceApi provideOrganisationServiceApi(RestModule instance,
      Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOrganisationServiceApi(retrofit));
  }
}
