package ir.tortarex.chabokdriver.models.Rest.Send;

/**
 * Body type of the deprecated MarketingAccountApi, which nothing calls. No caller sets a field,
 * so it maps none.
 */
public class SendAccountMarketing {
}
