/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to its backend: login and
 * verification, order status, returns and point updates, chat text and voice, user and driver
 * data, location reports, config and update checks, photo and signature uploads, ads, rankings and
 * referrals. Retrofit builds the implementation from these annotations, and each method only
 * returns an unexecuted Call that the caller runs once with execute() or enqueue(). Responses are
 * parsed by whatever converter the Retrofit instance was built with. Because every fixed path
 * starts with "/", it resolves against the host root of the base URL, so any path part of the base
 * URL is dropped. Several methods share one URL and differ only in HTTP method or body type.
 */
package ir.tortarex.chabokdriver.repository.api

import ir.tortarex.chabokdriver.models.Objects.MessageClass
import ir.tortarex.chabokdriver.models.Objects.MessageFCMClass
import ir.tortarex.chabokdriver.models.Objects.Transactions.TransactionReceiveClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.Receive.ActiveOrdersResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.AdsResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.ChangeReturnResponseClass
import ir.tortarex.chabokdriver.models.Rest.Receive.ChatClass
import ir.tortarex.chabokdriver.models.Rest.Receive.CustomerReferralStatusResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.DiliverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItemsResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.DriverImageReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.DriverReferralStatusResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverCampaignReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverIncomeReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetMessageReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetTopDriversReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetUpdateReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetUserConfig
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginApiClass
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.MessageResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.OrderResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.ReceiveHasBoxClass
import ir.tortarex.chabokdriver.models.Rest.Receive.ReceiveSimilarAppClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendDescriptionPaymentReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendFCMTokenReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendLocationReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendMessageResponseClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderPointStatusReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderStatusClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendStarsReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendVoiceReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SignReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SkippableAdsResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.VerifyResponse
import ir.tortarex.chabokdriver.models.Rest.Send.ChangeStatusPost
import ir.tortarex.chabokdriver.models.Rest.Send.DeliverSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.PostDiagnose
import ir.tortarex.chabokdriver.models.Rest.Send.PostOverload
import ir.tortarex.chabokdriver.models.Rest.Send.PostReturn
import ir.tortarex.chabokdriver.models.Rest.Send.PostStopTime
import ir.tortarex.chabokdriver.models.Rest.Send.SendCreateDriver
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendDescriptionClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendFCMTokenSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendHasBoxClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLocationSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLoginClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendLogsClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOrderPointsStatusSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOrderPointsTimeSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOrderStatusSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOverloadClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendReturnPointClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendSimilarAppClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendStarsSendClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendVerifyClass
import ir.tortarex.chabokdriver.view.marketing.model.CustomerReferredModelsPost
import ir.tortarex.chabokdriver.view.marketing.model.PlanModel
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelsPost

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Method names and parameter names are free to change, but the annotation strings are the contract
 * with the server, so edit those only together with the backend.
 */
interface ApiService {

    /**
     * The Int id is written into the {id} segment, so getTransactions(7) requests
     * /api/v2/users/7/financial/transactions.
     */
    @GET("/api/v2/users/{id}/financial/transactions")
    fun getTransactions(@Path("id") id: Int): Call<TransactionReceiveClass>

    /**
     * Both login calls take the same SendLoginClass body but go to different endpoints and expect
     * different response types.
     */
    @POST("/api/v2/users/login")
    fun loginApi(@Body post: SendLoginClass): Call<LoginResponse>

    @POST("/api/v4/drivers/otp")
    fun loginV3(@Body post: SendLoginClass): Call<EmptyResponse>

    /**
     * The path placeholder is uid while the Kotlin parameter is id; Retrofit matches on the
     * annotation value, so renaming the parameter alone changes nothing in the request.
     */
    @POST("/api/v2/users/{uid}/verify")
    fun verify(@Path("uid") id: Int, @Body post: SendVerifyClass): Call<VerifyResponse>

    @Deprecated("use changeOrderStatus")
    @POST("/api/v1/orders/{id}/status")
    fun sendOrderStatus(
        @Path("id") id: Int,
        @Body status: SendOrderStatusSendClass
    ): Call<SendOrderStatusClass>

    @POST
    fun changeOrderStatus(@Url url: String, @Body status: ChangeStatusPost): Call<SendOrderStatusClass>

    /**
     * Two overloads share this name, and Kotlin picks one at compile time from the body type:
     * PostReturn goes to the v3 endpoint and returns OrderResponse, SendReturnPointClass goes to
     * v2 and returns ChangeReturnResponseClass.
     */
    @PATCH("/api/v3/orders/{id}")
    fun sendReturn(@Path("id") id: Int, @Body returnPoint: PostReturn): Call<OrderResponse>

    @PATCH("/api/v2/orders/{id}")
    fun sendReturn(@Path("id") id: Int, @Body returnPoint: SendReturnPointClass): Call<ChangeReturnResponseClass>

    @GET("/api/v2/users/{id}/messages")
    @Deprecated("use v3")
    fun getMessages(@Path("id") id: Int, @Query("is_new") isNew: Int): Call<List<MessageClass>>

    /**
     * Two path values build the URL, so sendMessageDelivery(3, 40, body) patches
     * /api/v2/users/3/messages/40.
     */
    @PATCH("/api/v2/users/{id}/messages/{messageId}")
    fun sendMessageDelivery(
        @Path("id") id: Int,
        @Path("messageId") messageId: Int,
        @Body body: SendDeliverMessageClass
    ): Call<MessageFCMClass>

    /**
     * Posting to and reading from the same order messages URL differ only by HTTP method, POST
     * with a ChatClass body versus GET.
     */
    @POST("/api/v2/orders/{id}/messages")
    fun sendChatMessage(
        @Path("id") id: Int,
        @Body post: ChatClass
    ): Call<SendMessageResponseClass>

    @GET("/api/v2/orders/{id}/messages")
    fun getChatMessage(@Path("id") id: Int): Call<GetMessageReceiveClass>

    /**
     * isNew is sent as decimal text, so 1 yields ?is_new=1 on the v3 messages path.
     */
    @GET("/api/v3/users/{id}/messages")
    fun getUserMessages(
        @Path("id") id: Int,
        @Query("is_new") isNew: Int
    ): Call<MessageResponse>

    /**
     * This PATCH and the POST below share /api/v1/orders/{id}; only the HTTP method and body type
     * tell them apart.
     */
    @PATCH("/api/v1/orders/{id}")
    fun sendDescription(
        @Path("id") id: Int,
        @Body post: SendDescriptionClass
    ): Call<EmptyResponse>

    @POST("/api/v1/orders/{id}")
    fun sendOrderDeliver(
        @Path("id") id: Int,
        @Body orders: DeliverSendClass
    ): Call<DiliverReceiveClass>

    /**
     * The status string becomes a query parameter, so getOrderCheck(5, "x") requests
     * /api/v2/drivers/5/orders?status=x, with the value URL-encoded by Retrofit.
     */
    @GET("/api/v2/drivers/{userId}/orders")
    fun getOrderCheck(
        @Path("userId") id: Int,
        @Query("status") status: String
    ): Call<List<OrderClass>>

    @GET("/api/v2/drivers/{driverId}")
    fun getDriver(
        @Path("driverId") id: Int,
        @Query("status") status: String
    ): Call<List<OrderClass>>

    @GET("/api/v2/users/{id}")
    fun getUser(
        @Path("id") id: Int
    ): Call<GetDriverReceiveClass>

    /**
     * The driver id in the path and the SendLocationSendClass body together make one coordinate
     * report per call.
     */
    @POST("/api/v2/drivers/{id}/coords")
    fun sendLocation(@Path("id") id: Int, @Body post: SendLocationSendClass): Call<SendLocationReceiveClass>

    @POST("/api/v1/logs")
    fun sendLog(@Body post: SendLogsClass): Call<SendLogsClass>

    /**
     * Reads a per-user config, separate from the app-wide getConfig below, which is keyed by the
     * app query instead of a user id.
     */
    @GET("/api/v2/users/{userId}/config")
    fun getUserConfig(@Path("userId") id: Int): Call<GetUserConfig>

    /**
     * The token travels in a POST body to the v1 user resource, not to a dedicated token path.
     */
    @POST("/api/v1/users/{id}")
    fun sendFCMtoken(
        @Path("id") id: Int,
        @Body post: SendFCMTokenSendClass
    ): Call<SendFCMTokenReceiveClass>

    /**
     * sendSimilarApp and sendHasBox PATCH the same driver URL; the server only sees the fields
     * carried by whichever body class is passed.
     */
    @PATCH("/api/v2/drivers/{userId}")
    fun sendSimilarApp(
        @Path("userId") userId: Int,
        @Body post: SendSimilarAppClass
    ): Call<ReceiveSimilarAppClass>

    @GET("/api/v1/config")
    fun getConfig(@Query("app") app: String): Call<GetConfigReceiveClass>

    @PATCH("/api/v2/drivers/{userId}")
    fun sendHasBox(
        @Path("userId") userId: Int,
        @Body post: SendHasBoxClass
    ): Call<ReceiveHasBoxClass>

    /**
     * Eight query parameters are appended in declaration order; Int and Long values are sent as
     * decimal text, and the trailing comma after the last parameter is valid Kotlin.
     */
    @GET("/update-app")
    fun getUpdate(@Query("version") currentAppVersion: String,
                  @Query("applicationName") applicationName: String,
                  @Query("uid") uid: Int,
                  @Query("version_code") version_code: Int,
                  @Query("device_time") device_time: Long,
                  @Query("version_name") version_name: String,
                  @Query("model") deviceModel: String,
                  @Query("android_version") androidVersion: String,

    ): Call<GetUpdateReceiveClass>

    /**
     * The driver id fills {driver}; note the singular driver segment in this v3 path.
     */
    @GET("/api/v3/driver/{driver}/income")
    fun getDriverIncome(@Path("driver") driverId: Int): Call<GetDriverIncomeReceiveClass>

    /**
     * Form encoding sends the two fields as an application/x-www-form-urlencoded body,
     * _username=a&_password=b, with each value URL-encoded.
     */
    @POST("/api/login_check")
    @FormUrlEncoded
    fun login(
        @Field("_username") _username: String,
        @Field("_password") _password: String
    ): Call<LoginApiClass>

    @GET("/api/v2/orders/{id}")
    fun getOrderByIdApi(@Path("id") id: Int): Call<OrderClass>

    @GET
    fun downloadVoice(@Url voiceUrl: String): Call<ResponseBody>

    /**
     * Older overload of sendOverload, chosen when a SendOverloadClass body is passed; the
     * PostOverload overload below targets the v3 order path.
     */
    @PATCH("/api/v1/orders/{id}")
    @Deprecated("use v3")
    fun sendOverload(
        @Path("id") id: Int,
        @Body order: SendOverloadClass
    ): Call<SendDescriptionPaymentReceiveClass>

    @PATCH("/api/v3/orders/{id}")
    fun sendOverload(
        @Path("id") id: Int,
        @Body order: PostOverload
    ): Call<EmptyResponse>

    /**
     * sendStopTime uses the v3 point URL, while the two methods below share the v2 point URL and
     * are told apart only by their body classes.
     */
    @PATCH("/api/v3/orders/{orderId}/points/{pointId}")
    fun sendStopTime(
        @Path("orderId") orderId: Int,
        @Path("pointId") pointId: Int,
        @Body post: PostStopTime
    ): Call<SendOrderPointStatusReceiveClass>

    @PATCH("/api/v2/orders/{orderId}/points/{pointId}")
    fun sendOrderPointStatus(
        @Path("orderId") orderId: Int,
        @Path("pointId") pointId: Int,
        @Body statusPoint: SendOrderPointsStatusSendClass
    ): Call<SendOrderPointStatusReceiveClass>

    @PATCH("/api/v2/orders/{orderId}/points/{pointId}")
    fun stopTimeApi(
        @Path("orderId") orderId: Int,
        @Path("pointId") pointId: Int,
        @Body statusPoint: SendOrderPointsTimeSendClass
    ): Call<SendOrderPointStatusReceiveClass>

    @POST("/api/v1/orders/{id}/star")
    fun sendStar(
        @Path("id") id: Int,
        @Body post: SendStarsSendClass
    ): Call<SendStarsReceiveClass>

    @Multipart
    @POST("/api/v2/orders/{orderId}/points/{pointId}/signature")
    fun sendSign(
        @Path("orderId") orderId: Int,
        @Path("pointId") pointId: Int,
        @Part("name") name: RequestBody,
        @Part sign: MultipartBody.Part,
    ): Call<SignReceiveClass>

    @Multipart
    @POST("/api/v2/orders/{id}/messages/voices")
    fun sendChatVoice(
        @Path("id") id: Int,
        @Part voice: MultipartBody.Part
    ): Call<SendVoiceReceiveClass>

    /**
     * The path placeholder is order_id, unlike the orderId used by the v3 photo uploads below.
     */
    @Multipart
    @POST("/api/v2/orders/{order_id}/driver-photo")
    fun sendDriverPhoto(
        @Path("order_id") id: Int,
        @Part image: MultipartBody.Part
    ): Call<DriverImageReceiveClass>

    /**
     * Receipt and overload photos use identical v3 multipart shapes and differ only in the final
     * path segment.
     */
    @Multipart
    @POST("/api/v3/orders/{orderId}/receipt-photo")
    fun sendReceiptPhoto(
        @Path("orderId") id: Int,
        @Part image: MultipartBody.Part
    ): Call<EmptyResponse>

    @Multipart
    @POST("/api/v3/orders/{orderId}/overload-photo")
    fun sendOverloadPhoto(
        @Path("orderId") id: Int,
        @Part image: MultipartBody.Part
    ): Call<EmptyResponse>

    /**
     * These parameterless calls add no user id to the request, so any identification of the caller
     * has to come from the HTTP client itself.
     */
    @GET("/api/v2/referral/plans")
    fun getReferralsPlan(): Call<PlanModel>

    @GET("/api/v3/ads/driver")
    fun getAds(): Call<AdsResponse>

    @GET("/api/v1/drivers/ads")
    fun getSkippableAds(): Call<SkippableAdsResponse>

    @GET("/api/v1/referral/customer-stats")
    fun getCustomerStats(): Call<CustomerReferralStatusResponse>

    @GET("/api/v1/referral/driver-stats")
    fun getDriverStats(): Call<DriverReferralStatusResponse>

    /**
     * Both referral lists parse into ReferredModelList, differing only in the customer segment of
     * the path.
     */
    @GET("/api/v2/users/{id}/customer/referrals")
    fun getCustomerReferrals(@Path("id") id: Int): Call<ReferredModelList>

    @GET("/api/v2/users/{id}/referrals")
    fun getReferrals(@Path("id") id: Int): Call<ReferredModelList>

    /**
     * Posting a referral returns the same ReferredModelList type that the listing calls use.
     */
    @POST("/api/v2/referral/customer")
    fun referCustomer(@Body post: CustomerReferredModelsPost): Call<ReferredModelList>

    @POST("/api/v2/referral/driver")
    fun referDriver(@Body post: ReferredModelsPost): Call<ReferredModelList>

    /**
     * The response is returned raw without conversion; mobile is appended as a URL-encoded query
     * parameter.
     */
    @GET("/api/v2/orders/{order_id}/invoice-sms")
    fun getFactor(
        @Path("order_id") order_id: Int,
        @Query("mobile") mobile: String
    ): Call<ResponseBody>

    /**
     * Shares the v4 otp style of loginV3 but takes a SendCreateDriver body.
     */
    @POST("/api/v4/create/drivers/otp")
    fun createDriver(@Body post: SendCreateDriver): Call<EmptyResponse>

    /**
     * No path or query values are sent; the active order list parses into ActiveOrdersResponse.
     */
    @GET("/api/v3/driver/active/orders")
    fun getAllActiveOrders(): Call<ActiveOrdersResponse>

    @GET("/api/v3/top/today")
    fun getTopDrivers(): Call<GetTopDriversReceiveClass>

    @GET("/api/v1/driver/navigations")
    fun getDrawerItems(): Call<DrawerItemsResponse>

    /**
     * timeRange is inserted as one path segment, and Retrofit URL-encodes it, so a slash in the
     * value cannot add a level to the path.
     */
    @GET("/api/v3/top/driver/{timerange}")
    fun getTopDriversByTimeRange(@Path("timerange") timeRange: String): Call<GetTopDriversReceiveClass>

    /**
     * The PostDiagnose body goes to the v3 drivers path and the reply parses into EmptyResponse.
     */
    @POST("/api/v3/drivers/diagnose")
    fun sendDiagnose(@Body post: PostDiagnose): Call<EmptyResponse>

    @GET("/api/v3/campaigns/active")
    fun getCurrentDriverCampaign(): Call<GetDriverCampaignReceiveClass>

}
