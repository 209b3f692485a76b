/*
 * Assembles the payment SDK's object graph from three modules and hands finished objects to the
 * activity, fragments and presenters. The Builder gathers the modules, initialize wires their
 * factories into lazily caching providers, and the top-level accessors return either one of those
 * shared objects (the Retrofit clients, Gson, NetworkRequestImpl, Context and the payload helpers)
 * or a fresh object on each call. Each plus method opens an inner subcomponent that holds one
 * payment-method module. Its inject call builds a new presenter from the Context and that module's
 * contract, fills the presenter's fields from the outer component, and sets it on the fragment.
 * Callers must go builder, build, then plus or inject.
 */
package com.flutterwave.raveandroid.di.components;

import android.content.Context;

import com.flutterwave.raveandroid.DeviceIdGetter;
import com.flutterwave.raveandroid.PayloadEncryptor;
import com.flutterwave.raveandroid.PayloadEncryptor_Factory;
import com.flutterwave.raveandroid.PayloadToJson;
import com.flutterwave.raveandroid.PayloadToJsonConverter;
import com.flutterwave.raveandroid.PayloadToJsonConverter_Factory;
import com.flutterwave.raveandroid.PayloadToJson_Factory;
import com.flutterwave.raveandroid.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RavePayActivity_MembersInjector;
import com.flutterwave.raveandroid.TransactionStatusChecker;
import com.flutterwave.raveandroid.WebFragment;
import com.flutterwave.raveandroid.WebFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountFragment;
import com.flutterwave.raveandroid.account.AccountFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountPresenter;
import com.flutterwave.raveandroid.account.AccountPresenter_Factory;
import com.flutterwave.raveandroid.account.AccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.ach.AchFragment;
import com.flutterwave.raveandroid.ach.AchFragment_MembersInjector;
import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.ach.AchPresenter_Factory;
import com.flutterwave.raveandroid.ach.AchPresenter_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_Factory;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterFragment;
import com.flutterwave.raveandroid.barter.BarterFragment_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterPresenter;
import com.flutterwave.raveandroid.barter.BarterPresenter_Factory;
import com.flutterwave.raveandroid.barter.BarterPresenter_MembersInjector;
import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.card.CardFragment_MembersInjector;
import com.flutterwave.raveandroid.card.CardPresenter;
import com.flutterwave.raveandroid.card.CardPresenter_Factory;
import com.flutterwave.raveandroid.card.CardPresenter_MembersInjector;
import com.flutterwave.raveandroid.data.ApiService;
import com.flutterwave.raveandroid.data.EventLogger;
import com.flutterwave.raveandroid.data.EventLoggerService;
import com.flutterwave.raveandroid.data.EventLogger_Factory;
import com.flutterwave.raveandroid.data.EventLogger_MembersInjector;
import com.flutterwave.raveandroid.data.NetworkRequestImpl;
import com.flutterwave.raveandroid.data.NetworkRequestImpl_Factory;
import com.flutterwave.raveandroid.data.SharedPrefsRequestImpl;
import com.flutterwave.raveandroid.di.modules.AccountModule;
import com.flutterwave.raveandroid.di.modules.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AchModule;
import com.flutterwave.raveandroid.di.modules.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.AndroidModule;
import com.flutterwave.raveandroid.di.modules.AndroidModule_ProvidesContextFactory;
import com.flutterwave.raveandroid.di.modules.BankTransferModule;
import com.flutterwave.raveandroid.di.modules.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.BarterModule;
import com.flutterwave.raveandroid.di.modules.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.CardModule;
import com.flutterwave.raveandroid.di.modules.CardModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule_ProvidesEventLoggerServiceFactory;
import com.flutterwave.raveandroid.di.modules.EventLoggerModule_ProvidesRetrofitFactory;
import com.flutterwave.raveandroid.di.modules.FrancModule;
import com.flutterwave.raveandroid.di.modules.FrancModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.GhanaModule;
import com.flutterwave.raveandroid.di.modules.GhanaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.MpesaModule;
import com.flutterwave.raveandroid.di.modules.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule;
import com.flutterwave.raveandroid.di.modules.NetworkModule_GsonFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule_ProvidesApiServiceFactory;
import com.flutterwave.raveandroid.di.modules.NetworkModule_ProvidesRetrofitFactory;
import com.flutterwave.raveandroid.di.modules.RwandaModule;
import com.flutterwave.raveandroid.di.modules.RwandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.SaBankModule;
import com.flutterwave.raveandroid.di.modules.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UgandaModule;
import com.flutterwave.raveandroid.di.modules.UgandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UkModule;
import com.flutterwave.raveandroid.di.modules.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UssdModule;
import com.flutterwave.raveandroid.di.modules.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.WebModule;
import com.flutterwave.raveandroid.di.modules.WebModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.ZambiaModule;
import com.flutterwave.raveandroid.di.modules.ZambiaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaFragment;
import com.flutterwave.raveandroid.mpesa.MpesaFragment_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_Factory;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_Factory;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.uk.UkFragment;
import com.flutterwave.raveandroid.uk.UkFragment_MembersInjector;
import com.flutterwave.raveandroid.uk.UkPresenter;
import com.flutterwave.raveandroid.uk.UkPresenter_Factory;
import com.flutterwave.raveandroid.uk.UkPresenter_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdFragment;
import com.flutterwave.raveandroid.ussd.UssdFragment_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdPresenter;
import com.flutterwave.raveandroid.ussd.UssdPresenter_Factory;
import com.flutterwave.raveandroid.ussd.UssdPresenter_MembersInjector;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_Factory;
import com.flutterwave.raveandroid.validators.BanksMinimum100AccountPaymentValidator_MembersInjector;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CardNoValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.flutterwave.raveandroid.validators.UrlValidator;
import com.flutterwave.raveandroid.verification.AVSVBVFragment;
import com.flutterwave.raveandroid.verification.AVSVBVFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.OTPFragment;
import com.flutterwave.raveandroid.verification.OTPFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.PinFragment;
import com.flutterwave.raveandroid.verification.PinFragment_MembersInjector;
import com.flutterwave.raveandroid.verification.web.WebPresenter;
import com.flutterwave.raveandroid.verification.web.WebPresenter_Factory;
import com.flutterwave.raveandroid.verification.web.WebPresenter_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every cached object lives in this instance's provider fields, so two components built separately
 * share none of them, not even the Gson or the network layer.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Context supplied by AndroidModule and cached after the first get. It is read at call time by
     * deviceIdGetter and sharedManager, and by the constructor of every presenter built below
     * except WebPresenter.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Retrofit created by NetworkModule. It is passed as the first Retrofit argument to the
     * NetworkRequestImpl factory.
     */
    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * A second, separate Retrofit created by EventLoggerModule. It has the same type as
     * providesRetrofitProvider, so only its argument position in the NetworkRequestImpl factory
     * call tells the two apart; swapping them there would still compile but would wire the wrong
     * client.
     */
    private Provider<Retrofit> providesRetrofitProvider2;

    /**
     * ApiService from NetworkModule, cached once per component and handed only to
     * NetworkRequestImpl.
     */
    private Provider<ApiService> providesApiServiceProvider;

    /**
     * EventLoggerService from EventLoggerModule, cached once per component and handed only to
     * NetworkRequestImpl.
     */
    private Provider<EventLoggerService> providesEventLoggerServiceProvider;

    /**
     * The single Gson shared by NetworkRequestImpl, both payload JSON helpers, every
     * TransactionStatusChecker and every SharedPrefsRequestImpl that this component creates.
     */
    private Provider<Gson> gsonProvider;

    /**
     * Shared network layer. Every EventLogger and every presenter built here gets this same
     * object.
     */
    private Provider<NetworkRequestImpl> networkRequestImplProvider;

    /**
     * One PayloadToJsonConverter per component; the ACH and account presenters receive it.
     */
    private Provider<PayloadToJsonConverter> payloadToJsonConverterProvider;

    /**
     * One PayloadEncryptor per component. Every presenter built here gets this same encryptor.
     */
    private Provider<PayloadEncryptor> payloadEncryptorProvider;

    /**
     * One PayloadToJson per component; the USSD and bank-transfer presenters receive it.
     */
    private Provider<PayloadToJson> payloadToJsonProvider;

    /**
     * Private, so the only way in is Builder.build, which has already defaulted or checked all
     * three modules before initialize reads them from the builder.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Start of the chain builder().androidModule(...).build(); the androidModule step cannot be
     * skipped, because build throws without it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only wires providers. DoubleCheck defers each factory until its first get, then returns that
     * same object on later calls, and locks around the first creation so that concurrent first
     * calls still yield one instance. Order matters here: a provider field must be assigned before
     * it is passed into another factory, or that factory would capture null. For example, the five
     * providers above networkRequestImplProvider must exist first, and gsonProvider must exist
     * before the two payload helpers.
     */
    private void initialize(final Builder builder) {
        // Both Retrofit providers read modules from the builder, which build() has made non-null
        // by defaulting them.
        this.providesRetrofitProvider =
                DoubleCheck.provider(NetworkModule_ProvidesRetrofitFactory.create(builder.networkModule));
        this.providesRetrofitProvider2 =
                DoubleCheck.provider(
                        EventLoggerModule_ProvidesRetrofitFactory.create(builder.eventLoggerModule));
        // ApiService comes from the same NetworkModule instance as the first Retrofit.
        this.providesApiServiceProvider =
                DoubleCheck.provider(NetworkModule_ProvidesApiServiceFactory.create(builder.networkModule));
        // EventLoggerService comes from the same EventLoggerModule instance as the second
        // Retrofit.
        this.providesEventLoggerServiceProvider =
                DoubleCheck.provider(
                        EventLoggerModule_ProvidesEventLoggerServiceFactory.create(builder.eventLoggerModule));
        // gsonProvider must be assigned here, ahead of networkRequestImplProvider and the two
        // payload helpers, all of which capture it.
        this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(builder.networkModule));
        // The factory receives the provider objects themselves in a fixed order: main Retrofit,
        // event-logger Retrofit, ApiService, EventLoggerService, Gson. Wrapping the factory in
        // DoubleCheck makes the resulting NetworkRequestImpl a per-component singleton.
        this.networkRequestImplProvider =
                DoubleCheck.provider(
                        NetworkRequestImpl_Factory.create(
                                providesRetrofitProvider,
                                providesRetrofitProvider2,
                                providesApiServiceProvider,
                                providesEventLoggerServiceProvider,
                                gsonProvider));
        // This can come after networkRequestImplProvider because no factory wired in this method
        // takes the Context; only later accessors and the presenter builders read it.
        this.providesContextProvider =
                DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(builder.androidModule));
        // Both JSON helpers capture gsonProvider, so they share the one Gson with the network
        // layer.
        this.payloadToJsonConverterProvider =
                DoubleCheck.provider(PayloadToJsonConverter_Factory.create(gsonProvider));
        // The encryptor factory takes no dependencies; DoubleCheck still makes the encryptor a
        // single shared instance for this component.
        this.payloadEncryptorProvider = DoubleCheck.provider(PayloadEncryptor_Factory.create());
        // Cached like the converter above, but a separate object of a different type.
        this.payloadToJsonProvider = DoubleCheck.provider(PayloadToJson_Factory.create(gsonProvider));
    }

    /**
     * The verification AVSVBVFragment only gets its logger filled, and each injection builds a new
     * EventLogger through eventLogger().
     */
    @Override
    public void inject(AVSVBVFragment AVSVBVFragment) {
        injectAVSVBVFragment(AVSVBVFragment);
    }

    /**
     * Returns a new subcomponent on every call, holding the given module. Calling plus twice
     * yields two independent subcomponents that still share this component's cached objects; a
     * null module throws NullPointerException from setModule.
     */
    @Override
    public MpesaComponent plus(MpesaModule module) {
        return new MpesaComponentImpl(module);
    }

    /**
     * Like the other verification fragments, PinFragment only gets its logger field filled.
     */
    @Override
    public void inject(PinFragment pinFragment) {
        injectPinFragment(pinFragment);
    }

    /**
     * Ghana subcomponent; its presenter also receives a NetworkValidator.
     */
    @Override
    public GhanaComponent plus(GhanaModule module) {
        return new GhanaComponentImpl(module);
    }

    /**
     * Not cached: each call returns a new EmailValidator, and the other validator accessors here
     * behave the same way.
     */
    @Override
    public EmailValidator emailValidator() {
        return new EmailValidator();
    }

    /**
     * This is com.flutterwave.raveandroid.WebFragment, a different class from
     * verification.web.WebFragment, which WebComponentImpl handles. This one gets only a logger,
     * not a presenter.
     */
    @Override
    public void inject(WebFragment webFragment) {
        injectWebFragment(webFragment);
    }

    /**
     * USSD subcomponent; its presenter is the one here, besides the bank-transfer presenter, that
     * takes PayloadToJson.
     */
    @Override
    public UssdComponent plus(UssdModule module) {
        return new UssdComponentImpl(module);
    }

    /**
     * A fresh DateOfBirthValidator on each call; AccountPresenter builds its own with new rather
     * than calling this method.
     */
    @Override
    public DateOfBirthValidator dateOfBirthValidator() {
        return new DateOfBirthValidator();
    }

    /**
     * Zambia subcomponent, backed by ZmMobileMoneyPresenter.
     */
    @Override
    public ZambiaComponent plus(ZambiaModule module) {
        return new ZambiaComponentImpl(module);
    }

    /**
     * South African bank-account subcomponent.
     */
    @Override
    public SaBankComponent plus(SaBankModule module) {
        return new SaBankComponentImpl(module);
    }

    /**
     * Uganda subcomponent, backed by UgMobileMoneyPresenter.
     */
    @Override
    public UgandaComponent plus(UgandaModule module) {
        return new UgandaComponentImpl(module);
    }

    /**
     * A new checker on every call, built around the shared Gson from gson(). The card, SA bank,
     * ACH and account presenters each get their own checker this way.
     */
    @Override
    public TransactionStatusChecker transactionStatusChecker() {
        return new TransactionStatusChecker(gson());
    }

    /**
     * A fresh CvvValidator on each call.
     */
    @Override
    public CvvValidator cvvValidator() {
        return new CvvValidator();
    }

    /**
     * A fresh AmountValidator on each call. The presenters below call new AmountValidator()
     * directly rather than this method, with the same effect: every presenter except WebPresenter
     * holds its own instance.
     */
    @Override
    public AmountValidator amountValidator() {
        return new AmountValidator();
    }

    /**
     * Card subcomponent, which wires the widest set of presenter fields.
     */
    @Override
    public CardComponent plus(CardModule module) {
        return new CardComponentImpl(module);
    }

    /**
     * Builds the validator in two steps. The factory constructs it with one new BankCodeValidator,
     * then injectBanksMinimum100AccountPaymentValidator sets its bankCodeValidator field to a
     * second new BankCodeValidator, so the finished object holds two distinct instances. A new
     * validator is returned on every call; inside this class, AccountPresenter is the one
     * consumer.
     */
    @Override
    public BanksMinimum100AccountPaymentValidator minimum100AccountPaymentValidator() {
        return injectBanksMinimum100AccountPaymentValidator(
                BanksMinimum100AccountPaymentValidator_Factory.newBanksMinimum100AccountPaymentValidator(
                        new BankCodeValidator()));
    }

    /**
     * Rwanda subcomponent, backed by RwfMobileMoneyPresenter.
     */
    @Override
    public RwandaComponent plus(RwandaModule module) {
        return new RwandaComponentImpl(module);
    }

    /**
     * A fresh PhoneValidator on each call; the mobile-money, Mpesa and account presenters build
     * their own directly.
     */
    @Override
    public PhoneValidator phoneValidator() {
        return new PhoneValidator();
    }

    /**
     * A new DeviceIdGetter on every call, wrapping the one cached Context. For example, opening
     * the card screen and then the USSD screen creates two getters over the same Context.
     */
    @Override
    public DeviceIdGetter deviceIdGetter() {
        return new DeviceIdGetter(providesContextProvider.get());
    }

    /**
     * Bank-transfer subcomponent.
     */
    @Override
    public BankTransferComponent plus(BankTransferModule module) {
        return new BankTransferComponentImpl(module);
    }

    /**
     * Bank-account subcomponent, backed by AccountPresenter.
     */
    @Override
    public AccountComponent plus(AccountModule module) {
        return new AccountComponentImpl(module);
    }

    /**
     * A fresh AccountNoValidator on each call.
     */
    @Override
    public AccountNoValidator accountNoValidator() {
        return new AccountNoValidator();
    }

    /**
     * Returns the cached encryptor, so every call and every presenter receives the same object.
     */
    @Override
    public PayloadEncryptor payloadEncryptor() {
        return payloadEncryptorProvider.get();
    }

    /**
     * Barter subcomponent.
     */
    @Override
    public BarterComponent plus(BarterModule module) {
        return new BarterComponentImpl(module);
    }

    /**
     * Returns the one cached PayloadToJson that the USSD and bank-transfer presenters also hold.
     */
    @Override
    public PayloadToJson payloadToJson() {
        return payloadToJsonProvider.get();
    }

    /**
     * A fresh UrlValidator on each call.
     */
    @Override
    public UrlValidator urlValidator() {
        return new UrlValidator();
    }

    /**
     * The method name differs from the type. It returns the shared NetworkRequestImpl, the same
     * object every EventLogger and presenter here receives.
     */
    @Override
    public NetworkRequestImpl networkImpl() {
        return networkRequestImplProvider.get();
    }

    /**
     * A fresh BankCodeValidator on each call; the minimum-100 validator and AccountPresenter
     * create their own instead of calling this.
     */
    @Override
    public BankCodeValidator bankCodeValidator() {
        return new BankCodeValidator();
    }

    /**
     * ACH subcomponent.
     */
    @Override
    public AchComponent plus(AchModule module) {
        return new AchComponentImpl(module);
    }

    /**
     * Returns the cached Gson; this is the same instance the network layer and payload helpers
     * captured in initialize.
     */
    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    /**
     * A fresh NetworkValidator on each call; the Ghana and Zambia presenters create their own
     * directly.
     */
    @Override
    public NetworkValidator networkValidator() {
        return new NetworkValidator();
    }

    /**
     * A fresh CardExpiryValidator on each call.
     */
    @Override
    public CardExpiryValidator cardExpiryValidator() {
        return new CardExpiryValidator();
    }

    /**
     * Subcomponent for verification.web.WebFragment.
     */
    @Override
    public WebComponent plus(WebModule module) {
        return new WebComponentImpl(module);
    }

    /**
     * The activity's field is set through injectEventLogger, while the fragments use injectLogger;
     * either way it is a newly built EventLogger.
     */
    @Override
    public void inject(RavePayActivity ravePayActivity) {
        injectRavePayActivity(ravePayActivity);
    }

    /**
     * Franc mobile-money subcomponent.
     */
    @Override
    public FrancComponent plus(FrancModule module) {
        return new FrancComponentImpl(module);
    }

    /**
     * UK subcomponent.
     */
    @Override
    public UkComponent plus(UkModule module) {
        return new UkComponentImpl(module);
    }

    /**
     * A new SharedPrefsRequestImpl on each call, built from the shared Context and Gson. For
     * example, the card, SA bank and ACH presenters each hold a different wrapper over the same
     * two objects.
     */
    @Override
    public SharedPrefsRequestImpl sharedManager() {
        return new SharedPrefsRequestImpl(providesContextProvider.get(), gsonProvider.get());
    }

    /**
     * A fresh BvnValidator on each call.
     */
    @Override
    public BvnValidator bvnValidator() {
        return new BvnValidator();
    }

    /**
     * Two steps: the factory creates a logger with no constructor arguments, then
     * injectEventLogger sets its networkRequest field to the shared NetworkRequestImpl. Loggers
     * are therefore one per consumer, but all of them send through one network object. For
     * example, injecting a CardFragment gives its presenter one logger, and a later PinFragment
     * gets another, yet both hold the same NetworkRequestImpl.
     */
    @Override
    public EventLogger eventLogger() {
        return injectEventLogger(EventLogger_Factory.newEventLogger());
    }

    /**
     * A fresh CardNoValidator on each call.
     */
    @Override
    public CardNoValidator cardNoValidator() {
        return new CardNoValidator();
    }

    /**
     * Returns the cached converter that the ACH and account presenters also hold.
     */
    @Override
    public PayloadToJsonConverter payloadToJsonConverter() {
        return payloadToJsonConverterProvider.get();
    }

    @Override
    public PhoneNumberObfuscator phoneNumberObfuscator() {
        return new PhoneNumberObfuscator();
    }

    /**
     * OTPFragment only gets its logger field filled.
     */
    @Override
    public void inject(OTPFragment otpFragment) {
        injectOTPFragment(otpFragment);
    }

    /**
     * The injector helpers return the same instance they were given; the public inject methods
     * above ignore that return value.
     */
    private AVSVBVFragment injectAVSVBVFragment(AVSVBVFragment instance) {
        AVSVBVFragment_MembersInjector.injectLogger(instance, eventLogger());
        return instance;
    }

    private PinFragment injectPinFragment(PinFragment instance) {
        // A new logger for each PinFragment injected.
        PinFragment_MembersInjector.injectLogger(instance, eventLogger());
        return instance;
    }

    private WebFragment injectWebFragment(WebFragment instance) {
        // A new logger for each top-level WebFragment injected.
        WebFragment_MembersInjector.injectLogger(instance, eventLogger());
        return instance;
    }

    private RavePayActivity injectRavePayActivity(RavePayActivity instance) {
        // A new logger for each activity injection.
        RavePayActivity_MembersInjector.injectEventLogger(instance, eventLogger());
        return instance;
    }

    private OTPFragment injectOTPFragment(OTPFragment instance) {
        // A new logger for each OTPFragment injected.
        OTPFragment_MembersInjector.injectLogger(instance, eventLogger());
        return instance;
    }

    /**
     * Used only by eventLogger(), which is how every logger in this class gets its network
     * request.
     */
    private EventLogger injectEventLogger(EventLogger instance) {
        EventLogger_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
        return instance;
    }

    private BanksMinimum100AccountPaymentValidator injectBanksMinimum100AccountPaymentValidator(
            BanksMinimum100AccountPaymentValidator instance) {
        // This sets the field on an instance that already received a different BankCodeValidator
        // through its constructor.
        BanksMinimum100AccountPaymentValidator_MembersInjector.injectBankCodeValidator(instance,
                new BankCodeValidator());
        return instance;
    }

    /**
     * A non-static inner class, so its methods read the enclosing component's providers and
     * accessors directly and share its cached objects. The other subcomponent classes below follow
     * the same shape.
     */
    public final class UssdComponentImpl implements UssdComponent {
        /**
         * The module kept for the life of this subcomponent and read again on every presenter
         * build; it can be replaced through setModule.
         */
        public UssdModule ussdModule;

        /**
         * Construction goes through setModule, so a null module fails right here instead of at the
         * first inject.
         */
        public UssdComponentImpl(UssdModule module) {
            setModule(module);
        }

        /**
         * Rejects null with NullPointerException, both from the constructor and on any later call.
         */
        public final void setModule(UssdModule module) {
            this.ussdModule = Preconditions.checkNotNull(module);
        }

        /**
         * Builds a brand-new presenter on every call, so injecting the same fragment again
         * replaces its presenter with a fresh one rather than a shared one.
         */
        public final UssdFragment injectUssdFragment(UssdFragment instance) {
            UssdFragment_MembersInjector.injectPresenter(instance, getUssdPresenter());
            return instance;
        }

        /**
         * Fills fields after construction. The payload helpers, encryptor and network request are
         * the shared instances, while the logger, amount validator and device-id getter are new
         * for this presenter.
         */
        public final UssdPresenter injectUssdPresenter(UssdPresenter instance) {
            UssdPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            UssdPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UssdPresenter_MembersInjector.injectPayloadToJson(instance, payloadToJsonProvider.get());
            UssdPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            UssdPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UssdPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            return instance;
        }

        /**
         * A two-stage build: the constructor takes the cached Context and whatever contract the
         * module's provides method returns, then field injection completes the presenter. Nothing
         * caches the contract here, so the module is asked again on each build.
         */
        public final UssdPresenter getUssdPresenter() {
            return injectUssdPresenter(UssdPresenter_Factory.newUssdPresenter(providesContextProvider.get(),
                    UssdModule_ProvidesContractFactory.proxyProvidesContract(ussdModule)));
        }

        /**
         * Public entry point for the fragment; it delegates to injectUssdFragment.
         */
        @Override
        public void inject(UssdFragment ussdFragment) {
            injectUssdFragment(ussdFragment);
        }
    }

    /**
     * Card subcomponent; same structure as the USSD one, with its own module.
     */
    public final class CardComponentImpl implements CardComponent {
        public CardModule cardModule;

        public CardComponentImpl(CardModule module) {
            setModule(module);
        }

        public final void setModule(CardModule module) {
            // A null module throws NullPointerException here.
            this.cardModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new CardPresenter is created per call and set on the fragment.
         */
        public final CardFragment injectCardFragment(CardFragment instance) {
            CardFragment_MembersInjector.injectPresenter(instance, getCardPresenter());
            return instance;
        }

        public final CardPresenter injectCardPresenter(CardPresenter instance) {
            CardPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            CardPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            CardPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            CardPresenter_MembersInjector.injectCvvValidator(instance, new CvvValidator());
            CardPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
            CardPresenter_MembersInjector.injectCardExpiryValidator(instance, new CardExpiryValidator());
            CardPresenter_MembersInjector.injectCardNoValidator(instance, new CardNoValidator());
            CardPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            CardPresenter_MembersInjector.injectPhoneNumberObfuscator(instance,
                    new PhoneNumberObfuscator());
            CardPresenter_MembersInjector.injectTransactionStatusChecker(instance,
                    transactionStatusChecker());
            CardPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            // sharedManager() creates a new wrapper for this presenter, unlike gson() on the next
            // line, which returns the cached instance.
            CardPresenter_MembersInjector.injectSharedManager(instance, sharedManager());
            CardPresenter_MembersInjector.injectGson(instance, gson());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the contract supplied by the card module.
         */
        public final CardPresenter getCardPresenter() {
            return injectCardPresenter(CardPresenter_Factory.newCardPresenter(providesContextProvider.get(),
                    CardModule_ProvidesContractFactory.proxyProvidesContract(cardModule)));
        }

        /**
         * Entry point for the card fragment.
         */
        @Override
        public void inject(CardFragment cardFragment) {
            injectCardFragment(cardFragment);
        }
    }

    /**
     * Bank-transfer subcomponent.
     */
    public final class BankTransferComponentImpl implements BankTransferComponent {
        public BankTransferModule bankTransferModule;

        public BankTransferComponentImpl(BankTransferModule module) {
            setModule(module);
        }

        public final void setModule(BankTransferModule module) {
            // A null module throws NullPointerException here.
            this.bankTransferModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final BankTransferFragment injectBankTransferFragment(BankTransferFragment instance) {
            BankTransferFragment_MembersInjector.injectPresenter(instance, getBankTransferPresenter());
            return instance;
        }

        /**
         * Takes PayloadToJson alongside the encryptor and, unlike the card and account presenters,
         * gets no status checker.
         */
        public final BankTransferPresenter injectBankTransferPresenter(BankTransferPresenter instance) {
            BankTransferPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            BankTransferPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            BankTransferPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            BankTransferPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            BankTransferPresenter_MembersInjector.injectPayloadToJson(instance,
                    payloadToJsonProvider.get());
            BankTransferPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the contract from the bank-transfer module.
         */
        public final BankTransferPresenter getBankTransferPresenter() {
            return injectBankTransferPresenter(BankTransferPresenter_Factory.newBankTransferPresenter(
                    providesContextProvider.get(),
                    BankTransferModule_ProvidesContractFactory.proxyProvidesContract(
                            bankTransferModule)));
        }

        @Override
        public void inject(BankTransferFragment bankTransferFragment) {
            injectBankTransferFragment(bankTransferFragment);
        }
    }

    /**
     * Zambia subcomponent.
     */
    public final class ZambiaComponentImpl implements ZambiaComponent {
        public ZambiaModule zambiaModule;

        public ZambiaComponentImpl(ZambiaModule module) {
            setModule(module);
        }

        public final void setModule(ZambiaModule module) {
            this.zambiaModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final ZmMobileMoneyFragment injectZmMobileMoneyFragment(ZmMobileMoneyFragment instance) {
            ZmMobileMoneyFragment_MembersInjector.injectPresenter(instance, getZmMobileMoneyPresenter());
            return instance;
        }

        /**
         * Same dependency set as the Ghana presenter, including a NetworkValidator; the logger
         * here is set last.
         */
        public final ZmMobileMoneyPresenter injectZmMobileMoneyPresenter(ZmMobileMoneyPresenter instance) {
            ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
            ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Zambia module's contract.
         */
        public final ZmMobileMoneyPresenter getZmMobileMoneyPresenter() {
            return injectZmMobileMoneyPresenter(ZmMobileMoneyPresenter_Factory.newZmMobileMoneyPresenter(
                    providesContextProvider.get(),
                    ZambiaModule_ProvidesContractFactory.proxyProvidesContract(zambiaModule)));
        }

        @Override
        public void inject(ZmMobileMoneyFragment zmMobileMoneyFragment) {
            injectZmMobileMoneyFragment(zmMobileMoneyFragment);
        }
    }

    /**
     * Ghana subcomponent.
     */
    public final class GhanaComponentImpl implements GhanaComponent {
        public GhanaModule ghanaModule;

        public GhanaComponentImpl(GhanaModule module) {
            setModule(module);
        }

        public final void setModule(GhanaModule module) {
            this.ghanaModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final GhMobileMoneyFragment injectGhMobileMoneyFragment(GhMobileMoneyFragment instance) {
            GhMobileMoneyFragment_MembersInjector.injectPresenter(instance, getGhMobileMoneyPresenter());
            return instance;
        }

        /**
         * Gets a NetworkValidator in addition to the phone and amount validators.
         */
        public final GhMobileMoneyPresenter injectGhMobileMoneyPresenter(GhMobileMoneyPresenter instance) {
            GhMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            GhMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            GhMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            GhMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            GhMobileMoneyPresenter_MembersInjector.injectNetworkValidator(instance, new NetworkValidator());
            GhMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            GhMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Ghana module's contract.
         */
        public final GhMobileMoneyPresenter getGhMobileMoneyPresenter() {
            return injectGhMobileMoneyPresenter(GhMobileMoneyPresenter_Factory.newGhMobileMoneyPresenter(
                    providesContextProvider.get(),
                    GhanaModule_ProvidesContractFactory.proxyProvidesContract(ghanaModule)));
        }

        @Override
        public void inject(GhMobileMoneyFragment ghMobileMoneyFragment) {
            injectGhMobileMoneyFragment(ghMobileMoneyFragment);
        }
    }

    /**
     * Rwanda subcomponent.
     */
    public final class RwandaComponentImpl implements RwandaComponent {
        public RwandaModule rwandaModule;

        public RwandaComponentImpl(RwandaModule module) {
            setModule(module);
        }

        public final void setModule(RwandaModule module) {
            this.rwandaModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final RwfMobileMoneyFragment injectRwfMobileMoneyFragment(RwfMobileMoneyFragment instance) {
            RwfMobileMoneyFragment_MembersInjector.injectPresenter(instance, getRwfMobileMoneyPresenter());
            return instance;
        }

        /**
         * Unlike the Ghana and Zambia presenters, this one gets no NetworkValidator.
         */
        public final RwfMobileMoneyPresenter injectRwfMobileMoneyPresenter(RwfMobileMoneyPresenter instance) {
            RwfMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            RwfMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            RwfMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            RwfMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            RwfMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            RwfMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Rwanda module's contract.
         */
        public final RwfMobileMoneyPresenter getRwfMobileMoneyPresenter() {
            return injectRwfMobileMoneyPresenter(RwfMobileMoneyPresenter_Factory.newRwfMobileMoneyPresenter(
                    providesContextProvider.get(),
                    RwandaModule_ProvidesContractFactory.proxyProvidesContract(rwandaModule)));
        }

        @Override
        public void inject(RwfMobileMoneyFragment rwfMobileMoneyFragment) {
            injectRwfMobileMoneyFragment(rwfMobileMoneyFragment);
        }
    }

    /**
     * Uganda subcomponent.
     */
    public final class UgandaComponentImpl implements UgandaComponent {
        public UgandaModule ugandaModule;

        public UgandaComponentImpl(UgandaModule module) {
            setModule(module);
        }

        public final void setModule(UgandaModule module) {
            this.ugandaModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final UgMobileMoneyFragment injectUgMobileMoneyFragment(UgMobileMoneyFragment instance) {
            UgMobileMoneyFragment_MembersInjector.injectPresenter(instance, getUgMobileMoneyPresenter());
            return instance;
        }

        /**
         * Same field set as the Rwanda presenter: no NetworkValidator.
         */
        public final UgMobileMoneyPresenter injectUgMobileMoneyPresenter(UgMobileMoneyPresenter instance) {
            UgMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            UgMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            UgMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UgMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            UgMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UgMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Uganda module's contract.
         */
        public final UgMobileMoneyPresenter getUgMobileMoneyPresenter() {
            return injectUgMobileMoneyPresenter(UgMobileMoneyPresenter_Factory.newUgMobileMoneyPresenter(
                    providesContextProvider.get(),
                    UgandaModule_ProvidesContractFactory.proxyProvidesContract(ugandaModule)));
        }

        @Override
        public void inject(UgMobileMoneyFragment ugMobileMoneyFragment) {
            injectUgMobileMoneyFragment(ugMobileMoneyFragment);
        }
    }

    /**
     * South African bank-account subcomponent.
     */
    public final class SaBankComponentImpl implements SaBankComponent {
        public SaBankModule saBankModule;

        public SaBankComponentImpl(SaBankModule module) {
            setModule(module);
        }

        public final void setModule(SaBankModule module) {
            this.saBankModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final SaBankAccountFragment injectSaBankAccountFragment(SaBankAccountFragment instance) {
            SaBankAccountFragment_MembersInjector.injectPresenter(instance, getSaBankAccountPresenter());
            return instance;
        }

        /**
         * Gets a status checker and a shared-prefs wrapper; that field is set through
         * injectSharedMgr, whereas the card presenter's is injectSharedManager.
         */
        public final SaBankAccountPresenter injectSaBankAccountPresenter(SaBankAccountPresenter instance) {
            SaBankAccountPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            SaBankAccountPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            SaBankAccountPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            SaBankAccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            SaBankAccountPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            SaBankAccountPresenter_MembersInjector.injectTransactionStatusChecker(instance,
                    transactionStatusChecker());
            SaBankAccountPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the SA bank module's contract.
         */
        public final SaBankAccountPresenter getSaBankAccountPresenter() {
            return injectSaBankAccountPresenter(SaBankAccountPresenter_Factory.newSaBankAccountPresenter(
                    providesContextProvider.get(),
                    SaBankModule_ProvidesContractFactory.proxyProvidesContract(saBankModule)));
        }

        @Override
        public void inject(SaBankAccountFragment saBankAccountFragment) {
            injectSaBankAccountFragment(saBankAccountFragment);
        }
    }

    /**
     * Franc mobile-money subcomponent.
     */
    public final class FrancComponentImpl implements FrancComponent {
        public FrancModule francModule;

        public FrancComponentImpl(FrancModule module) {
            setModule(module);
        }

        public final void setModule(FrancModule module) {
            this.francModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final FrancMobileMoneyFragment injectFrancMobileMoneyFragment(
                FrancMobileMoneyFragment instance) {
            FrancMobileMoneyFragment_MembersInjector.injectPresenter(instance,
                    getFrancMobileMoneyPresenter());
            return instance;
        }

        /**
         * Logger, network request, amount and phone validators, device-id getter and the shared
         * encryptor; no NetworkValidator.
         */
        public final FrancMobileMoneyPresenter injectFrancMobileMoneyPresenter(
                FrancMobileMoneyPresenter instance) {
            FrancMobileMoneyPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            FrancMobileMoneyPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            FrancMobileMoneyPresenter_MembersInjector.injectAmountValidator(instance,
                    new AmountValidator());
            FrancMobileMoneyPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            FrancMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            FrancMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(instance,
                    payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Franc module's contract.
         */
        public final FrancMobileMoneyPresenter getFrancMobileMoneyPresenter() {
            return injectFrancMobileMoneyPresenter(FrancMobileMoneyPresenter_Factory.newFrancMobileMoneyPresenter(
                    providesContextProvider.get(),
                    FrancModule_ProvidesContractFactory.proxyProvidesContract(francModule)));
        }

        @Override
        public void inject(FrancMobileMoneyFragment francMobileMoneyFragment) {
            injectFrancMobileMoneyFragment(francMobileMoneyFragment);
        }
    }

    /**
     * UK subcomponent.
     */
    public final class UkComponentImpl implements UkComponent {
        public UkModule ukModule;

        public UkComponentImpl(UkModule module) {
            setModule(module);
        }

        public final void setModule(UkModule module) {
            this.ukModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final UkFragment injectUkFragment(UkFragment instance) {
            UkFragment_MembersInjector.injectPresenter(instance, getUkPresenter());
            return instance;
        }

        /**
         * The common core only: logger, network request, amount validator, device-id getter and
         * encryptor.
         */
        public final UkPresenter injectUkPresenter(UkPresenter instance) {
            UkPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            UkPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            UkPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            UkPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            UkPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the UK module's contract.
         */
        public final UkPresenter getUkPresenter() {
            return injectUkPresenter(UkPresenter_Factory.newUkPresenter(providesContextProvider.get(),
                    UkModule_ProvidesContractFactory.proxyProvidesContract(ukModule)));
        }

        @Override
        public void inject(UkFragment ukFragment) {
            injectUkFragment(ukFragment);
        }
    }

    /**
     * ACH subcomponent.
     */
    public final class AchComponentImpl implements AchComponent {
        public AchModule achModule;

        public AchComponentImpl(AchModule module) {
            setModule(module);
        }

        public final void setModule(AchModule module) {
            this.achModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final AchFragment injectAchFragment(AchFragment instance) {
            AchFragment_MembersInjector.injectPresenter(instance, getAchPresenter());
            return instance;
        }

        /**
         * Uses PayloadToJsonConverter rather than PayloadToJson, and also gets a shared-prefs
         * wrapper and a status checker.
         */
        public final AchPresenter injectAchPresenter(AchPresenter instance) {
            AchPresenter_MembersInjector.injectSharedMgr(instance, sharedManager());
            AchPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            AchPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            AchPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            AchPresenter_MembersInjector.injectTransactionStatusChecker(instance,
                    transactionStatusChecker());
            AchPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            AchPresenter_MembersInjector.injectPayloadToJsonConverter(instance,
                    payloadToJsonConverterProvider.get());
            AchPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the ACH module's contract.
         */
        public final AchPresenter getAchPresenter() {
            return injectAchPresenter(AchPresenter_Factory.newAchPresenter(providesContextProvider.get(),
                    AchModule_ProvidesContractFactory.proxyProvidesContract(achModule)));
        }

        @Override
        public void inject(AchFragment achFragment) {
            injectAchFragment(achFragment);
        }
    }

    /**
     * Barter subcomponent.
     */
    public final class BarterComponentImpl implements BarterComponent {
        public BarterModule barterModule;

        public BarterComponentImpl(BarterModule module) {
            setModule(module);
        }

        public final void setModule(BarterModule module) {
            this.barterModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final BarterFragment injectBarterFragment(BarterFragment instance) {
            BarterFragment_MembersInjector.injectPresenter(instance, getBarterPresenter());
            return instance;
        }

        /**
         * Of the presenters here that take a Context, this is the only one injected without an
         * EventLogger: it receives the network request, amount validator, device-id getter and
         * encryptor.
         */
        public final BarterPresenter injectBarterPresenter(BarterPresenter instance) {
            BarterPresenter_MembersInjector.injectNetworkRequest(instance,
                    networkRequestImplProvider.get());
            BarterPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            BarterPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            BarterPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the barter module's contract.
         */
        public final BarterPresenter getBarterPresenter() {
            return injectBarterPresenter(BarterPresenter_Factory.newBarterPresenter(providesContextProvider.get(), BarterModule_ProvidesContractFactory.proxyProvidesContract(barterModule)));
        }

        @Override
        public void inject(BarterFragment barterFragment) {
            injectBarterFragment(barterFragment);
        }
    }

    /**
     * Subcomponent for the verification web flow; the fully qualified names keep its WebFragment
     * apart from the imported top-level WebFragment.
     */
    public final class WebComponentImpl implements WebComponent {
        public WebModule webModule;

        public WebComponentImpl(WebModule module) {
            setModule(module);
        }

        public final void setModule(WebModule module) {
            this.webModule = Preconditions.checkNotNull(module);
        }

        /**
         * Sets a new WebPresenter on the verification web fragment on each call.
         */
        public final com.flutterwave.raveandroid.verification.web.WebFragment injectWebFragment(com.flutterwave.raveandroid.verification.web.WebFragment instance) {
            com.flutterwave.raveandroid.verification.web.WebFragment_MembersInjector.injectPresenter(instance, getWebPresenter());
            return instance;
        }

        /**
         * The only field this presenter receives is the shared network request.
         */
        public final WebPresenter injectWebPresenter(WebPresenter instance) {
            WebPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            return instance;
        }

        /**
         * The constructor receives only the contract; this is the one presenter built here without
         * the Context.
         */
        public final WebPresenter getWebPresenter() {
            return injectWebPresenter(WebPresenter_Factory.newWebPresenter(WebModule_ProvidesContractFactory.proxyProvidesContract(webModule)));
        }

        /**
         * Entry point for verification.web.WebFragment; the top-level WebFragment goes through the
         * outer inject instead.
         */
        @Override
        public void inject(com.flutterwave.raveandroid.verification.web.WebFragment webFragment) {
            injectWebFragment(webFragment);
        }
    }

    /**
     * Bank-account subcomponent.
     */
    public final class AccountComponentImpl implements AccountComponent {
        public AccountModule accountModule;

        public AccountComponentImpl(AccountModule module) {
            setModule(module);
        }

        public final void setModule(AccountModule module) {
            this.accountModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final AccountFragment injectAccountFragment(AccountFragment instance) {
            AccountFragment_MembersInjector.injectPresenter(instance, getAccountPresenter());
            return instance;
        }

        /**
         * The largest validator set: email, amount, phone, date of birth, BVN, account number,
         * bank code, URL and the minimum-100 validator, plus the status checker, logger, JSON
         * converter and encryptor.
         */
        public final AccountPresenter injectAccountPresenter(AccountPresenter instance) {
            AccountPresenter_MembersInjector.injectEmailValidator(instance, new EmailValidator());
            AccountPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            AccountPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            AccountPresenter_MembersInjector.injectDateOfBirthValidator(instance, new DateOfBirthValidator());
            AccountPresenter_MembersInjector.injectBvnValidator(instance, new BvnValidator());
            AccountPresenter_MembersInjector.injectAccountNoValidator(instance, new AccountNoValidator());
            AccountPresenter_MembersInjector.injectBankCodeValidator(instance, new BankCodeValidator());
            AccountPresenter_MembersInjector.injectUrlValidator(instance, new UrlValidator());
            // Goes through the outer accessor, so this presenter gets a validator that holds two
            // BankCodeValidator instances of its own, separate from the one set on the line above.
            AccountPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(instance, minimum100AccountPaymentValidator());
            AccountPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            AccountPresenter_MembersInjector.injectTransactionStatusChecker(instance, transactionStatusChecker());
            AccountPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            AccountPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            AccountPresenter_MembersInjector.injectPayloadToJsonConverter(instance, payloadToJsonConverterProvider.get());
            AccountPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the account module's contract.
         */
        public final AccountPresenter getAccountPresenter() {
            return injectAccountPresenter(AccountPresenter_Factory.newAccountPresenter(providesContextProvider.get(), AccountModule_ProvidesContractFactory.proxyProvidesContract(accountModule)));
        }

        @Override
        public void inject(AccountFragment accountFragment) {
            injectAccountFragment(accountFragment);
        }
    }

    /**
     * Mpesa subcomponent.
     */
    public final class MpesaComponentImpl implements MpesaComponent {
        public MpesaModule mpesaModule;

        public MpesaComponentImpl(MpesaModule module) {
            setModule(module);
        }

        public final void setModule(MpesaModule module) {
            this.mpesaModule = Preconditions.checkNotNull(module);
        }

        /**
         * A new presenter is built and set on each inject.
         */
        public final MpesaFragment injectMpesaFragment(MpesaFragment instance) {
            MpesaFragment_MembersInjector.injectPresenter(instance, getMpesaPresenter());
            return instance;
        }

        /**
         * Logger, network request, amount and phone validators, device-id getter and the shared
         * encryptor.
         */
        public final MpesaPresenter injectMpesaPresenter(MpesaPresenter instance) {
            MpesaPresenter_MembersInjector.injectEventLogger(instance, eventLogger());
            MpesaPresenter_MembersInjector.injectNetworkRequest(instance, networkRequestImplProvider.get());
            MpesaPresenter_MembersInjector.injectAmountValidator(instance, new AmountValidator());
            MpesaPresenter_MembersInjector.injectPhoneValidator(instance, new PhoneValidator());
            MpesaPresenter_MembersInjector.injectDeviceIdGetter(instance, deviceIdGetter());
            MpesaPresenter_MembersInjector.injectPayloadEncryptor(instance, payloadEncryptorProvider.get());
            return instance;
        }

        /**
         * The constructor takes the cached Context and the Mpesa module's contract.
         */
        public final MpesaPresenter getMpesaPresenter() {
            return injectMpesaPresenter(MpesaPresenter_Factory.newMpesaPresenter(providesContextProvider.get(), MpesaModule_ProvidesContractFactory.proxyProvidesContract(mpesaModule)));
        }

        @Override
        public void inject(MpesaFragment fragment) {
            injectMpesaFragment(fragment);
        }
    }

    /**
     * Collects the three modules before the component exists; a module left unset is either
     * defaulted or rejected in build.
     */
    public static final class Builder {
        /**
         * Optional; build creates a default NetworkModule when this is still null.
         */
        private NetworkModule networkModule;

        /**
         * Optional; build creates a default EventLoggerModule when this is still null.
         */
        private EventLoggerModule eventLoggerModule;

        /**
         * Required; build throws without it, since the Context every presenter needs comes from
         * here.
         */
        private AndroidModule androidModule;

        /**
         * Private, so the builder is reached only through DaggerAppComponent.builder().
         */
        private Builder() {}

        /**
         * Fills in defaults and checks the required module, then constructs the component. The
         * defaults are stored back into this builder, so a second build on the same builder reuses
         * those module objects while still creating separate cached providers.
         */
        public AppComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (eventLoggerModule == null) {
                this.eventLoggerModule = new EventLoggerModule();
            }
            // No default exists for AndroidModule. The IllegalStateException message is the
            // module's canonical class name followed by " must be set".
            if (androidModule == null) {
                throw new IllegalStateException(AndroidModule.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new component with its own DoubleCheck caches.
            return new DaggerAppComponent(this);
        }

        /**
         * Replaces any earlier NetworkModule; null fails at once with NullPointerException instead
         * of falling back to the default.
         */
        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Replaces any earlier EventLoggerModule; null fails at once with NullPointerException.
         */
        public Builder eventLoggerModule(EventLoggerModule eventLoggerModule) {
            this.eventLoggerModule = Preconditions.checkNotNull(eventLoggerModule);
            return this;
        }

        /**
         * Must be called before build. Null fails here with NullPointerException rather than later
         * with the IllegalStateException from build.
         */
        public Builder androidModule(AndroidModule androidModule) {
            this.androidModule = Preconditions.checkNotNull(androidModule);
            return this;
        }
    }
}
