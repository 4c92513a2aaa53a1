/*
 * Writes eleven dependencies into a BandiRepository: a version code and name, two LegacyBandiApi
 * and three BandiApi instances, and four OkHttpClient instances. Each is held as a Provider and
 * read only when injectMembers runs, which calls one static setter per field in a fixed order. The
 * setters are public and static, so a single field can also be assigned without building the
 * injector.
 */
package kr.obdafen.bandi.core;

import okhttp3.OkHttpClient;

import dagger.MembersInjector;

import api.BandiApi;
import api.LegacyBandiApi;

import javax.inject.Provider;

public final class CoreService_MembersInjector implements MembersInjector<BandiRepository> {
  /**
   * Its Integer value is unboxed into the int parameter of injectVersionCode, so a null from this
   * provider would throw a NullPointerException.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<LegacyBandiApi> oldBandiApiProvider;

  private final Provider<BandiApi> newBandiApiProvider;

  /**
   * Four providers share the OkHttpClient type and are told apart only by position, in the
   * constructor and in create.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpClient> imageOkHttpClientProvider;

  private final Provider<LegacyBandiApi> logOldBandiApiProvider;

  private final Provider<BandiApi> logNewBandiApiProvider;

  private final Provider<OkHttpClient> logOkHttpClientProvider;

  private final Provider<OkHttpClient> logImageOkHttpClientProvider;

  private final Provider<BandiApi> playTimeLogApiProvider;

  /**
   * Parameter order must match the field order: two same-typed providers swapped here would inject
   * the wrong client or API with no type error.
   */
  public CoreService_MembersInjector(Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider, Provider<LegacyBandiApi> oldBandiApiProvider,
      Provider<BandiApi> newBandiApiProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> imageOkHttpClientProvider,
      Provider<LegacyBandiApi> logOldBandiApiProvider,
      Provider<BandiApi> logNewBandiApiProvider, Provider<OkHttpClient> logOkHttpClientProvider,
      Provider<OkHttpClient> logImageOkHttpClientProvider,
      Provider<BandiApi> playTimeLogApiProvider) {
    this.versionCodeProvider = versionCodeProvider;
    this.versionNameProvider = versionNameProvider;
    this.oldBandiApiProvider = oldBandiApiProvider;
    this.newBandiApiProvider = newBandiApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.imageOkHttpClientProvider = imageOkHttpClientProvider;
    this.logOldBandiApiProvider = logOldBandiApiProvider;
    this.logNewBandiApiProvider = logNewBandiApiProvider;
    this.logOkHttpClientProvider = logOkHttpClientProvider;
    this.logImageOkHttpClientProvider = logImageOkHttpClientProvider;
    this.playTimeLogApiProvider = playTimeLogApiProvider;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor and forwards them.
   */
  public static MembersInjector<BandiRepository> create(
      Provider<Integer> versionCodeProvider, Provider<String> versionNameProvider,
      Provider<LegacyBandiApi> oldBandiApiProvider, Provider<BandiApi> newBandiApiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> imageOkHttpClientProvider,
      Provider<LegacyBandiApi> logOldBandiApiProvider,
      Provider<BandiApi> logNewBandiApiProvider, Provider<OkHttpClient> logOkHttpClientProvider,
      Provider<OkHttpClient> logImageOkHttpClientProvider,
      Provider<BandiApi> playTimeLogApiProvider) {
    return new CoreService_MembersInjector(versionCodeProvider, versionNameProvider, oldBandiApiProvider, newBandiApiProvider, okHttpClientProvider, imageOkHttpClientProvider, logOldBandiApiProvider, logNewBandiApiProvider, logOkHttpClientProvider, logImageOkHttpClientProvider, playTimeLogApiProvider);
  }

  /**
   * Every provider is called exactly once per injection, versionCode first and playTimeLogApi
   * last; a provider that throws leaves the fields before it already assigned and those after it
   * untouched.
   */
  @Override
  public void injectMembers(BandiRepository instance) {
    injectVersionCode(instance, versionCodeProvider.get());
    injectVersionName(instance, versionNameProvider.get());
    injectOldBandiApi(instance, oldBandiApiProvider.get());
    injectNewBandiApi(instance, newBandiApiProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectImageOkHttpClient(instance, imageOkHttpClientProvider.get());
    injectLogOldBandiApi(instance, logOldBandiApiProvider.get());
    injectLogNewBandiApi(instance, logNewBandiApiProvider.get());
    injectLogOkHttpClient(instance, logOkHttpClientProvider.get());
    injectLogImageOkHttpClient(instance, logImageOkHttpClientProvider.get());
    injectPlayTimeLogApi(instance, playTimeLogApiProvider.get());
  }

  /**
   * Takes int, not Integer, so unboxing happens at the call in injectMembers.
   */
  public static void injectVersionCode(BandiRepository instance, int versionCode) {
    instance.versionCode = versionCode;
  }

  public static void injectVersionName(BandiRepository instance, String versionName) {
    instance.versionName = versionName;
  }

  /**
   * Like every setter here, it overwrites the field with no null check.
   */
  public static void injectOldBandiApi(BandiRepository instance, LegacyBandiApi oldBandiApi) {
    instance.oldBandiApi = oldBandiApi;
  }

  public static void injectNewBandiApi(BandiRepository instance, BandiApi newBandiApi) {
    instance.newBandiApi = newBandiApi;
  }

  /**
   * okHttpClient and imageOkHttpClient are separate fields even though both hold an OkHttpClient,
   * and each has its own provider.
   */
  public static void injectOkHttpClient(BandiRepository instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectImageOkHttpClient(BandiRepository instance,
      OkHttpClient imageOkHttpClient) {
    instance.imageOkHttpClient = imageOkHttpClient;
  }

  /**
   * The log-prefixed setters mirror the non-log ones field for field but read from their own
   * providers.
   */
  public static void injectLogOldBandiApi(BandiRepository instance,
      LegacyBandiApi logOldBandiApi) {
    instance.logOldBandiApi = logOldBandiApi;
  }

  public static void injectLogNewBandiApi(BandiRepository instance, BandiApi logNewBandiApi) {
    instance.logNewBandiApi = logNewBandiApi;
  }

  public static void injectLogOkHttpClient(BandiRepository instance,
      OkHttpClient logOkHttpClient) {
    instance.logOkHttpClient = logOkHttpClient;
  }

  public static void injectLogImageOkHttpClient(BandiRepository instance,
      OkHttpClient logImageOkHttpClient) {
    instance.logImageOkHttpClient = logImageOkHttpClient;
  }

  /**
   * playTimeLogApi is a third BandiApi field, filled from playTimeLogApiProvider.
   */
  public static void injectPlayTimeLogApi(BandiRepository instance,
      BandiApi playTimeLogApi) {
    instance.playTimeLogApi = playTimeLogApi;
  }
}
