package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to the driver's rating of the customer. Only the envelope is read.
 */
public class SendStarsReceiveClass extends BaseResponseInterface {
}
