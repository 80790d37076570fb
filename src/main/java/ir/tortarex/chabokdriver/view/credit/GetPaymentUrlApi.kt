package ir.tortarex.chabokdriver.view.credit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface GetPaymentUrlApi {

    /*** متد اعتبار ***
     * @param url آدرس وبسرویس سایت در بخش اعتبار
     * @param user_id شناسه
     * @param amount مبلغ سفارش
     * @param isDriver نوع کاربر(راننده باشد مقدار 1 می باشد طلفا مقدار 1 را پاس دهید)
     * @param number شماره نوبت سفارش
     * @param mobile شماره موبایل کاربر
     * @param success_url آدرسی که با پرداخت موفق بازگشت داده می شود
     * @param fail_url آدرسی که با پرداخت ناموفق بازگشت داده می شود
     */
    @FormUrlEncoded
    @POST()
    fun get(@Url url: String?
            , @Field("user_id") user_id: Int
            , @Field("amount") amount: Long?
            , @Field("driver") isDriver: Int
            , @Field("number") number: String?
            , @Field("mobile") mobile: String?
            , @Field("success_url") success_url: String?
            , @Field("fail_url") fail_url: String?
    ): Call<ResponseBody>

}
