/*
 * Declares an internal class with no members, so it carries no behavior.
 */
package ir.tortarex.chabokdriver.view.main

internal class DriverStatusDataExternalSyntheticBackport0 {
}
