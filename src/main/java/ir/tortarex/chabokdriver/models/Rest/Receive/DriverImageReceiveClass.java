/*
 * Response type with only the fields inherited from BaseResponseInterface.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

public class DriverImageReceiveClass extends BaseResponseInterface {
}
