package ir.tortarex.chabokdriver.repository.events

/**
 * Posted when the driver accepts a test order; msg is the text of the dialog that follows.
 */
class AppTestDoneEvent(val msg: String)
