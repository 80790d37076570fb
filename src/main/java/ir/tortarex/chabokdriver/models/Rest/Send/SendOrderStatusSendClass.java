package ir.tortarex.chabokdriver.models.Rest.Send;

/**
 * Body type of the deprecated ApiService.sendOrderStatus, which nothing calls; status changes go
 * through ChangeStatusPost. No caller sets a field, so it maps none.
 */
public class SendOrderStatusSendClass {
}
