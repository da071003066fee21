package dk.torberel.app.network;

import dk.torberel.app.network.ngdp.apis.OrganisationServiceApi;

import retrofit2.Retrofit;

public final class ProvideOrganisationServiceApiFactory implements X7.d_2 {
  /**
   * Creates the OrganisationServiceApi from whichever Retrofit the caller supplies, through
   * RestModule.
   */
  public static OrganisationServiceApi provideOrganisationServiceApi(RestModule instance,
      Retrofit retrofit) {
    return X7.c_2.c(instance.provideOrganisationServiceApi(retrofit));
  }
}
