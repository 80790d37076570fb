package ir.tortarex.chabokdriver.models.Rest;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope fields shared by most replies; the response classes extend it and add their own data.
 * RetrofitCallback sends a body of this type to onResponseOk only when success is true, and
 * otherwise to onKnownErrorHappen with error_message and error. A missing "success" key reads as
 * false.
 */
public class BaseResponseInterface {

    @SerializedName("success")
    private boolean success;

    /**
     * Free text or a code such as "USER_NOT_FOUND" from the OTP request.
     */
    @SerializedName("message")
    private String message;

    /**
     * Machine-readable error code, for example "CHANGE_STATUS_FAILED".
     */
    @SerializedName("error")
    private String error;

    /**
     * Text meant for the driver when success is false.
     */
    @SerializedName("error_message")
    private String error_message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getError_message() {
        return error_message;
    }
}
