/*
 * Response with no payload beyond the fields BaseResponseInterface carries.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class EmptyResponse : BaseResponseInterface() {
}
