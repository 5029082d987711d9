/*
 * Declares the app's backend, identity-provider and third-party HTTP calls as a Retrofit
 * interface. Each method returns an unstarted Call that the caller must execute or enqueue. Paths
 * are relative and resolve against the base URL of the Retrofit instance the interface is built
 * from, so the Cognito, Vimeo, Google Places and WordPress groups only reach those services
 * through an instance built for that host. @Body arguments and typed results pass through whatever
 * converter that instance registers. Some results feed later calls: getAssistanceStatus posts the
 * CheckEACarAndModelResponse that checkEACarAndModel returns, and sendAssistanceStatus posts the
 * EAStatusResponse that getAssistanceStatus returns.
 */
package air.be.mobly.goapp.network

import air.be.mobly.goapp.models.AssistanceFeedbackRequestModel
import air.be.mobly.goapp.models.BatteryWastageModel
import air.be.mobly.goapp.models.BlogPostModel
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.ConnectDongleRequestModel
import air.be.mobly.goapp.models.ConnectDongleSuccessModel
import air.be.mobly.goapp.models.ConsentModel
import air.be.mobly.goapp.models.CustomCategoriesResponseModel
import air.be.mobly.goapp.models.CustomCategoryModel
import air.be.mobly.goapp.models.EA.AbroadInsunraceListRespose
import air.be.mobly.goapp.models.EA.CheckEACarAndModelResponse
import air.be.mobly.goapp.models.EA.CreateOrderEAResponse
import air.be.mobly.goapp.models.EA.EAJsonResponse
import air.be.mobly.goapp.models.EA.EAStatusResponse
import air.be.mobly.goapp.models.ExportTripsResponse
import air.be.mobly.goapp.models.FindMyCarResponse
import air.be.mobly.goapp.models.GooglePlacesList
import air.be.mobly.goapp.models.InsuranceMileage
import air.be.mobly.goapp.models.InsurancePolicy
import air.be.mobly.goapp.models.InvoiceResponse
import air.be.mobly.goapp.models.MileageStatisticsResponse
import air.be.mobly.goapp.models.Product
import air.be.mobly.goapp.models.DortelorUserLinkModel
import air.be.mobly.goapp.models.SingleTripCategoryModel
import air.be.mobly.goapp.models.StaticPage
import air.be.mobly.goapp.models.TripCategoryRequestModel
import air.be.mobly.goapp.models.UpdateDortelorTripModel
import air.be.mobly.goapp.models.car.Car
import air.be.mobly.goapp.models.car.CarBrand
import air.be.mobly.goapp.models.car.CarFuelType
import air.be.mobly.goapp.models.car.CarModelType
import air.be.mobly.goapp.models.car.CarResponse
import air.be.mobly.goapp.models.car.CarTransmission
import air.be.mobly.goapp.models.car.CarVersionType
import air.be.mobly.goapp.models.car.Dongle
import air.be.mobly.goapp.models.car.EACarBrand
import air.be.mobly.goapp.models.car.OBDLocationImage
import air.be.mobly.goapp.models.notifications.NotificationResponse
import air.be.mobly.goapp.models.trips.CountTripsForExport
import air.be.mobly.goapp.models.trips.SingleTrip
import air.be.mobly.goapp.models.trips.Trips
import air.be.mobly.goapp.models.user.PictureResponseModel
import air.be.mobly.goapp.models.user.User
import air.be.mobly.goapp.models.user.UserAttributes
import air.be.mobly.goapp.network.post_models.ConfirmRegistrationCodeModel
import air.be.mobly.goapp.network.post_models.EA.AbroadSurveyModel
import air.be.mobly.goapp.network.post_models.EA.CheckEACarModelRequestModel
import air.be.mobly.goapp.network.post_models.EA.ContractAbdroadEARequestModel
import air.be.mobly.goapp.network.post_models.EA.DiagnoseEARequestModel
import air.be.mobly.goapp.network.post_models.EA.OrderAbroadEARequestModel
import air.be.mobly.goapp.network.post_models.EA.OrderEARequestModel
import air.be.mobly.goapp.network.post_models.EA.SendOrderEARequestModel
import air.be.mobly.goapp.network.post_models.FbRegisterAccessTokenRequestModel
import air.be.mobly.goapp.network.post_models.GenerateRegisterCodeModel
import air.be.mobly.goapp.network.post_models.NotificationSettingsRequestModel
import air.be.mobly.goapp.network.post_models.RegisterTokenInMCCPRequestModel
import air.be.mobly.goapp.vimeo.CreateVideoModel
import air.be.mobly.goapp.vimeo.CreateVideoResponse

import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Several methods share one URL and differ only in which query keys they declare. Every parameter
 * is a non-null Kotlin String or Int, so each declared key is always sent, and an empty string
 * still goes out as "key=" rather than being dropped.
 */
interface MoblyAPI {

    @GET("legal/terms-conditions/")
    fun getTerms(): Call<StaticPage>

    @GET("legal/privacy-policy/")
    fun getPrivacyPolicy(): Call<StaticPage>

    @POST("confirm-registration/")
    fun confirmRegistration(@Body confirmRegistrationCodeModel: ConfirmRegistrationCodeModel): Call<Void>

    /**
     * The code field is marked encoded=true, so Retrofit sends it byte for byte and the caller
     * must pass it already form-encoded. Retrofit encodes redirect_uri itself, so a ":" or "/" in
     * it goes out percent-escaped. The header adds a utf-8 charset to the form content type.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("oauth2/token")
    fun loginWithFacebook(@Field("grant_type") grantType: String, @Field("client_id") clientId: String,
                          @Field(value = "code", encoded = true) fbCode: String,
                          @Field(value = "redirect_uri", encoded = false) redirectUri: String): Call<CognitoToken>

    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("oauth2/token")
    fun loginWithFacebook(@Body body: RequestBody): Call<CognitoToken>

    @POST("confirm-registration/generate-code/")
    fun generateRegisterCode(@Body generateRegisterCodeModel: GenerateRegisterCodeModel): Call<Void>

    /**
     * fillmore=false is fixed into the path's query string, so each request here carries it; the
     * same CognitoToken type is both sent and returned.
     */
    @POST("facebook-login/?fillmore=false")
    fun checkMergeAccounts(@Body cognitoToken: CognitoToken): Call<CognitoToken>

    @POST("facebook-register/?fillmore=false")
    fun registerWithFacebook(@Body fbRegisterAccessTokenRequestModel: FbRegisterAccessTokenRequestModel): Call<CognitoToken>

    @GET("cognito/user-data/")
    fun getUserDetails(): Call<User>

    @POST("legal/consents/")
    fun sendConsent(@Body consentModel: ConsentModel): Call<Void>


    // --------------------------------------
    // --- Calls related to cars ---
    // --------------------------------------

    @POST("vehicles/")
    fun addCar(@Body car: Car): Call<Car>

    /**
     * The car id is percent-encoded into a single path segment. The explicit header overrides the
     * media type the converter would give the Car body.
     */
    @Headers("Content-Type: application/json")
    @PUT("vehicles/{car_id}/")
    fun updateCar(@Path("car_id") carId: String, @Body car: Car): Call<Car>

    @GET("vehicles/")
    fun getCars(): Call<CarResponse>

    @GET("brands/")
    fun getCarBrands(): Call<List<CarBrand>>

    /**
     * The slug goes out under the key brand_slug, so the brand list from getCarBrands must supply
     * it.
     */
    @GET("models/")
    fun getCarModels(@Query(value = "brand_slug") slug: String): Call<List<CarModelType>>

    @GET("fuels/")
    fun getFuelsType(): Call<CarFuelType>

    @GET("transmissions/")
    fun getTransmissionType(): Call<CarTransmission>

    /**
     * year is an Int and is sent as its decimal text. All five filters are always present in the
     * query.
     */
    @GET("search/")
    fun getCarVersionType(@Query("brand") brand: String, @Query("model") model: String, @Query("fuel") fuel: String,
                          @Query("transmission") transmission: String, @Query("year") year: Int): Call<List<CarVersionType>>

    @GET("trips/battery-wastage/")
    fun getBatteryWastage(@Query("vehicle") vehicleId: String): Call<BatteryWastageModel>

    @GET("products/")
    fun getProducts(): Call<ArrayList<Product>>

    // --- Insurance calls ---
    @GET("car-contracts/{policy_id}/")
    fun getPolicy(@Path("policy_id") policyId: String): Call<InsurancePolicy>

    /**
     * The contract_token path key is filled from the argument named policyId. Unlike most paths
     * here, this one has no trailing slash.
     */
    @GET("car-contracts/{contract_token}/invoices")
    fun getInvoices(@Path("contract_token") policyId: String): Call<InvoiceResponse>

    @GET("car-contracts/{contract_token}/invoices/{invoice_number}/pdf/")
    @Headers("Content-Type: application/json")
    @Streaming
    fun getInvoicePdf(@Path("contract_token") policyId: String,
                      @Path("invoice_number") invoiceNo: String): Call<ResponseBody>

    // --- OBD port locator calls ---
    @GET("dlc-locator/years/")
    fun getODBCarYears(): Call<List<String>>

    /**
     * The locator calls narrow step by step: years, then brands for a year, then models for a year
     * and brand, then images for all three. Each later call takes the values the earlier lists are
     * keyed by.
     */
    @GET("dlc-locator/brands/")
    fun getODBCarBrands(@Query("year") year: String): Call<List<String>>

    @GET("dlc-locator/models/")
    fun getODBCarModels(@Query("year") year: String, @Query("brand") brand: String): Call<List<String>>

    @GET("dlc-locator/location/")
    fun getODBPortLocationImages(@Query("year") year: String, @Query("brand") brand: String,
                                 @Query("model") model: String): Call<OBDLocationImage>

    // --- Find my car calls ---
    @GET("dongles/{imei}/unlock/")
    fun unlockDongle(@Path("imei") imei: String): Call<Void>

    /**
     * Lock and unlock are plain GETs with no body. The IMEI is percent-encoded into the path, and
     * the reply body is discarded.
     */
    @GET("dongles/{imei}/lock/")
    fun lockDongle(@Path("imei") imei: String): Call<Void>

    @GET("dongles/{imei}/location/")
    fun findMyCar(@Path("imei") imei: String): Call<FindMyCarResponse>

    @GET("dongles/")
    fun getCurrentUserDongleImei(): Call<List<Dongle>>

    @GET("dongles/{imei}/")
    fun getDongleDetails(@Path("imei") imei: String): Call<Dongle>

    /**
     * With no query keys this hits statistics/ bare. The week, month and year variants below hit
     * the same path and differ only in their keys; for example, getWeekTotalMileage("7", "y", "w")
     * requests dongles/7/statistics/?year=y&week=w.
     */
    @GET("dongles/{dongle_id}/statistics/")
    fun getTodayTotalMileage(@Path("dongle_id") dongleId: String): Call<MileageStatisticsResponse>

    /**
     * Week and month results come back as a raw JsonObject, so the caller reads their fields by
     * name. The today and year variants are parsed into MileageStatisticsResponse.
     */
    @GET("dongles/{dongle_id}/statistics/")
    fun getWeekTotalMileage(@Path("dongle_id") dongleId: String, @Query("year") year: String, @Query("week") week: String): Call<JsonObject>

    @GET("dongles/{dongle_id}/statistics/")
    fun getMonthTotalMileage(@Path("dongle_id") dongleId: String, @Query("year") year: String, @Query("month") month: String): Call<JsonObject>

    @GET("dongles/{dongle_id}/statistics/")
    fun getYearTotalMileage(@Path("dongle_id") dongleId: String, @Query("year") year: String): Call<MileageStatisticsResponse>

    /**
     * The argument named from is sent under the year key, alongside bulk.
     */
    @GET("dongles/{dongle_id}/statistics_bulk/")
    fun getMileageStatistics(@Path("dongle_id") dongleId: String, @Query("year") from: String, @Query("bulk") bulkValue: String): Call<JsonObject>

    /**
     * The grouped variant below leaves out merged entirely rather than sending it empty.
     */
    @GET("rides/statistics_bulk/")
    fun getMileageOtherStatistics(@Query("merged") merged: String, @Query("year") from: String, @Query("bulk") bulkValue: String): Call<JsonObject>

    @GET("rides/statistics_bulk/")
    fun getMileageOtherStatisticsGrouped(@Query("year") from: String, @Query("bulk") bulkValue: String): Call<JsonObject>

    /**
     * from and to are sent verbatim as query values, so their format is set entirely by the
     * caller.
     */
    @GET("dongles/{dongle_id}/mileage/")
    fun getMccpInsuranceMileage(@Path("dongle_id") dongleId: String, @Query("from") from: String,
                                @Query("to") to: String): Call<InsuranceMileage>

    /**
     * Same path as the insurance mileage call, but keyed by year instead of from and to, and
     * returned as a raw JsonObject.
     */
    @GET("dongles/{dongle_id}/mileage/")
    fun getMileageForGraph(@Path("dongle_id") dongleId: String, @Query("year") from: String): Call<JsonObject>


    // --- Trips calls ---
    @GET("rides/")
    fun getDongleTrips(@Query("limit") limit: String, @Query("offset") offset: String): Call<Trips>

    /**
     * Paging uses limit and offset as strings; for example, limit 20 and offset 40 asks for the
     * third page of twenty.
     */
    @GET("rides/")
    fun getUserTripsWithCategory(@Query("limit") limit: String, @Query("offset") offset: String, @Query("category") category: String): Call<Trips>

    /**
     * The fixed query in the path is kept, and Retrofit appends the declared keys with "&", giving
     * rides?external=dortelor&limit=20&offset=0. This path has no trailing slash, unlike rides/.
     */
    @GET("rides?external=dortelor")
    fun getDortelorTrips(@Query("limit") limit: String, @Query("offset") offset: String): Call<Trips>

    /**
     * all is a bare query key with no value, so the request becomes rides?all&limit=20&offset=0.
     * The WithMode variant below adds mode ahead of the paging keys.
     */
    @GET("rides?all")
    fun getAllTrips(@Query("limit") limit: String, @Query("offset") offset: String): Call<Trips>

    @GET("rides?all")
    fun getAllTripsWithMode(@Query("mode") mode: String, @Query("limit") limit: String, @Query("offset") offset: String): Call<Trips>

    @GET("rides?external=dortelor")
    fun getDortelorTripsWithMode(@Query("mode") mode: String, @Query("limit") limit: String, @Query("offset") offset: String): Call<Trips>

    @GET("rides/{id}/")
    fun getSingleTrip(@Path("id") id: String): Call<SingleTrip>

    /**
     * Updates go to rides-external/{id}/, a different path from the rides/ reads, and the reply
     * body is discarded.
     */
    @PUT("rides-external/{id}/")
    fun updateDortelorTrip(@Path("id") id: String, @Body updateDortelorTripModel: UpdateDortelorTripModel): Call<Void>

    /**
     * The three count calls share one path and differ only in the filters they send: category
     * alone, start and end dates alone, or all three.
     */
    @GET("rides/count-trips/")
    fun countTripsOnlyWithCategory(@Query("category") category: String): Call<CountTripsForExport>

    @GET("rides/count-trips/")
    fun countTripsOnlyWithPeriod(@Query("start_date") startDate: String, @Query("end_date") endDate: String): Call<CountTripsForExport>

    @GET("rides/count-trips/")
    fun countTripsWithCategoryAndPeriod(@Query("start_date") startDate: String, @Query("end_date") endDate: String,
                                        @Query("category") category: String): Call<CountTripsForExport>

    /**
     * All eight keys go out on every call, so an unused filter still appears, for example as
     * category= with an empty value.
     */
    @GET("rides/export-trips/")
    fun exportTrips(@Query("all") all: String, @Query("external") external: String, @Query("mode") mode: String,
                    @Query("start_date") startDate: String, @Query("end_date") endDate: String,
                    @Query("email") email: String, @Query("category") category: String,
                    @Query("locale") locale: String): Call<ExportTripsResponse>

    @POST("user/link-dortelor/")
    fun linkUserToDortelor(@Body dortelorUserLinkModel: DortelorUserLinkModel): Call<JsonObject>

    /**
     * The activation-code path carries no IMEI. The two IMEI variants below put it in the path and
     * send the same request model, disconnect included.
     */
    @POST("dongles/connectcode/")
    fun connectDongleWithActivationCode(@Body dongleRequestModel: ConnectDongleRequestModel): Call<ConnectDongleSuccessModel>

    @POST("dongles/{imei}/connect/")
    fun connectDongleWithIMEI(@Path("imei") imei: String, @Body dongleRequestModel: ConnectDongleRequestModel): Call<ConnectDongleSuccessModel>

    @POST("dongles/{imei}/disconnect/")
    fun disconnectDongleWithIMEI(@Path("imei") imei: String, @Body dongleRequestModel: ConnectDongleRequestModel): Call<ConnectDongleSuccessModel>

    // --- User Profile calls ---
    @GET("profiles/profile/")
    fun getUserProfile(): Call<PictureResponseModel>

    /**
     * The part name carries a filename into the part header. Retrofit writes Content-Disposition:
     * form-data; name="profile_picture"; filename="filename.jpg", so the server sees an upload
     * named filename.jpg whatever the picture's real name. The RequestBody's own media type
     * becomes the part's Content-Type.
     */
    @Multipart
    @PATCH("profiles/profile/")
    fun addUserPicture(@Part("profile_picture\"; filename=\"filename.jpg") avatar: RequestBody): Call<PictureResponseModel>

    @DELETE("profiles/picture/")
    fun deleteUserPicture(): Call<Void>


    // --- Cognito User Queries ---
    @Headers("X-Amz-Target: AWSCognitoIdentityProviderService.GetUser",
            "Content-Type: application/x-amz-json-1.1")
    /**
     * "." posts to the base URL itself (the Cognito endpoint, whatever path it has).
     * X-Amz-Target picks the Cognito action, and the caller must build the raw JSON body.
     */
    @POST(".")
    fun getCognitoUserDetails(@Body data: RequestBody): Call<UserAttributes>

    /**
     * Like GetUser, Cognito's DeleteUser action reads the AccessToken field from the JSON body, so
     * the caller's RequestBody must carry it.
     */
    @Headers("X-Amz-Target: AWSCognitoIdentityProviderService.DeleteUser",
            "Content-Type: application/x-amz-json-1.1")
    /**
     * Posts to the base URL like the GetUser call. The response body is discarded.
     */
    @POST(".")
    fun deleteUser(@Body data: RequestBody): Call<Void>

    /**
     * Cognito's UpdateUserAttributes action expects both AccessToken and a UserAttributes array of
     * Name and Value pairs in the JSON body.
     */
    @Headers("X-Amz-Target: AWSCognitoIdentityProviderService.UpdateUserAttributes",
            "Content-Type: application/x-amz-json-1.1")
    /**
     * Posts to the base URL like the GetUser call, with a different X-Amz-Target action.
     */
    @POST(".")
    fun updateCognitoUserDetails(@Body data: RequestBody): Call<UserAttributes>


    /**
     * The three fields are form-encoded by Retrofit, since none is marked encoded. Unlike the form
     * login, no charset header is set here.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshCognitoToken(@Field("grant_type") grantType: String, @Field("client_id") clientId: String,
                            @Field("refresh_token") refreshToken: String): Call<CognitoToken>


    // --- Custom Categories ---
    @GET("trip-categories/")
    fun getCustomCategories(): Call<CustomCategoriesResponseModel>

    @POST("trip-categories/")
    fun addCustomCategory(@Body customCategory: CustomCategoryModel): Call<CustomCategoryModel>

    /**
     * The pk path key is filled from id. Edit and delete address a category by it, while add posts
     * to the collection path.
     */
    @PATCH("trip-categories/{pk}/")
    fun editCustomCategory(@Path("pk") id: String, @Body customCategory: CustomCategoryModel): Call<CustomCategoryModel>

    @DELETE("trip-categories/{pk}/")
    fun deleteCustomCategory(@Path("pk") id: String): Call<Void>


    /**
     * Both category updates return the affected trips as a list. This form takes a
     * TripCategoryRequestModel, while the all-trips form takes a SingleTripCategoryModel at a
     * different path.
     */
    @PATCH("trips/categories/")
    fun updateTripCategory(@Body tripCategoryRequestModel: TripCategoryRequestModel): Call<List<SingleTrip>>

    @PATCH("trips/categories-all/")
    fun updateAllTripsCategory(@Body tripCategoryRequestModel: SingleTripCategoryModel): Call<List<SingleTrip>>


    // --- Notifications calls ---
    @GET("notifications/user-notifications/")
    fun getUserNotifications(): Call<NotificationResponse>

    @POST("notifications/user-notifications/read-all/")
    fun readAllNotifications(): Call<Void>

    @POST("notifications/device/register/")
    fun registerTokenForDeviceInMCCP(@Body registerTokenInMCCPRequestModel: RegisterTokenInMCCPRequestModel): Call<Void>

    /**
     * type picks the setting through the path, and the request model carries the new values.
     */
    @PATCH("notifications/settings/{type}/")
    fun updateNotification(@Path("type") type: String,
                           @Body notificationSettingsRequestModel: NotificationSettingsRequestModel): Call<Void>

    /**
     * The String body goes through the registered converter. Whether it is sent as raw JSON text
     * or re-encoded as a JSON string literal therefore depends on which converter the Retrofit
     * instance uses.
     */
    @Headers("Content-Type: application/json")
    @POST("notifications/settings/types/")
    fun updateNotificationWithTypes(@Body obj: String): Call<Void>

    @PATCH("notifications/settings/enable-all/")
    fun enableAllNotifications(): Call<Void>

    @PATCH("notifications/settings/disable-all/")
    fun disableAllNotifications(): Call<Void>


    // --- Europ Assistance calls ---
    @GET("europ-assistance/demand/brands/")
    fun getEACarBrands(@Query("abroad") isAbroad: Int): Call<List<EACarBrand>>

    /**
     * abroad is an Int sent as its decimal text. The brands, check, diagnose, order and send calls
     * all carry it; the get, status and rate calls do not.
     */
    @POST("europ-assistance/demand/check/")
    fun checkEACarAndModel(@Query("abroad") isAbroad: Int,
                           @Body checkEACarModelRequestModel: CheckEACarModelRequestModel): Call<CheckEACarAndModelResponse>

    @POST("europ-assistance/demand/diagnose/")
    fun diagnoseEA(@Query("abroad") isAbroad: Int,
                   @Body diagnoseEARequestModel: DiagnoseEARequestModel): Call<EAJsonResponse>

    @POST("europ-assistance/demand/order/")
    fun createOrder(@Query("abroad") isAbroad: Int,
                    @Body orderEARequestModel: OrderEARequestModel): Call<CreateOrderEAResponse>

    @POST("europ-assistance/demand/send/")
    fun sendOrder(@Query("abroad") isAbroad: Int,
                  @Body sendOrderEARequestModel: SendOrderEARequestModel): Call<EAJsonResponse>

    @POST("europ-assistance/demand/get/")
    fun getAssistanceStatus(@Body assistanceIdBody: CheckEACarAndModelResponse): Call<EAStatusResponse>

    @POST("europ-assistance/demand/status/")
    fun sendAssistanceStatus(@Body assistanceStatus: EAStatusResponse): Call<EAJsonResponse>

    /**
     * Rating uses PUT, with the assistance id percent-encoded into the path.
     */
    @PUT("europ-assistance/demand/rate/{assistance_id}/")
    fun sendAssistanceFeedback(@Path("assistance_id") assistanceId: String,
                               @Body assistanceFeedbackBody: AssistanceFeedbackRequestModel): Call<EAJsonResponse>

    /**
     * The abroad insurance calls carry no abroad flag. Their order call returns the same
     * CreateOrderEAResponse type as the demand order.
     */
    @GET("europ-assistance/insurance/list/")
    fun getAbroadInsuranceList(): Call<AbroadInsunraceListRespose>

    @POST("europ-assistance/insurance/order/")
    fun createOrderForAbroad(@Body orderAbroadEARequestModel: OrderAbroadEARequestModel): Call<CreateOrderEAResponse>

    @POST("europ-assistance/insurance/contract/")
    fun createContractForAbroad(@Body contractAbdroadEARequestModel: ContractAbdroadEARequestModel): Call<EAJsonResponse>

    /**
     * The survey posts and receives the same model type.
     */
    @POST("europ-assistance/insurance/survey/")
    fun postSurveyForAbroad(@Body surveyModel: AbroadSurveyModel): Call<AbroadSurveyModel>


    // --- Playback Calls
    @POST("me/videos")
    fun createVimeoVideo(@Body createVideoModel: CreateVideoModel): Call<CreateVideoResponse>

    /**
     * This PUT has no body, so Retrofit sends an empty one. Both ids are separate path segments.
     */
    @PUT("me/folders/{folder}/videos/{video}")
    fun addVideoToFolder(@Path("folder") folderId: String, @Path("video") videoId: String): Call<JsonObject>

    // --- Google places calls ---

    @GET("maps/api/place/nearbysearch/json")
    fun getNearbyGasStations(@Query("location") location: String, @Query("radius") radius: String,
                             @Query("type") types: String, @Query("key") apiKey: String): Call<GooglePlacesList>

    /**
     * Same endpoint as the gas-station search, but the value in the parameter named types is sent
     * under keyword rather than type. In both calls the API key travels in the query string, so it
     * appears in the request URL.
     */
    @GET("maps/api/place/nearbysearch/json")
    fun getNearbyEVStations(@Query("location") location: String, @Query("radius") radius: String,
                             @Query("keyword") types: String, @Query("key") apiKey: String): Call<GooglePlacesList>

    // --- Blog calls ---

    @GET("wp-json/wp/v2/posts")
    fun getBlogPosts(@Query("_embed") embed: String, @Query("page") page: String,
                     @Query("per_page") perPage: String, @Query("lang") lang: String): Call<List<BlogPostModel>>

    /**
     * The path already holds ?_embed, so page is appended to give app_posts/?_embed&page=2.
     * getBlogPosts instead takes _embed as an argument.
     */
    @GET("wp-json/wp/v2/app_posts/?_embed")
    fun getUserBlogPosts(@Query("page") page: String): Call<List<BlogPostModel>>

    /**
     * postId is filled into the path ahead of the fixed ?_embed query.
     */
    @GET("wp-json/wp/v2/app_posts/{postId}/?_embed")
    fun getSingleUserPost(@Path("postId") id: String): Call<BlogPostModel>

    /**
     * Each map key becomes a part name, and its RequestBody goes in as that part with the body's
     * own media type. The update call below does the same against the post's own path.
     */
    @Multipart
    @POST("wp-json/wp/v2/app_posts")
    fun addUserPost(@PartMap params: HashMap<String, RequestBody>): Call<JsonObject>

    @Multipart
    @POST("wp-json/wp/v2/app_posts/{postId}")
    fun updateUserPost(@Path("postId") id: String, @PartMap params: HashMap<String, RequestBody>): Call<JsonObject>

    /**
     * Deletion returns the raw JsonObject reply rather than discarding it.
     */
    @DELETE("wp-json/wp/v2/app_posts/{postId}")
    fun deleteUserPost(@Path("postId") id: String): Call<JsonObject>


    /**
     * The user id is a path segment, and fillmore=false is fixed as on the Facebook login and
     * register paths. The request is a GET with no body.
     */
    @GET("identities/{user_id}/disable/?fillmore=false")
    fun deactivateUser(@Path("user_id") userId: String): Call<Void>
}
