package ir.tortarex.chabokdriver.models.Rest.Receive;

import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

/**
 * Reply of the deprecated MarketingAccountApi, which nothing calls. Only the envelope is mapped.
 */
public class ResponseAccountMarketing extends BaseResponseInterface {
}
