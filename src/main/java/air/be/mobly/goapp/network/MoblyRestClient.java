/*
 * Gives each remote host its own Retrofit interface and sends every request through one enqueue
 * step, which can refresh an expired Cognito session first. The numeric type fixes the base URL
 * and decides whether OkHttp gets a header interceptor. That interceptor reads the token field on
 * every request, so addCognitoInterceptor changes the header without a rebuild, while
 * initRestClient reloads the token from the first stored CognitoToken row. Token refreshes from
 * all clients run one at a time on a single shared background thread, and Retrofit delivers
 * callbacks on the main thread.
 */
package air.be.mobly.goapp.network;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import air.be.mobly.goapp.InternetConnectionListener;
import air.be.mobly.goapp.MoblyApp;
import air.be.mobly.goapp.R;
import air.be.mobly.goapp.RefreshCognitoTokenListener;
import air.be.mobly.goapp.models.AssistanceFeedbackRequestModel;
import air.be.mobly.goapp.models.BatteryWastageModel;
import air.be.mobly.goapp.models.BlogPostModel;
import air.be.mobly.goapp.models.CognitoToken;
import air.be.mobly.goapp.models.ConnectDongleRequestModel;
import air.be.mobly.goapp.models.ConnectDongleSuccessModel;
import air.be.mobly.goapp.models.ConsentModel;
import air.be.mobly.goapp.models.CustomCategoriesResponseModel;
import air.be.mobly.goapp.models.CustomCategoryModel;
import air.be.mobly.goapp.models.DortelorUserLinkModel;
import air.be.mobly.goapp.models.EA.AbroadInsunraceListRespose;
import air.be.mobly.goapp.models.EA.CheckEACarAndModelResponse;
import air.be.mobly.goapp.models.EA.CreateOrderEAResponse;
import air.be.mobly.goapp.models.EA.EAJsonResponse;
import air.be.mobly.goapp.models.ExportTripsResponse;
import air.be.mobly.goapp.models.FindMyCarResponse;
import air.be.mobly.goapp.models.GooglePlacesList;
import air.be.mobly.goapp.models.InsuranceMileage;
import air.be.mobly.goapp.models.InsurancePolicy;
import air.be.mobly.goapp.models.InvoiceResponse;
import air.be.mobly.goapp.models.MileageStatisticsResponse;
import air.be.mobly.goapp.models.Product;
import air.be.mobly.goapp.models.StaticPage;
import air.be.mobly.goapp.models.TripCategoryRequestModel;
import air.be.mobly.goapp.models.UpdateDortelorTripModel;
import air.be.mobly.goapp.models.car.Car;
import air.be.mobly.goapp.models.car.CarBrand;
import air.be.mobly.goapp.models.car.CarFuelType;
import air.be.mobly.goapp.models.car.CarModelType;
import air.be.mobly.goapp.models.car.CarResponse;
import air.be.mobly.goapp.models.car.CarTransmission;
import air.be.mobly.goapp.models.car.CarVersionType;
import air.be.mobly.goapp.models.car.EACarBrand;
import air.be.mobly.goapp.models.car.OBDLocationImage;
import air.be.mobly.goapp.models.notifications.NotificationResponse;
import air.be.mobly.goapp.models.trips.SingleTrip;
import air.be.mobly.goapp.models.trips.Trips;
import air.be.mobly.goapp.models.user.PictureResponseModel;
import air.be.mobly.goapp.models.user.UserAttributes;
import air.be.mobly.goapp.network.post_models.ConfirmRegistrationCodeModel;
import air.be.mobly.goapp.network.post_models.EA.CheckEACarModelRequestModel;
import air.be.mobly.goapp.network.post_models.EA.ContractAbdroadEARequestModel;
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel;
import air.be.mobly.goapp.network.post_models.EA.OrderAbroadEARequestModel;
import air.be.mobly.goapp.network.post_models.EA.OrderEARequestModel;
import air.be.mobly.goapp.network.post_models.EA.SendOrderEARequestModel;
import air.be.mobly.goapp.network.post_models.FbRegisterAccessTokenRequestModel;
import air.be.mobly.goapp.network.post_models.GenerateRegisterCodeModel;
import air.be.mobly.goapp.network.post_models.RegisterTokenInMCCPRequestModel;
import air.be.mobly.goapp.vimeo.CreateVideoModel;
import air.be.mobly.goapp.vimeo.CreateVideoResponse;

import com.dbflow5.config.FlowManager;
import com.dbflow5.query.SQLite;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client per host, chosen by the type: 0 (the singleton) and 3 the backend, 2 Cognito IdP,
 * 4 the insurance platform, 5 and 6 the blog (6 signed in), 7 the video host, 8 Places. Signed-in hosts get
 * "Authorization: Bearer" with the Cognito access token.
 */
public class MoblyRestClient {

    /**
     * Built with type 0 as soon as the class loads, which already queries the token table and
     * reads app resources. The database and MoblyApp must be ready before anything touches this
     * class.
     */
    public static final MoblyRestClient instance = new MoblyRestClient(0);

    /**
     * Shared by every client: refresh tasks run one at a time in submit order, so two expired
     * calls queue one behind the other.
     */
    private static final ExecutorService refreshExecutor = Executors.newSingleThreadExecutor();
    /**
     * Static so that clients built after setInternetConnectionListener start with the last
     * listener set on any client.
     */
    private static InternetConnectionListener sharedInternetConnectionListener;

    /**
     * Copied once when the instance is created; after that, only this instance's own setter
     * changes it.
     */
    public InternetConnectionListener mInternetConnectionListener = sharedInternetConnectionListener;

    /**
     * Fixed for the client's life; it picks both the base URL and whether requests are signed.
     */
    private final int type;
    private MoblyAPI api;
    /**
     * Read at request time by the header interceptor and by enqueue. initRestClient replaces it
     * from the database, and addCognitoInterceptor replaces it from the caller.
     */
    private CognitoToken cognitoToken;

    public static MoblyRestClient getInstance() {
        return instance;
    }

    public MoblyRestClient(int type) {
        this.type = type;
        // The API is built at once, so a new client can send requests right after construction.
        initRestClient(0);
    }

    /**
     * (Re)builds OkHttp and Retrofit for this client's host with the latest stored token.
     */
    public void initRestClient(int attempt) {
        // Reloading here means that a token a refresh saved to the database is used once the
        // client is rebuilt.
        cognitoToken = storedToken();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new MoblyRestClientNetworkInterceptor(this));
        if (isSignedInHost()) {
            builder.addInterceptor(chain -> {
                // Read into a local so one request uses a single token even if the field is
                // replaced meanwhile.
                CognitoToken token = cognitoToken;
                Request request = chain.request();
                // With no token, or an empty access token, the request goes out with no
                // Authorization header rather than an empty Bearer value.
                if (token != null && token.getAccessToken().length() > 0) {
                    request = request.newBuilder()
                            .header("Authorization", "Bearer " + token.getAccessToken()).build();
                }
                return chain.proceed(request);
            });
        }
        // Retrofit rejects a base URL that does not end in '/', so every base URL resource must
        // end with one; otherwise building fails here with IllegalArgumentException.
        api = new Retrofit.Builder()
                .baseUrl(appContext().getString(baseUrlRes()))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                // callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(MoblyAPI.class);
    }

    /**
     * Changes only the in-memory token used for the header and the expiry check. Nothing is saved,
     * and the next initRestClient replaces it with the stored row.
     */
    public void addCognitoInterceptor(CognitoToken token) {
        cognitoToken = token;
    }

    public void refreshCognitoToken(RefreshCognitoTokenListener listener) {
        // Reads the stored row, not the in-memory field. With no row, or no refresh token, the
        // task gets an empty string.
        CognitoToken token = storedToken();
        String refreshToken = token != null && token.getRefreshToken() != null ? token.getRefreshToken() : "";
        // Queued on the shared executor, so it waits behind any refresh already running or
        // pending.
        refreshExecutor.execute(new RefreshTokenTask(refreshToken, new Ref.ObjectRef<HttpsURLConnection>(), listener));
    }

    public void setInternetConnectionListener(InternetConnectionListener listener) {
        // Updates the static for clients built later and this instance's field; clients that
        // already exist keep their own listener.
        sharedInternetConnectionListener = listener;
        mInternetConnectionListener = listener;
    }

    private static Context appContext() {
        // Goes through MoblyApp's singleton, so it works only once the application object has been
        // set up.
        return MoblyApp.Companion.getInstance().getAppContext();
    }

    private static CognitoToken storedToken() {
        // All rows are read and the first is taken. An empty table gives null, which leaves
        // signed-in requests without the header and skips the expiry check.
        List<CognitoToken> tokens = SQLite.select().from(CognitoToken.class)
                .queryList(FlowManager.getDatabaseForTable(CognitoToken.class));
        return tokens.isEmpty() ? null : tokens.get(0);
    }

    private int baseUrlRes() {
        // Type 6 shares the blog URL with type 5 but, unlike 5, is signed. Types 0 and 3, and any
        // value not listed, fall through to the backend URL.
        switch (type) {
            case 2: return R.string.cognito_idp_base_url;
            case 4: return R.string.policy_base_url;
            case 5:
            case 6: return R.string.blog_base_url;
            case 7: return R.string.video_base_url;
            case 8: return R.string.places_base_url;
            default: return R.string.backend_base_url;
        }
    }

    /** Every host but Cognito IdP (token in the body), the public blog and Places (key in the query). */
    private boolean isSignedInHost() {
        return type != 2 && type != 5 && type != 8;
    }

    /**
     * Enqueues the call with the caller's callback. A signed-in call whose token has expired waits for
     * RefreshTokenRestartTask, which stores the new token, rebuilds this client and then enqueues it.
     */
    private <T> void enqueue(final Call<T> call, final Callback<T> callback) {
        CognitoToken token = cognitoToken;
        // Refresh happens only on a signed-in host, with a token that carries both a refresh token
        // and an expiry. expiresIn is compared with the wall clock in epoch milliseconds, and
        // because of >= an expiry exactly equal to now counts as expired.
        if (isSignedInHost() && token != null && token.getRefreshToken() != null && token.getExpiresIn() != null
                && System.currentTimeMillis() >= token.getExpiresIn()) {
            // The call is not sent here. The task gets a lambda that enqueues this same call with
            // the original callback, plus the request's encoded path. Because the lambda goes
            // through Retrofit, the caller's callback still runs on the main thread.
            refreshExecutor.execute(new RefreshTokenRestartTask(token.getRefreshToken(),
                    new Ref.ObjectRef<HttpsURLConnection>(), this, () -> call.enqueue(callback),
                    call.request().url().encodedPath()));
        } else {
            // Unsigned hosts, tokens without refresh data and unexpired tokens go out straight
            // away.
            call.enqueue(callback);
        }
    }

    /** The Cognito IdP JSON body: the access token, and the attributes when given. */
    private static RequestBody cognitoBody(String accessToken, JSONArray attributes) {
        // When attributes is null, the UserAttributes key is left out entirely, as in the read
        // call below.
        HashMap<String, Object> body = new HashMap<>();
        body.put("AccessToken", accessToken);
        if (attributes != null) {
            body.put("UserAttributes", attributes);
        }
        // Cognito IdP takes the AWS JSON 1.1 media type rather than plain application/json.
        return RequestBody.create(MediaType.parse("application/x-amz-json-1.1"), new JSONObject(body).toString());
    }

    // --- backend (singleton) ---

    public void getTerms(Callback<StaticPage> callback) {
        // Every method below can be called on any client, but the host comes from type, so each
        // must be called on a client of the matching type. For example, getBlogPosts called on
        // instance goes to the backend URL.
        enqueue(api.getTerms(), callback);
    }

    public void getPrivacyPolicy(Callback<StaticPage> callback) {
        enqueue(api.getPrivacyPolicy(), callback);
    }

    public void confrimRegistrationCode(ConfirmRegistrationCodeModel model, Callback<Void> callback) {
        // Goes through enqueue like every call, so on the signed backend client an expired stored
        // token triggers a refresh before this request is sent.
        enqueue(api.confirmRegistration(model), callback);
    }

    public void generateRegisterCode(GenerateRegisterCodeModel model, Callback<Void> callback) {
        enqueue(api.generateRegisterCode(model), callback);
    }

    public void checkMergeAccounts(CognitoToken token, Callback<CognitoToken> callback) {
        enqueue(api.checkMergeAccounts(token), callback);
    }

    public void registerWithFacebook(FbRegisterAccessTokenRequestModel model, Callback<CognitoToken> callback) {
        enqueue(api.registerWithFacebook(model), callback);
    }

    public void sendConsent(ConsentModel model, Callback<Void> callback) {
        enqueue(api.sendConsent(model), callback);
    }

    public void deactivateUser(String userId, Callback<Void> callback) {
        enqueue(api.deactivateUser(userId), callback);
    }

    public void getProducts(Callback<ArrayList<Product>> callback) {
        enqueue(api.getProducts(), callback);
    }

    public void getCarBrands(Callback<List<CarBrand>> callback) {
        enqueue(api.getCarBrands(), callback);
    }

    public void getCarModels(String brandSlug, Callback<List<CarModelType>> callback) {
        enqueue(api.getCarModels(brandSlug), callback);
    }

    public void getFuelsType(Callback<CarFuelType> callback) {
        enqueue(api.getFuelsType(), callback);
    }

    public void getTransmissionType(Callback<CarTransmission> callback) {
        enqueue(api.getTransmissionType(), callback);
    }

    public void getCarVersionType(String brand, String model, String fuel, String transmission, int year,
                                  Callback<List<CarVersionType>> callback) {
        enqueue(api.getCarVersionType(brand, model, fuel, transmission, year), callback);
    }

    public void getODBCarYesrs(Callback<List<String>> callback) {
        enqueue(api.getODBCarYears(), callback);
    }

    public void getODBCarBrands(String year, Callback<List<String>> callback) {
        enqueue(api.getODBCarBrands(year), callback);
    }

    public void getODBCarModels(String year, String brand, Callback<List<String>> callback) {
        enqueue(api.getODBCarModels(year, brand), callback);
    }

    public void getODBPortLocationImages(String year, String brand, String model, Callback<OBDLocationImage> callback) {
        enqueue(api.getODBPortLocationImages(year, brand, model), callback);
    }

    // --- backend (3): cars, dongles, trips, categories, notifications, profile, Europ Assistance ---

    public void addCar(Car car, Callback<Car> callback) {
        enqueue(api.addCar(car), callback);
    }

    public void updateCar(Car car, Callback<Car> callback) {
        // The car's id is turned into text for the path, e.g. id 42 becomes "42", and the whole
        // car is passed as well.
        enqueue(api.updateCar(String.valueOf(car.getId()), car), callback);
    }

    public void getCars(Callback<CarResponse> callback) {
        enqueue(api.getCars(), callback);
    }

    public void getBatteryWastage(String vehicleId, Callback<BatteryWastageModel> callback) {
        enqueue(api.getBatteryWastage(vehicleId), callback);
    }

    public void unlockDongle(String imei, Callback<Void> callback) {
        enqueue(api.unlockDongle(imei), callback);
    }

    public void lockDongle(String imei, Callback<Void> callback) {
        enqueue(api.lockDongle(imei), callback);
    }

    public void findMyCar(String imei, Callback<FindMyCarResponse> callback) {
        enqueue(api.findMyCar(imei), callback);
    }

    public void connectDongleWithActivationCode(ConnectDongleRequestModel model, Callback<ConnectDongleSuccessModel> callback) {
        enqueue(api.connectDongleWithActivationCode(model), callback);
    }

    public void connectDongleWithImei(String imei, ConnectDongleRequestModel model, Callback<ConnectDongleSuccessModel> callback) {
        enqueue(api.connectDongleWithIMEI(imei, model), callback);
    }

    public void disconnectDongleWithImei(String imei, ConnectDongleRequestModel model, Callback<ConnectDongleSuccessModel> callback) {
        enqueue(api.disconnectDongleWithIMEI(imei, model), callback);
    }

    public void getTodayTotalMileage(String imei, Callback<MileageStatisticsResponse> callback) {
        enqueue(api.getTodayTotalMileage(imei), callback);
    }

    public void getMileageStatistics(String imei, String year, String bulk, Callback<JsonObject> callback) {
        // The JsonObject comes back unparsed; imei, year and bulk are passed through unchanged as
        // strings.
        enqueue(api.getMileageStatistics(imei, year, bulk), callback);
    }

    public void getOtherMileageStatistics(String merged, String year, String bulk, Callback<JsonObject> callback) {
        enqueue(api.getMileageOtherStatistics(merged, year, bulk), callback);
    }

    public void getGroupedOtherMileageStatistics(String year, String bulk, Callback<JsonObject> callback) {
        enqueue(api.getMileageOtherStatisticsGrouped(year, bulk), callback);
    }

    public void getMccpInsuranceMileage(String imei, String from, String to, Callback<InsuranceMileage> callback) {
        enqueue(api.getMccpInsuranceMileage(imei, from, to), callback);
    }

    public void getMileageForYearlyGraph(String imei, String year, Callback<JsonObject> callback) {
        enqueue(api.getMileageForGraph(imei, year), callback);
    }

    public void getDongleTrips(String limit, String offset, Callback<Trips> callback) {
        // limit and offset are passed as strings without change; this class does no paging
        // arithmetic.
        enqueue(api.getDongleTrips(limit, offset), callback);
    }

    public void getDortelorTrips(String limit, String offset, Callback<Trips> callback) {
        enqueue(api.getDortelorTrips(limit, offset), callback);
    }

    public void getAllTrips(String limit, String offset, Callback<Trips> callback) {
        enqueue(api.getAllTrips(limit, offset), callback);
    }

    public void getAllTripsWithMode(String mode, String limit, String offset, Callback<Trips> callback) {
        enqueue(api.getAllTripsWithMode(mode, limit, offset), callback);
    }

    public void getDortelorTripWithModes(String mode, String limit, String offset, Callback<Trips> callback) {
        enqueue(api.getDortelorTripsWithMode(mode, limit, offset), callback);
    }

    public void getSingleTrip(String tripId, Callback<SingleTrip> callback) {
        enqueue(api.getSingleTrip(tripId), callback);
    }

    /** Callers pass callbacks of other body types; the call answers no body. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateDortelorTripModel(String tripId, UpdateDortelorTripModel model, Callback callback) {
        // The casts drop the generic types so that a callback of any body type can be attached;
        // that callback must not depend on the body's declared type.
        enqueue((Call) api.updateDortelorTrip(tripId, model), callback);
    }

    public void exportTrips(String all, String external, String mode, String startDate, String endDate, String email,
                            String category, String locale, Callback<ExportTripsResponse> callback) {
        enqueue(api.exportTrips(all, external, mode, startDate, endDate, email, category, locale), callback);
    }

    public void linkUserToSentionace(DortelorUserLinkModel model, Callback<JsonObject> callback) {
        enqueue(api.linkUserToDortelor(model), callback);
    }

    public void getUserProfile(Callback<PictureResponseModel> callback) {
        enqueue(api.getUserProfile(), callback);
    }

    /** Callers pass a Callback<Void> and read no body. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addUserPicture(RequestBody avatar, Callback callback) {
        // Same raw cast as above; the avatar body is passed to the API as given.
        enqueue((Call) api.addUserPicture(avatar), callback);
    }

    public void deleteUserPicture(Callback<Void> callback) {
        enqueue(api.deleteUserPicture(), callback);
    }

    public void getCustomCategories(Callback<CustomCategoriesResponseModel> callback) {
        enqueue(api.getCustomCategories(), callback);
    }

    public void addCustomCategory(CustomCategoryModel model, Callback<CustomCategoryModel> callback) {
        // Add and edit both answer the category as the server saved it.
        enqueue(api.addCustomCategory(model), callback);
    }

    public void editCustomCategory(String categoryId, CustomCategoryModel model, Callback<CustomCategoryModel> callback) {
        enqueue(api.editCustomCategory(categoryId, model), callback);
    }

    public void deleteCustomCategory(String categoryId, Callback<Void> callback) {
        enqueue(api.deleteCustomCategory(categoryId), callback);
    }

    public void updateTripCategory(TripCategoryRequestModel model, Callback<List<SingleTrip>> callback) {
        enqueue(api.updateTripCategory(model), callback);
    }

    public void getUserNotifications(Callback<NotificationResponse> callback) {
        enqueue(api.getUserNotifications(), callback);
    }

    public void readAllNotifications(Callback<Void> callback) {
        enqueue(api.readAllNotifications(), callback);
    }

    public void registerTokenInMCCP(RegisterTokenInMCCPRequestModel model, Callback<Void> callback) {
        enqueue(api.registerTokenForDeviceInMCCP(model), callback);
    }

    public void updateNotificationsWithTypes(String typesJson, Callback<Void> callback) {
        // The notification types travel as one JSON string that the caller prepares.
        enqueue(api.updateNotificationWithTypes(typesJson), callback);
    }

    public void enableAllNotifications(Callback<Void> callback) {
        enqueue(api.enableAllNotifications(), callback);
    }

    public void disableAllNotifications(Callback<Void> callback) {
        enqueue(api.disableAllNotifications(), callback);
    }

    public void getEACarBrands(int isAbroad, Callback<List<EACarBrand>> callback) {
        // isAbroad is an int flag passed as is, as in the other assistance calls below.
        enqueue(api.getEACarBrands(isAbroad), callback);
    }

    public void checkEACarAndModel(int isAbroad, CheckEACarModelRequestModel model, Callback<CheckEACarAndModelResponse> callback) {
        enqueue(api.checkEACarAndModel(isAbroad, model), callback);
    }

    public void diagnoseEA(int isAbroad, DiagnoseEARequestModel model, Callback<EAJsonResponse> callback) {
        enqueue(api.diagnoseEA(isAbroad, model), callback);
    }

    public void createOrder(int isAbroad, OrderEARequestModel model, Callback<CreateOrderEAResponse> callback) {
        enqueue(api.createOrder(isAbroad, model), callback);
    }

    public void sendOrder(int isAbroad, SendOrderEARequestModel model, Callback<EAJsonResponse> callback) {
        enqueue(api.sendOrder(isAbroad, model), callback);
    }

    public void sendAssistanceFeedback(String assistanceId, AssistanceFeedbackRequestModel model, Callback<EAJsonResponse> callback) {
        enqueue(api.sendAssistanceFeedback(assistanceId, model), callback);
    }

    public void getListOfAbroadInsurances(Callback<AbroadInsunraceListRespose> callback) {
        enqueue(api.getAbroadInsuranceList(), callback);
    }

    public void createOrderForAbroad(OrderAbroadEARequestModel model, Callback<CreateOrderEAResponse> callback) {
        enqueue(api.createOrderForAbroad(model), callback);
    }

    public void createContractForAbroad(ContractAbdroadEARequestModel model, Callback<EAJsonResponse> callback) {
        enqueue(api.createContractForAbroad(model), callback);
    }

    // --- Cognito IdP (2) ---

    public void getUserDetailsFromCognito(String accessToken, Callback<UserAttributes> callback) {
        // The access token travels in the body because the Cognito client (type 2) adds no
        // Authorization header and never refreshes.
        enqueue(api.getCognitoUserDetails(cognitoBody(accessToken, null)), callback);
    }

    public void updateCognitoUserDetails(String accessToken, JSONArray attributes, Callback<UserAttributes> callback) {
        enqueue(api.updateCognitoUserDetails(cognitoBody(accessToken, attributes)), callback);
    }

    // --- insurance platform (4) ---

    public void getInsurancePolicy(String polisNumber, Callback<InsurancePolicy> callback) {
        // Needs a type 4 client, which is signed with the Cognito Bearer header and can refresh
        // like the backend client.
        enqueue(api.getPolicy(polisNumber), callback);
    }

    public void getInvoices(String contractToken, Callback<InvoiceResponse> callback) {
        enqueue(api.getInvoices(contractToken), callback);
    }

    public void getInvoicePDF(String contractToken, String invoiceNo, Callback<ResponseBody> callback) {
        // The raw ResponseBody is returned so that the caller reads the PDF bytes itself.
        enqueue(api.getInvoicePdf(contractToken, invoiceNo), callback);
    }

    // --- blog (5: public posts, 6: user posts) ---

    public void getBlogPosts(String embed, String page, String perPage, String lang, Callback<List<BlogPostModel>> callback) {
        // Meant for the public type 5 client, which sends no Authorization header and skips the
        // expiry check; all paging values are strings.
        enqueue(api.getBlogPosts(embed, page, perPage, lang), callback);
    }

    public void getUserBlogPost(String page, Callback<List<BlogPostModel>> callback) {
        // The user post calls need the type 6 client, whose requests carry the Bearer header.
        enqueue(api.getUserBlogPosts(page), callback);
    }

    public void getSingleUserPost(String postId, Callback<BlogPostModel> callback) {
        enqueue(api.getSingleUserPost(postId), callback);
    }

    public void addUserPost(HashMap<String, RequestBody> params, Callback<JsonObject> callback) {
        // params maps part names to request bodies and goes to the API unchanged.
        enqueue(api.addUserPost(params), callback);
    }

    public void updateUserPost(String postId, HashMap<String, RequestBody> params, Callback<JsonObject> callback) {
        enqueue(api.updateUserPost(postId, params), callback);
    }

    public void deleteUserPost(String postId, Callback<JsonObject> callback) {
        enqueue(api.deleteUserPost(postId), callback);
    }

    // --- video host (7) ---

    public void createVimeoVideo(CreateVideoModel model, Callback<CreateVideoResponse> callback) {
        // The type 7 client signs with the same Cognito Bearer header and goes through the expiry
        // refresh like the backend client.
        enqueue(api.createVimeoVideo(model), callback);
    }

    public void addVideoToFolder(String folderId, String videoId, Callback<JsonObject> callback) {
        enqueue(api.addVideoToFolder(folderId, videoId), callback);
    }

    // --- Places (8) ---

    public void getNearbyGasStations(String location, String radius, String type, String apiKey,
                                     Callback<GooglePlacesList> callback) {
        // The Places key comes from the caller on every call; the type 8 client adds no
        // Authorization header and never refreshes.
        enqueue(api.getNearbyGasStations(location, radius, type, apiKey), callback);
    }
}
