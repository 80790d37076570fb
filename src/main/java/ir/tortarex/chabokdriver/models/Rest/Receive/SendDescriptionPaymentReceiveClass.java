/*
 * Deprecated class that declares no fields or methods.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

@Deprecated
public class SendDescriptionPaymentReceiveClass {
}
