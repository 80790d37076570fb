package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to storing the push token. Only the envelope is read.
 */
public class SendFCMTokenReceiveClass extends BaseResponseInterface {
}
