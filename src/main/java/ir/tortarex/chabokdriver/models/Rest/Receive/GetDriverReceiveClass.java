package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass;
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * The driver's profile and current credit, under data. data is null when the key is missing.
 */
public class GetDriverReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("driver")
        private DriverClass driver;

        /**
         * In toman; callers turn it into text with toString().
         */
        @SerializedName("credit")
        private int credit;

        public DriverClass getDriver() {
            return driver;
        }

        public int getCredit() {
            return credit;
        }
    }
}
