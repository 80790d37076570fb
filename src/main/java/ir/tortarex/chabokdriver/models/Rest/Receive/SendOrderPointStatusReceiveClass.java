package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to a point PATCH (status or stop time). Only the envelope is read.
 */
public class SendOrderPointStatusReceiveClass extends BaseResponseInterface {
}
