package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply to a delivery report (POST /api/v1/orders/{id}). Only the envelope is read.
 */
public class DiliverReceiveClass extends BaseResponseInterface {
}
