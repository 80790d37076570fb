package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to a signature upload. Only the envelope is read.
 */
public class SignReceiveClass extends BaseResponseInterface {
}
