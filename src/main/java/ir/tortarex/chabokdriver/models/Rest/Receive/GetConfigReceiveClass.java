/*
 * Gson target for the app configuration payload. It holds plain strings for support contacts,
 * links, share texts, messages and showcase texts, a few numeric and boolean settings, ad media
 * lists and a nested referral block. Most accessors return the parsed value unchanged, so absent
 * keys give null for object fields and 0 or false for primitives. Two places add logic:
 * getAccept_timeout turns a missing or zero value into 60, and the four getRefer methods reach
 * into the private ReferClass and return a fresh empty list instead of null or an empty parsed
 * list. Several fields have no setter, so they can only come from parsing.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleClass;

import java.util.ArrayList;
import java.util.List;

public class GetConfigReceiveClass {

    /**
     * Both media lists are handed out directly by getAd_videos and getDialogBanner with no null
     * guard, so callers get null when the key is missing.
     */
    @SerializedName("ad_videos")
    private List<MediaItemClass> ad_videos;

    @SerializedName("dialog_banner")
    private List<MediaItemClass> dialogBanner;

    /**
     * Kept as text; it is not converted to a boolean here.
     */
    @SerializedName("ignore_order_warning_for_driver")
    private String ignore_order_warning_for_driver;

    @SerializedName("countly_app_id")
    private String countly_app_id;

    /**
     * Read only through getCountlyKey, and no setter exists.
     */
    @SerializedName("countly_app_key")
    private String countly_app_key;
    public String getCountlyKey() {
        return countly_app_key;
    }

    /**
     * Read only through the four getRefer methods below, which guard against a null referral, a
     * null list and an empty list in turn.
     */
    @SerializedName("referral")
    private ReferClass referral;
    /**
     * A list with items is returned as the parsed object itself, so caller changes alter this
     * config. Otherwise a new ArrayList is built on each call, so changes to it are lost. For
     * example, {"referral":{"vehicles":[]}} and a payload with no referral key both yield a new
     * empty list.
     */
    public ArrayList<VehicleClass> getReferVehicles() {
        if(referral!=null && referral.vehicles!=null && !referral.vehicles.isEmpty()){
            return referral.vehicles;
        }else{
            return new ArrayList<>();
        }
    }
    /**
     * Same rule as getReferVehicles, applied to order_volumes.
     */
    public ArrayList<VehicleClass> getReferOrderVolumes() {
        if(referral!=null && referral.order_volumes!=null && !referral.order_volumes.isEmpty()){
            return referral.order_volumes;
        }else{
            return new ArrayList<>();
        }
    }
    /**
     * Same rule, applied to order_volumes_out.
     */
    public ArrayList<VehicleClass> getReferOrderVolumesOut() {
        if(referral!=null && referral.order_volumes_out!=null && !referral.order_volumes_out.isEmpty()){
            return referral.order_volumes_out;
        }else{
            return new ArrayList<>();
        }
    }
    /**
     * Same rule, applied to order_types.
     */
    public ArrayList<VehicleClass> getReferOrderTypes() {
        if(referral!=null && referral.order_types!=null && !referral.order_types.isEmpty()){
            return referral.order_types;
        }else{
            return new ArrayList<>();
        }
    }

    /**
     * Primitive int, so a missing key reads as 0 with no default applied. accept_timeout below is
     * boxed so that absence can be detected.
     */
    @SerializedName("activation_timeout")
    private int activation_timeout;
    public int getActivation_timeout() {
        return activation_timeout;
    }

    @SerializedName("accept_timeout")
    private Integer accept_timeout;
    /**
     * Traced: a null value gives 60, 0 gives 60, and 45 gives 45. Negative values pass through
     * unchanged.
     */
    public Integer getAccept_timeout() {
        return (accept_timeout==null || accept_timeout == 0 ? 60 : accept_timeout);
    }
    /**
     * Stores the raw value, so setAccept_timeout(0) or setAccept_timeout(null) still reads back as
     * 60 through the getter.
     */
    public void setAccept_timeout(Integer accept_timeout) {
        this.accept_timeout = accept_timeout;
    }

    /**
     * Boxed Boolean, so the getter returns null when the key is absent, and unboxing that null
     * into a boolean throws a NullPointerException.
     */
    @SerializedName("show_club")
    private Boolean show_club;
    public Boolean getShow_club() {
        return show_club;
    }
    public void setShow_club(Boolean show_club) {
        this.show_club = show_club;
    }



    /**
     * Also a boxed Boolean with no setter, so isStart_c returns null when the key is absent, with
     * the same unboxing risk.
     */
    @SerializedName("start_c")
    private Boolean start_c;
    public Boolean isStart_c() {
        return start_c;
    }



    /**
     * Returned exactly as received, with no setter, so it can only be set by parsing.
     */
    @SerializedName("mapbox_key")
    private String mapboxKey;
    public String getMapboxKey() {
        return mapboxKey;
    }



    @SerializedName("google_api_key")
    private String google_api_key;

    public String getGoogle_api_key() {
        return google_api_key;
    }

    public void setGoogle_api_key(String google_api_key) {
        this.google_api_key = google_api_key;
    }

    /**
     * Primitive boolean, so it reads false when the key is absent.
     */
    @SerializedName("send_debug_logs")
    private boolean send_debug_logs;

    public boolean getSend_debug_logs() {
        return send_debug_logs;
    }

    public void setSend_debug_logs(boolean send_debug_logs) {
        this.send_debug_logs = send_debug_logs;
    }




    /**
     * This and the support, link, share and message strings that follow are stored and returned
     * unchanged, and each is null when its key is missing.
     */
    @SerializedName("driver_support_number")
    private String driver_support_number;

    public String getDriver_support_number() {
        return driver_support_number;
    }

    public void setDriver_support_number(String driver_support_number) {
        this.driver_support_number = driver_support_number;
    }

    @SerializedName("customer_support_number")
    private String customer_support_number;

    public String getCustomer_support_number() {
        return customer_support_number;
    }

    public void setCustomer_support_number(String customer_support_number) {
        this.customer_support_number = customer_support_number;
    }

    @SerializedName("driver_support_link")
    private String driver_support_link;

    public String getDriver_support_link() {
        return driver_support_link;
    }

    public void setDriver_support_link(String driver_support_link) {
        this.driver_support_link = driver_support_link;
    }

    @SerializedName("customer_support_link")
    private String customer_support_link;

    public String getCustomer_support_link() {
        return customer_support_link;
    }

    public void setCustomer_support_link(String customer_support_link) {
        this.customer_support_link = customer_support_link;
    }

    @SerializedName("tos_link")
    private String tos_link;

    public String getTos_link() {
        return tos_link;
    }

    public void setTos_link(String tos_link) {
        this.tos_link = tos_link;
    }

    @SerializedName("customer_share_text")
    private String customer_share_text;

    public String getCustomer_share_text() {
        return customer_share_text;
    }

    public void setCustomer_share_text(String customer_share_text) {
        this.customer_share_text = customer_share_text;
    }

    @SerializedName("driver_share_text")
    private String driver_share_text;

    public String getDriver_share_text() {
        return driver_share_text;
    }

    public void setDriver_share_text(String driver_share_text) {
        this.driver_share_text = driver_share_text;
    }

    @SerializedName("payment_waiting_message")
    private String payment_waiting_message;

    public String getPayment_waiting_message() {
        return payment_waiting_message;
    }

    public void setPayment_waiting_message(String payment_waiting_message) {
        this.payment_waiting_message = payment_waiting_message;
    }

    @SerializedName("countly_server")
    private String countly_server;

    public String getCountly_server() {
        return countly_server;
    }

    public void setCountly_server(String countly_server) {
        this.countly_server = countly_server;
    }

    @SerializedName("not_accepted_text")
    private String not_accepted_text;

    public String getNot_accepted_text() {
        return not_accepted_text;
    }

    public void setNot_accepted_text(String not_accepted_text) {
        this.not_accepted_text = not_accepted_text;
    }

    @SerializedName("payment_point_text")
    private String payment_point_text;

    public String getPayment_point_text() {
        return payment_point_text;
    }

    public void setPayment_point_text(String payment_point_text) {
        this.payment_point_text = payment_point_text;
    }

    /**
     * Each of the showcase strings from here on is a plain String with a getter and setter and no
     * transformation.
     */
    @SerializedName("showcase_select_origin")
    private String showcase_select_origin;

    public String getShowcase_select_origin() {
        return showcase_select_origin;
    }

    public void setShowcase_select_origin(String showcase_select_origin) {
        this.showcase_select_origin = showcase_select_origin;
    }

    @SerializedName("showcase_search")
    private String showcase_search;

    public String getShowcase_search() {
        return showcase_search;
    }

    public void setShowcase_search(String showcase_search) {
        this.showcase_search = showcase_search;
    }

    @SerializedName("showcase_multi_select_dest")
    private String showcase_multi_select_dest;

    public String getShowcase_multi_select_dest() {
        return showcase_multi_select_dest;
    }

    public void setShowcase_multi_select_dest(String showcase_multi_select_dest) {
        this.showcase_multi_select_dest = showcase_multi_select_dest;
    }

    @SerializedName("showcase_discount_code")
    private String showcase_discount_code;

    public String getShowcase_discount_code() {
        return showcase_discount_code;
    }

    public void setShowcase_discount_code(String showcase_discount_code) {
        this.showcase_discount_code = showcase_discount_code;
    }

    @SerializedName("showcase_view_add_credit")
    private String showcase_view_add_credit;

    public String getShowcase_view_add_credit() {
        return showcase_view_add_credit;
    }

    public void setShowcase_view_add_credit(String showcase_view_add_credit) {
        this.showcase_view_add_credit = showcase_view_add_credit;
    }

    @SerializedName("showcase_send_request")
    private String showcase_send_request;

    public String getShowcase_send_request() {
        return showcase_send_request;
    }

    public void setShowcase_send_request(String showcase_send_request) {
        this.showcase_send_request = showcase_send_request;
    }

    @SerializedName("showcase_credit")
    private String showcase_credit;

    public String getShowcase_credit() {
        return showcase_credit;
    }

    public void setShowcase_credit(String showcase_credit) {
        this.showcase_credit = showcase_credit;
    }

    @SerializedName("showcase_order_history")
    private String showcase_order_history;

    public String getShowcase_order_history() {
        return showcase_order_history;
    }

    public void setShowcase_order_history(String showcase_order_history) {
        this.showcase_order_history = showcase_order_history;
    }

    @SerializedName("showcase_change_profile")
    private String showcase_change_profile;

    public String getShowcase_change_profile() {
        return showcase_change_profile;
    }

    public void setShowcase_change_profile(String showcase_change_profile) {
        this.showcase_change_profile = showcase_change_profile;
    }

    @SerializedName("driver_inactive_message")
    private String driver_inactive_message;

    public String getDriver_inactive_message() {
        return driver_inactive_message;
    }

    public void setDriver_inactive_message(String driver_inactive_message) {
        this.driver_inactive_message = driver_inactive_message;
    }

    @SerializedName("about_text")
    private String about_text;

    public String getAbout_text() {
        return about_text;
    }

    public void setAbout_text(String about_text) {
        this.about_text = about_text;
    }

    /**
     * Nested OverloadClass that Gson builds from the object under this key; it is null when the
     * key is absent.
     */
    @SerializedName("overload_options")
    private OverloadClass overload_options;

    public OverloadClass getOverload_options() {
        return overload_options;
    }

    public void setOverload_options(OverloadClass overload_options) {
        this.overload_options = overload_options;
    }

    public List<MediaItemClass> getAd_videos() {
        return ad_videos;
    }

    public List<MediaItemClass> getDialogBanner() {
        return dialogBanner;
    }

    /**
     * Static nested class, so an instance does not hold a reference to a GetConfigReceiveClass.
     * mime and url have getters only and are filled by parsing.
     */
    public static class MediaItemClass {

        @SerializedName("mime")
        private String mime;
        public String getMime() {
            return mime;
        }

        @SerializedName("url")
        private String url;
        public String getUrl() {
            return url;
        }

    }

    public String getIgnore_order_warning_for_driver() {
        return ignore_order_warning_for_driver;
    }

    /**
     * Non-static private inner class whose private fields are read directly by the outer getRefer
     * methods, which Java allows inside the enclosing class. All four lists hold VehicleClass
     * elements, including the order volume and order type lists.
     */
    private class ReferClass{
        @SerializedName("vehicles")
        private ArrayList<VehicleClass> vehicles;

        @SerializedName("order_volumes")
        private ArrayList<VehicleClass> order_volumes;

        @SerializedName("order_volumes_out")
        private ArrayList<VehicleClass> order_volumes_out;

        @SerializedName("order_types")
        private ArrayList<VehicleClass> order_types;
    }

}
