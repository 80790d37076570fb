package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

import java.util.List;

/**
 * Leaderboard of drivers for a time range, in the order the server ranks them. The racing screen
 * reads the list order as lanes.
 */
public class GetTopDriversReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private List<TopDriver> data;

    public List<TopDriver> getData() {
        return data;
    }

    public static class TopDriver {

        @SerializedName("name")
        private String name;

        /**
         * Image URL.
         */
        @SerializedName("avatar")
        private String avatar;

        /**
         * True for the row of the driver who asked.
         */
        @SerializedName(value = "is_me", alternate = {"isMe"})
        private boolean isMe;

        /**
         * Income in the range, in toman; the screen drops any fraction.
         */
        @SerializedName("income")
        private double income;

        @SerializedName(value = "driver_rank", alternate = {"driverRank"})
        private int driverRank;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isMe() {
            return isMe;
        }

        public double getIncome() {
            return income;
        }

        public int getDriverRank() {
            return driverRank;
        }
    }
}
